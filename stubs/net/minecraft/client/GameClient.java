// Stand-in for the host's game client: ticks its tickers and its sound engine.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.audio.SoundLoader;
import net.minecraft.client.audio.Tickable;

public class GameClient {
	private static final GameClient INSTANCE = new GameClient();
	private final SoundLoader soundHandler = new SoundLoader(32);
	private final List<Tickable> tickers = new ArrayList<>();

	public static GameClient getInstance() {
		return INSTANCE;
	}

	public SoundLoader getSoundHandler() {
		return this.soundHandler;
	}

	public void addTicker(Tickable ticker) {
		this.tickers.add(ticker);
	}

	public void tick() {
		this.tickers.forEach(Tickable::tick);
		this.soundHandler.tick();
	}
}

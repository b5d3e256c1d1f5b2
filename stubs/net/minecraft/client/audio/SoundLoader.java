// Stand-in for the host's sound engine: keeps the playing sounds on channels from a pool and ticks
// them, releasing each channel when its sound ends.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoundLoader implements SoundManagerAccess {
	static final Logger LOGGER = LoggerFactory.getLogger(SoundLoader.class);
	private final SoundPool pool;
	private final Map<BaseSoundInstance, SoundChannel> playing = new LinkedHashMap<>();

	/** With no channels there is no device, and the empty pool plays nothing. */
	public SoundLoader(int maxChannels) {
		this.pool = maxChannels > 0 ? new BoundedSoundPool(maxChannels) : new EmptySoundPool();
	}

	@Override
	public void play(BaseSoundInstance sound) {
		SoundChannel channel = this.pool.acquire();
		if (channel != null) {
			this.playing.put(sound, channel);
		}
	}

	/** Ticks the tickable sounds; one-shot, finished and dead sounds give back their channels. */
	public void tick() {
		for (BaseSoundInstance sound : new ArrayList<>(this.playing.keySet())) {
			boolean ended = true;
			if (sound instanceof TickableSoundInstance tickable) {
				tickable.tick();
				ended = tickable.isFinished();
			}
			if (ended || !sound.isAlive()) {
				this.pool.release(this.playing.remove(sound));
			}
		}
	}

	public List<BaseSoundInstance> getPlaying() {
		return new ArrayList<>(this.playing.keySet());
	}
}

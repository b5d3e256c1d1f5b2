// Stand-in for the host's game window: its monitor and the preferred fullscreen mode.
package net.minecraft.client;

import haru.love.Nullable;

import java.util.Optional;

public class Window {
	@Nullable
	private final Monitor monitor;
	private Optional<VideoMode> preferredVideoMode = Optional.empty();

	public Window(@Nullable Monitor monitor) {
		this.monitor = monitor;
	}

	@Nullable
	public Monitor getMonitor() {
		return this.monitor;
	}

	public Optional<VideoMode> getPreferredVideoMode() {
		return this.preferredVideoMode;
	}

	public void setPreferredVideoMode(Optional<VideoMode> mode) {
		this.preferredVideoMode = mode;
	}
}

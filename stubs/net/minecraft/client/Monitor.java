// Stand-in for the host's monitor: the video modes it is given.
package net.minecraft.client;

import java.util.List;

public class Monitor {
	private final List<VideoMode> modes;

	public Monitor(List<VideoMode> modes) {
		this.modes = List.copyOf(modes);
	}

	public int getModeCount() {
		return this.modes.size();
	}

	public VideoMode getMode(int index) {
		return this.modes.get(index);
	}

	/** The mode's index, or -1 when this monitor has no such mode. */
	public int getModeIndex(VideoMode mode) {
		return this.modes.indexOf(mode);
	}
}

// Stand-in for the host's sound device channel: plays nothing, only opens and closes.
package net.minecraft.client.audio;

public class SoundChannel {
	private boolean closed;

	public static SoundChannel create() {
		return new SoundChannel();
	}

	public boolean isClosed() {
		return this.closed;
	}

	public void close() {
		this.closed = true;
	}
}

/*
 * A sound ticked while it plays, until it reports itself finished.
 */
package net.minecraft.client.audio;

public interface TickableSoundInstance extends Tickable {
	public boolean isFinished();
}

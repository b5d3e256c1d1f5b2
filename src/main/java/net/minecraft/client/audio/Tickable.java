/*
 * Anything advanced once per client tick.
 */
package net.minecraft.client.audio;

public interface Tickable {
	public void tick();
}

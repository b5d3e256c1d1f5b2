/*
 * Where tickers and sounds hand the sounds they start.
 */
package net.minecraft.client.audio;

public interface SoundManagerAccess {
	public void play(BaseSoundInstance sound);
}

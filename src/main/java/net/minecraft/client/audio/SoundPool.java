/*
 * Channel pool contract: acquire may return null, and release reports whether the pool took the
 * channel back.
 */
package net.minecraft.client.audio;

import haru.love.Nullable;

interface SoundPool {
	@Nullable
	public SoundChannel acquire();

	public boolean release(SoundChannel channel);

	public void unload();

	public int getMaxSize();

	public int getSize();
}

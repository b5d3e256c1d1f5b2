/*
 * Pool with no capacity: acquire always yields null, release refuses every channel, unload does
 * nothing, and both sizes are zero.
 */
package net.minecraft.client.audio;

import haru.love.Nullable;

class EmptySoundPool implements SoundPool {
	@Nullable
	@Override
	public SoundChannel acquire() {
		return null;
	}

	@Override
	public boolean release(SoundChannel channel) {
		return false;
	}

	@Override
	public void unload() {
	}

	@Override
	public int getMaxSize() {
		return 0;
	}

	@Override
	public int getSize() {
		return 0;
	}
}

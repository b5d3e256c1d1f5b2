/*
 * Caps how many sound channels exist at once. Each channel it creates is tracked in a concurrent
 * set, so release and unload only close channels this pool handed out.
 */
package net.minecraft.client.audio;

import com.google.common.collect.Sets;

import haru.love.Nullable;

import java.util.Set;

class BoundedSoundPool implements SoundPool {
	private final int maxSize;
	private final Set<SoundChannel> sounds = Sets.<SoundChannel>newConcurrentHashSet();

	public BoundedSoundPool(int maxSize) {
		super();
		this.maxSize = maxSize;
	}

	@Nullable
	@Override
	public SoundChannel acquire() {
		// At the cap no channel is created; with maxSize 0 every call warns and returns null.
		if (this.sounds.size() >= this.maxSize) {
			SoundLoader.LOGGER.warn("Maximum sound pool size {} reached", this.maxSize);
			return null;
		} else {
			SoundChannel channel = SoundChannel.create();
			// Creation can return null, and only a real channel is tracked, so getSize matches the
			// live channels.
			if (channel != null) {
				this.sounds.add(channel);
			}

			return channel;
		}
	}

	@Override
	public boolean release(SoundChannel channel) {
		// A channel this pool does not hold, or one already released, is left open and reported
		// with false.
		if (!this.sounds.remove(channel)) {
			return false;
		} else {
			channel.close();
			return true;
		}
	}

	@Override
	public void unload() {
		this.sounds.forEach(SoundChannel::close);
		this.sounds.clear();
	}

	@Override
	public int getMaxSize() {
		return this.maxSize;
	}

	@Override
	public int getSize() {
		return this.sounds.size();
	}
}

/*
 * A sound to play: its event, category, volume, pitch, position and how it plays. Subclasses set
 * the fields in their constructors and ticks.
 */
package net.minecraft.client.audio;

import haru.love.SoundCategory;
import haru.love.SoundHolder;

public class BaseSoundInstance {
	protected final SoundHolder sound;
	protected final SoundCategory category;
	protected float volume = 1.0F;
	protected float pitch = 1.0F;
	protected float x;
	protected float y;
	protected float z;
	protected boolean looping;
	protected int delay;
	protected boolean relative;
	protected boolean stopped;

	public BaseSoundInstance(SoundHolder sound, SoundCategory category) {
		this.sound = sound;
		this.category = category;
	}

	public SoundHolder getSound() {
		return this.sound;
	}

	public float getVolume() {
		return this.volume;
	}

	public float getPitch() {
		return this.pitch;
	}

	public boolean isLooping() {
		return this.looping;
	}

	public boolean isStereo() {
		return false;
	}

	public boolean isAlive() {
		return true;
	}

	@Override
	public String toString() {
		return this.sound + " (" + this.category + ", volume " + this.volume + ")";
	}
}

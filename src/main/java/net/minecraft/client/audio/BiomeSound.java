/*
 * One-shot ambient sound of a biome: at the listener, or at a position in the world.
 */
package net.minecraft.client.audio;

import haru.love.SoundCategory;
import haru.love.SoundHolder;

public class BiomeSound extends BaseSoundInstance {
	private BiomeSound(SoundHolder sound, boolean relative, double x, double y, double z) {
		super(sound, SoundCategory.AMBIENT);
		this.relative = relative;
		this.x = (float)x;
		this.y = (float)y;
		this.z = (float)z;
	}

	public static BiomeSound create(SoundHolder sound) {
		return new BiomeSound(sound, true, 0.0, 0.0, 0.0);
	}

	public static BiomeSound createAt(SoundHolder sound, double x, double y, double z) {
		return new BiomeSound(sound, false, x, y, z);
	}
}

/*
 * A sound file to load, by its location.
 */
package net.minecraft.client.audio;

import haru.love.ResourceLocation;

public class SoundData {
	private final ResourceLocation location;

	public SoundData(ResourceLocation location) {
		this.location = location;
	}

	public ResourceLocation getLocation() {
		return this.location;
	}
}

/*
 * Shared ambient sound configurations, each pairing a sound event with two integers and a flag.
 * The silent entries use 0, 0, true, and create builds the common 12000, 24000, false combination.
 */
package net.minecraft.client.audio;

import haru.love.SoundEvents;
import haru.love.SoundHolder;

public class AmbientSoundSettings {
	public static final AmbientSoundConfig shortCaveDelay = new AmbientSoundConfig(SoundEvents.SHORT_CAVE_DELAY, 20, 600, true);
	public static final AmbientSoundConfig longCaveDelay = new AmbientSoundConfig(SoundEvents.LONG_CAVE_DELAY, 12000, 24000, false);
	public static final AmbientSoundConfig silentDelay = new AmbientSoundConfig(SoundEvents.SILENT_DELAY, 0, 0, true);
	public static final AmbientSoundConfig silentDelayAlt = new AmbientSoundConfig(SoundEvents.SILENT_DELAY_ALT, 0, 0, true);
	public static final AmbientSoundConfig delayedAmbient = new AmbientSoundConfig(SoundEvents.DELAYED_AMBIENT, 6000, 24000, true);
	public static final AmbientSoundConfig underwaterAmbient = create(SoundEvents.UNDERWATER_AMBIENT);
	public static final AmbientSoundConfig nightAmbient = create(SoundEvents.NIGHT_AMBIENT);

	public AmbientSoundSettings() {
		super();
	}

	/**
	 * underwaterAmbient and nightAmbient are built here, so they carry the same numbers and flag
	 * as longCaveDelay.
	 */
	public static AmbientSoundConfig create(SoundHolder holder) {
		return new AmbientSoundConfig(holder, 12000, 24000, false);
	}
}

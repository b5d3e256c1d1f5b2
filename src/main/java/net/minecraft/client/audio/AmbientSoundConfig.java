/*
 * An ambient sound with the least and most ticks between plays, and whether it replaces the one
 * playing.
 */
package net.minecraft.client.audio;

import haru.love.SoundHolder;

public record AmbientSoundConfig(SoundHolder sound, int minDelay, int maxDelay, boolean replaceCurrent) {
}

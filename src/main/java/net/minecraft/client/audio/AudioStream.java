/*
 * An open stream of sound samples in a known format.
 */
package net.minecraft.client.audio;

import java.io.Closeable;

import javax.sound.sampled.AudioFormat;

public interface AudioStream extends Closeable {
	public AudioFormat getFormat();
}

/*
 * Decoded sound samples with their format; release drops the samples.
 */
package net.minecraft.client.audio;

import haru.love.Nullable;

import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;

public class SoundBuffer {
	/**
	 * Null once release has run.
	 */
	@Nullable
	private ByteBuffer data;
	private final AudioFormat format;

	public SoundBuffer(ByteBuffer data, AudioFormat format) {
		this.data = data;
		this.format = format;
	}

	@Nullable
	public ByteBuffer getData() {
		return this.data;
	}

	public AudioFormat getFormat() {
		return this.format;
	}

	public void release() {
		// Drops the reference to the samples only; getFormat keeps working.
		this.data = null;
	}
}

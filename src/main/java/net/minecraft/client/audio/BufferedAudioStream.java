/*
 * An audio stream read through a buffer, opened by the given opener.
 */
package net.minecraft.client.audio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;

public class BufferedAudioStream implements AudioStream {
	private final AudioStream stream;

	public BufferedAudioStream(Opener opener, InputStream inputStream) throws IOException {
		// The opener gets a buffered wrapper of the raw stream, so a decoder that reads in small
		// pieces or uses mark and reset works on it.
		this.stream = opener.open(new BufferedInputStream(inputStream));
	}

	@Override
	public AudioFormat getFormat() {
		return this.stream.getFormat();
	}

	@Override
	public void close() throws IOException {
		// Only the opened stream is closed here; the raw input closes only if that stream closes
		// what it was given.
		this.stream.close();
	}

	/**
	 * A constructor such as AudioStreamDecoder::new fits this shape, since it takes an InputStream
	 * and may throw IOException.
	 */
	@FunctionalInterface
	public interface Opener {
		public AudioStream open(InputStream inputStream) throws IOException;
	}
}

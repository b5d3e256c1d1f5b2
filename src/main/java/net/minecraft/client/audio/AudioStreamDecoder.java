/*
 * Decodes a sound file (WAV, AU or AIFF) from an input stream with javax.sound.sampled.
 */
package net.minecraft.client.audio;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioStreamDecoder implements AudioStream {
	private final AudioInputStream stream;

	public AudioStreamDecoder(InputStream inputStream) throws IOException {
		try {
			// AudioSystem.getAudioInputStream needs a stream that supports mark and reset to probe
			// the file format, which the BufferedInputStream wrapper provides.
			this.stream = AudioSystem.getAudioInputStream(new BufferedInputStream(inputStream));
		} catch (UnsupportedAudioFileException exception) {
			// An unrecognised format is rethrown as an IOException with the original as its cause,
			// so callers handle one exception type.
			throw new IOException(exception);
		}
	}

	@Override
	public AudioFormat getFormat() {
		return this.stream.getFormat();
	}

	public ByteBuffer readAll() throws IOException {
		byte[] bytes = this.stream.readAllBytes();
		// All remaining samples are read into memory, then copied into a direct buffer; flip sets
		// position 0 and limit to the byte count, ready to read.
		return ByteBuffer.allocateDirect(bytes.length).put(bytes).flip();
	}

	@Override
	public void close() throws IOException {
		// Closing the AudioInputStream also closes the buffered wrapper and the stream it was
		// given.
		this.stream.close();
	}
}

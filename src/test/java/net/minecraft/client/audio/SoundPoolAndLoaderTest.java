/*
 * Tests the client sound pools and the sound buffer loader. A bounded pool hands out channels up
 * to a limit and takes them back, and an empty pool never hands any out. The loader reads WAV
 * resources from a temporary folder into cached buffers or into streams. Each loader test first
 * writes a silent WAVE file and a text file named like a WAV, then points a ResourceManager at
 * that folder. Loader results are futures, so each test joins them, and a failure shows up as a
 * CompletionException whose cause the test checks.
 */
package net.minecraft.client.audio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import haru.love.ResourceLocation;
import haru.love.ResourceManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CompletionException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SoundPoolAndLoaderTest {
	/**
	 * JUnit gives each test method a new instance with a fresh directory, so each test sees only
	 * the files that loaderWithTone writes.
	 */
	@TempDir
	Path folder;

	private SoundBufferLoader loaderWithTone() throws IOException {
		// 800 zero bytes of 16-bit mono PCM make 400 two-byte frames, which is why the stream
		// length is 400 and why a decoded buffer holds 800 bytes.
		byte[] samples = new byte[800];
		AudioFormat format = new AudioFormat(8000.0F, 16, 1, true, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, 400), AudioFileFormat.Type.WAVE, this.folder.resolve("tone.wav").toFile());
		// A ".wav" name with text content, so a test can check that a file that will not decode
		// fails with an IOException.
		Files.writeString(this.folder.resolve("text.wav"), "not a sound");
		return new SoundBufferLoader(new ResourceManager(this.folder));
	}

	@Test
	void boundedPoolRefusesPastItsLimitAndGivesBackAReleasedChannel() {
		// With a limit of 2, the third acquire gives null. Releasing a held channel closes it and
		// frees one slot. Releasing it again gives false, so the next acquire fills the pool back
		// to 2.
		BoundedSoundPool pool = new BoundedSoundPool(2);
		SoundChannel first = pool.acquire();
		assertNotNull(pool.acquire());
		assertNull(pool.acquire());
		assertTrue(pool.release(first));
		assertTrue(first.isClosed());
		assertFalse(pool.release(first));
		assertNotNull(pool.acquire());
		assertEquals(2, pool.getSize());
		// A channel that never came from this pool is refused.
		assertFalse(pool.release(SoundChannel.create()));
		pool.unload();
		assertEquals(0, pool.getSize());
	}

	@Test
	void emptyPoolGivesNothing() {
		EmptySoundPool pool = new EmptySoundPool();
		assertNull(pool.acquire());
		assertFalse(pool.release(SoundChannel.create()));
		assertEquals(0, pool.getMaxSize());
	}

	@Test
	void loadBufferDecodesAndCachesAndAMissingFileFails() throws IOException {
		SoundBufferLoader loader = this.loaderWithTone();
		ResourceLocation tone = new ResourceLocation("tone.wav");
		SoundBuffer buffer = loader.loadBuffer(tone).join();
		assertEquals(800, buffer.getData().remaining());
		assertEquals(8000.0F, buffer.getFormat().getSampleRate());
		// The second load of the same location returns the cached buffer itself, not a fresh
		// decode.
		assertSame(buffer, loader.loadBuffer(tone).join());
		// A failed load completes the future exceptionally, so join wraps the IOException in a
		// CompletionException.
		CompletionException missing = assertThrows(CompletionException.class, () -> loader.loadBuffer(new ResourceLocation("gone.wav")).join());
		assertInstanceOf(IOException.class, missing.getCause());
		assertInstanceOf(IOException.class, assertThrows(CompletionException.class, () -> loader.loadBuffer(new ResourceLocation("text.wav")).join()).getCause());
	}

	@Test
	void clearReleasesTheCachedBuffers() throws IOException {
		SoundBufferLoader loader = this.loaderWithTone();
		ResourceLocation tone = new ResourceLocation("tone.wav");
		SoundBuffer buffer = loader.loadBuffer(tone).join();
		// clear drops each cached buffer's data, so the old buffer's data turns null and the next
		// load decodes a new buffer.
		loader.clear();
		assertNull(buffer.getData());
		assertNotSame(buffer, loader.loadBuffer(tone).join());
	}

	@Test
	void preloadLoadsEverySoundAndFailsWithAnyMissing() throws IOException {
		SoundBufferLoader loader = this.loaderWithTone();
		// An empty list gives a future that is already complete.
		assertTrue(loader.preload(List.of()).isDone());
		loader.preload(List.of(new SoundData(new ResourceLocation("tone.wav")))).join();
		// The load is already done, which shows that preload filled the cache.
		assertTrue(loader.loadBuffer(new ResourceLocation("tone.wav")).isDone());
		// One missing sound fails the whole preload future, even though tone.wav loads.
		assertThrows(CompletionException.class, () -> loader.preload(List.of(new SoundData(new ResourceLocation("tone.wav")), new SoundData(new ResourceLocation("gone.wav")))).join());
	}

	@Test
	void openStreamGivesAFreshStreamBufferedOrNot() throws IOException {
		SoundBufferLoader loader = this.loaderWithTone();
		try (AudioStream buffered = loader.openStream(new ResourceLocation("tone.wav"), true).join();
				AudioStream plain = loader.openStream(new ResourceLocation("tone.wav"), false).join()) {
			// Passing true gives a BufferedAudioStream and false gives the plain decoder. Formats
			// are compared by toString because AudioFormat does not override equals.
			assertInstanceOf(BufferedAudioStream.class, buffered);
			assertInstanceOf(AudioStreamDecoder.class, plain);
			assertEquals(plain.getFormat().toString(), buffered.getFormat().toString());
		}
		assertThrows(CompletionException.class, () -> loader.openStream(new ResourceLocation("gone.wav"), true).join());
	}
}

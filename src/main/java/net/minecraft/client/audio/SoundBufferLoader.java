/*
 * Loads sound resources on Util's executor. loadBuffer decodes a whole resource into a SoundBuffer
 * and caches the future per location, while openStream opens a fresh decoder on each call. preload
 * runs loadBuffer over many sounds, and clear releases and forgets the cached buffers.
 */
package net.minecraft.client.audio;

import com.google.common.collect.Maps;

import haru.love.Resource;
import haru.love.ResourceLocation;
import haru.love.ResourceManager;
import haru.love.Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

public class SoundBufferLoader {
	private final ResourceManager resourceManager;
	private final Map<ResourceLocation, CompletableFuture<SoundBuffer>> buffers = Maps.<ResourceLocation, CompletableFuture<SoundBuffer>>newHashMap();

	public SoundBufferLoader(ResourceManager resourceManager) {
		super();
		this.resourceManager = resourceManager;
	}

	public CompletableFuture<SoundBuffer> loadBuffer(ResourceLocation location) {
		// computeIfAbsent makes repeat calls for a location share one future; a future that failed
		// stays cached until clear.
		return this.buffers
			.computeIfAbsent(
				location,
				key -> CompletableFuture.supplyAsync(
					() -> {
						try {
							// The resources close in reverse order (decoder, input stream,
							// resource) once the data has been read fully.
							try (
								Resource resource = this.resourceManager.getResource(key);
								InputStream inputStream = resource.getInputStream();
								AudioStreamDecoder audioStream = new AudioStreamDecoder(inputStream);
							) {
								return new SoundBuffer(audioStream.readAll(), audioStream.getFormat());
							}
						} catch (IOException exception) {
							// Wrapping the IOException completes the future exceptionally instead
							// of returning a buffer.
							throw new CompletionException(exception);
						}
					},
					Util.getExecutor()
				)
			);
	}

	public CompletableFuture<AudioStream> openStream(ResourceLocation location, boolean buffered) {
		return CompletableFuture.supplyAsync(
			() -> {
				try {
					// The input stream is not closed here; it is passed on to the returned stream.
					InputStream inputStream = this.resourceManager.getResource(location).getInputStream();
					return buffered ? new BufferedAudioStream(AudioStreamDecoder::new, inputStream) : new AudioStreamDecoder(inputStream);
				} catch (IOException exception) {
					throw new CompletionException(exception);
				}
			},
			Util.getExecutor()
		);
	}

	public void clear() {
		// thenAccept releases each buffer once its future completes, or at once if it is already
		// done; failed futures release nothing.
		this.buffers.values().forEach(future -> future.thenAccept(SoundBuffer::release));
		this.buffers.clear();
	}

	public CompletableFuture<?> preload(Collection<SoundData> collection) {
		// An empty collection gives an already completed future, and any failed load makes the
		// combined future fail.
		return CompletableFuture.allOf(collection.stream().map(sound -> this.loadBuffer(sound.getLocation()))
			.toArray(CompletableFuture[]::new));
	}
}

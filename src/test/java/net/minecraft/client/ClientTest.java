package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.properties.PropertyMap;

import haru.love.Account;
import haru.love.AuthService;
import haru.love.CachedProfile;
import haru.love.DirectoryResourcePack;
import haru.love.Game;
import haru.love.ProfileCache;
import haru.love.ResourcePackRepository;
import haru.love.Services;
import haru.love.World;

import java.io.File;
import java.net.Proxy;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWErrorCallback;
import org.lwjgl.system.MemoryUtil;

class ClientTest {
	private static final List<VideoMode> MODES = List.of(new VideoMode(1280, 720, 60), new VideoMode(1920, 1080, 60), new VideoMode(2560, 1440, 144));

	@Test
	void clipboardSetThenGetUnderXvfb() {
		assertTrue(GLFW.glfwInit(), "GLFW needs a display; run under xvfb-run");
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		long handle = GLFW.glfwCreateWindow(16, 16, "test", MemoryUtil.NULL, MemoryUtil.NULL);
		GLFWErrorCallback previous = GLFWErrorCallback.create((error, description) -> { });
		GLFW.glfwSetErrorCallback(previous);
		try {
			Clipboard clipboard = new Clipboard();
			clipboard.setClipboard(handle, "short text\tkept\u0007");
			assertEquals("short text\tkept", clipboard.getClipboard(handle, GLFWErrorCallback.create((error, description) -> { })));
			String longText = "x".repeat(8191);
			clipboard.setClipboard(handle, longText);
			assertEquals(longText, clipboard.getClipboard(handle, (error, description) -> { }));
			assertEquals(previous.address(), GLFW.glfwSetErrorCallback(null).address());
		} finally {
			previous.free();
			GLFW.glfwDestroyWindow(handle);
			GLFW.glfwTerminate();
		}
	}

	@Test
	void fullscreenSliderOverAMonitorWithThreeModes() {
		Window window = new Window(new Monitor(MODES));
		FullscreenResolutionOption option = new FullscreenResolutionOption(window);
		assertEquals(2.0, option.getMax());
		assertEquals("options.fullscreen.resolution: options.fullscreen.current", option.getLabel(null).getString());
		option.set(null, 1.0);
		assertEquals(Optional.of(MODES.get(1)), window.getPreferredVideoMode());
		assertEquals(1.0, option.get(null));
		assertEquals("options.fullscreen.resolution: 1920x1080@60", option.getLabel(null).getString());
		option.set(null, -1.0);
		assertEquals(Optional.empty(), window.getPreferredVideoMode());
		window.setPreferredVideoMode(Optional.of(new VideoMode(640, 480, 30)));
		assertEquals(-1.0, option.get(null));
	}

	@Test
	void fullscreenSliderWithNoMonitorIsUnavailable() {
		Window window = new Window(null);
		FullscreenResolutionOption option = new FullscreenResolutionOption(window);
		assertEquals(-1.0, option.getMax());
		assertEquals("options.fullscreen.unavailable", option.getLabel(null).getString());
		option.set(null, 0.0);
		assertEquals(Optional.empty(), window.getPreferredVideoMode());
	}

	@Test
	void launchBundleHoldsWhatItWasBuiltWith() {
		File game = new File("game");
		Directories plain = new Directories(game, new File(game, "assets"), new File(game, "packs"), null);
		Directories indexed = new Directories(game, new File(game, "assets"), new File(game, "packs"), "index-1");
		assertTrue(plain.createResourcePackRepository() instanceof DirectoryResourcePack);
		ResourcePackRepository repository = indexed.createResourcePackRepository();
		assertFalse(repository instanceof DirectoryResourcePack);
		// Both kinds look the assets up in the assets directory, not among the packs.
		File assets = new File(game, "assets");
		assertEquals("DirectoryResourcePack(" + assets + ", index null)", plain.createResourcePackRepository().toString());
		assertEquals("ResourcePackRepository(" + assets + ", index index-1)", repository.toString());
		AuthContext auth = new AuthContext(new AuthService(), new PropertyMap(), new PropertyMap(), Proxy.NO_PROXY);
		LaunchSettings settings = new LaunchSettings(true, "world", null, true, false);
		ServerAddress server = new ServerAddress("localhost", 25565);
		GameInstance first = new GameInstance(auth, new Services(), plain, settings, server);
		assertSame(first, GameInstance.instance);
		GameInstance second = new GameInstance(auth, new Services(), indexed, settings, server);
		assertSame(second, GameInstance.instance);
		assertSame(indexed, second.directories);
		assertSame(auth, second.authContext);
		assertEquals("vanilla", Branding.getBrand());
	}

	@Test
	void saveSummaryWithAndWithoutASourceName() {
		UUID known = new UUID(1L, 1L);
		UUID cacheId = new UUID(2L, 2L);
		ProfileCache remote = new ProfileCache(cacheId, false);
		remote.add(new CachedProfile(known, "Alex"));
		remote.add(new CachedProfile(new UUID(3L, 3L), "Sam"));
		World world = new World(new Random(1L));
		SaveSummary summary = new SaveSummary(new Game("1.2"), new Account(world, known), remote);
		assertEquals(List.of(2, true, "1.2", "Alex", cacheId),
				List.of(summary.getPlayerCount(), summary.isAvailable(), summary.getVersion(), summary.getSourceName(), summary.getId()));
		SaveSummary stranger = new SaveSummary(new Game("1.2"), new Account(world, new UUID(9L, 9L)), new ProfileCache(cacheId, true));
		assertEquals("unknown", stranger.getSourceName());
		assertFalse(stranger.isAvailable());
		assertEquals(0, stranger.getPlayerCount());
	}
}

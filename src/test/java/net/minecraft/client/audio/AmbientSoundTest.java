/*
 * Exercises the client's ambient sound pieces: the cave ticker and EntityAmbientSound,
 * BiomeAmbientSounds with its fading loops, mood and additions, LandingSoundTicker, the fading
 * player sounds and the AmbientSoundSettings table. Sounds that tickers start through a
 * SoundManagerAccess land in played in order, while landing and hand-over sounds go to the
 * GameClient's shared handler, so those tests compare only the slice added after recording its
 * size. Chances are steered by fixed(), whose nextFloat and nextDouble return one value, and
 * darken() sets sky light 0 at the player's eye to make that spot dark.
 */
package net.minecraft.client.audio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import haru.love.AmbientAdditionsSettings;
import haru.love.Biome;
import haru.love.BiomeSource;
import haru.love.BlockPos;
import haru.love.BlockStateProperties;
import haru.love.Blocks;
import haru.love.LightType;
import haru.love.Player;
import haru.love.SoundEvents;
import haru.love.SoundHolder;
import haru.love.World;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.client.GameClient;

import org.junit.jupiter.api.Test;

class AmbientSoundTest {
	private final List<BaseSoundInstance> played = new ArrayList<>();
	/**
	 * Each play appends to played, which is fresh for every test because JUnit makes a new
	 * instance per test method by default.
	 */
	private final SoundManagerAccess soundManager = this.played::add;

	/** A random whose floats and doubles are fixed, so chances are met or missed on purpose. */
	private static Random fixed(float value) {
		// Seeded with 1 so the methods not overridden, such as nextInt, still give a repeatable
		// sequence.
		return new Random(1L) {
			@Override
			public float nextFloat() {
				return value;
			}

			@Override
			public double nextDouble() {
				return value;
			}
		};
	}

	/**
	 * A fresh World per player, built on the given random, with the player at x, 64, 0.
	 */
	private static Player player(Random random, double x) {
		Player player = new Player(new World(random), UUID.randomUUID());
		player.setPos(x, 64.0, 0.0);
		return player;
	}

	private static void darken(Player player) {
		// Only the block at the eye position is darkened; moving the player elsewhere reaches
		// light the test has not changed.
		player.world.setLight(LightType.SKY, new BlockPos(player.getX(), player.getEyeY(), player.getZ()), 0);
	}

	private static void tick(Tickable sound, int times) {
		for (int i = 0; i < times; ++i) {
			sound.tick();
		}
	}

	private static List<SoundHolder> sounds(List<BaseSoundInstance> played) {
		return played.stream().map(BaseSoundInstance::getSound).toList();
	}

	@Test
	void darkCaveWithTheChanceMetPlaysAMoodSoundAndALitOneDoesNot() {
		// With the roll 0.00005 a lit player plays nothing, while the same roll in the dark plays
		// the ultra rare sound.
		Player lit = player(fixed(0.00005F), 0.5);
		new AmbientCaveSoundTicker(lit, this.soundManager).tick();
		assertTrue(this.played.isEmpty());
		Player dark = player(fixed(0.00005F), 0.5);
		darken(dark);
		new AmbientCaveSoundTicker(dark, this.soundManager).tick();
		assertEquals(List.of(SoundEvents.AMBIENT_ULTRA_RARE), sounds(this.played));
	}

	@Test
	void caveSoundIsPickedByRarity() {
		// Three dark players: the roll 0.0005 plays the rare sound, 0.005 the addition, and 0.5
		// meets no chance, so two sounds result.
		float[] rolls = {0.0005F, 0.005F, 0.5F};
		for (float roll : rolls) {
			Player dark = player(fixed(roll), 0.5);
			darken(dark);
			new AmbientCaveSoundTicker(dark, this.soundManager).tick();
		}
		assertEquals(List.of(SoundEvents.AMBIENT_RARE, SoundEvents.AMBIENT_ADDITION), sounds(this.played));
	}

	@Test
	void caveSoundStopsWhenTheAccountLeavesTheDarkOrIsRemoved() {
		Player dark = player(fixed(0.5F), 0.5);
		darken(dark);
		EntityAmbientSound sound = new EntityAmbientSound(dark, SoundEvents.AMBIENT_RARE);
		// While the player is dark and present, the sound keeps going; setting removed ends it on
		// the next tick.
		sound.tick();
		assertFalse(sound.isFinished());
		dark.removed = true;
		sound.tick();
		assertTrue(sound.isFinished());
		EntityAmbientSound leaving = new EntityAmbientSound(dark, SoundEvents.AMBIENT_RARE);
		// removed is cleared so that only the move to x 100.5, where the light was never lowered,
		// ends the second sound.
		dark.removed = false;
		dark.setPos(100.5, 64.0, 0.0);
		leaving.tick();
		assertTrue(leaving.isFinished());
	}

	/** Plains east to x 16, then swamp; the first tick starts the plains loop. */
	private BiomeAmbientSounds plainsThenSwamp(Player player) {
		// The first tick at x 0.5 starts the plains loop as played item 0.
		BiomeAmbientSounds ambience = new BiomeAmbientSounds(player, this.soundManager, new BiomeSource(0L, List.of(Biome.PLAINS, Biome.SWAMP)));
		ambience.tick();
		return ambience;
	}

	@Test
	void movingBetweenBiomesFadesTheFirstLoopOutAndTheSecondIn() {
		Player player = player(fixed(0.5F), 0.5);
		BiomeAmbientSounds ambience = this.plainsThenSwamp(player);
		BiomeFadeSound plains = (BiomeFadeSound)this.played.get(0);
		// 45 ticks bring the plains loop to full volume 1.0, past the 40 ticks a full fade takes
		// at 0.025 per tick.
		tick(plains, 45);
		assertEquals(1.0F, plains.getVolume());
		player.setPos(20.5, 64.0, 0.0);
		// At x 20.5 the player is in swamp, so one ambience tick starts the swamp loop,
		// NIGHT_AMBIENT, as item 1.
		ambience.tick();
		BiomeFadeSound swamp = (BiomeFadeSound)this.played.get(1);
		assertEquals(List.of(SoundEvents.AMBIENT_LOOP, SoundEvents.NIGHT_AMBIENT), sounds(this.played));
		tick(plains, 20);
		tick(swamp, 20);
		// 20 ticks each move both loops by 0.5 at 0.025 per tick: plains down from 1.0, swamp up
		// from 0.
		assertEquals(0.5F, plains.getVolume());
		assertEquals(0.5F, swamp.getVolume());
		// 22 more ticks take plains down to 0, after which it reports finished and no longer
		// loops.
		tick(plains, 22);
		assertTrue(plains.isFinished());
		assertFalse(plains.isLooping());
		// An ambience tick after the old loop finished leaves the swamp loop running.
		ambience.tick();
		assertFalse(swamp.isFinished());
	}

	@Test
	void returningBeforeTheFadeEndsFadesTheSameLoopBackIn() {
		Player player = player(fixed(0.5F), 0.5);
		BiomeAmbientSounds ambience = this.plainsThenSwamp(player);
		BiomeFadeSound plains = (BiomeFadeSound)this.played.get(0);
		// Plains reaches 1.0 after 40 ticks, falls to 0.75 over 10 ticks of fading out, then
		// climbs back to 1.0 in 10 ticks after the return; only two sounds were played, so the
		// same plains instance faded back in.
		tick(plains, 40);
		player.setPos(20.5, 64.0, 0.0);
		ambience.tick();
		tick(plains, 10);
		player.setPos(0.5, 64.0, 0.0);
		ambience.tick();
		tick(plains, 10);
		assertEquals(2, this.played.size());
		assertEquals(1.0F, plains.getVolume());
	}

	@Test
	void moodPlaysWhenItsChanceIsMet() {
		// The roll 0.001 meets the plains mood chance, so the mood sound plays right after the
		// loop in the same tick.
		Player player = player(fixed(0.001F), 0.5);
		new BiomeAmbientSounds(player, this.soundManager, new BiomeSource(0L, List.of(Biome.PLAINS))).tick();
		assertEquals(List.of(SoundEvents.AMBIENT_LOOP, SoundEvents.AMBIENT_RARE), sounds(this.played));
	}

	@Test
	void darkSamplesBuildTheAdditionsUpAndLitOnesDoNot() {
		// Additions with range 0, lightDivisor 2 and extraDistance 1.0: intensity stays 0 while
		// lit and rises by 0.5 on the dark tick, and the next dark tick plays the addition once
		// and leaves intensity at 0.
		Biome cave = new Biome("test_cave", 0.0F, 0.0F).additions(new AmbientAdditionsSettings(SoundEvents.AMBIENT_ADDITION, 0, 2, 1.0));
		Player player = player(new Random(3L), 0.5);
		BiomeAmbientSounds ambience = new BiomeAmbientSounds(player, this.soundManager, new BiomeSource(0L, List.of(cave)));
		ambience.tick();
		assertEquals(0.0F, ambience.getIntensity());
		darken(player);
		ambience.tick();
		assertEquals(0.5F, ambience.getIntensity());
		ambience.tick();
		assertEquals(0.0F, ambience.getIntensity());
		assertEquals(List.of(SoundEvents.AMBIENT_ADDITION), sounds(this.played));
	}

	@Test
	void landingPlaysTheSoundOnce() {
		Player player = player(new Random(1L), 0.5);
		// A sensor block right below the player at y 63, inactive in its default state, so
		// LANDING_INACTIVE is expected.
		player.world.setBlockState(new BlockPos(0, 63, 0), Blocks.SENSOR.defaultBlockState());
		LandingSoundTicker ticker = new LandingSoundTicker(player);
		// Landing sounds go to the GameClient's handler, so played stays untouched here.
		SoundLoader handler = GameClient.getInstance().getSoundHandler();
		ticker.tick();
		player.setPos(0.5, 66.0, 0.0);
		ticker.tick();
		int before = handler.getPlaying().size();
		// Rising to 66 and coming back to 64 is one landing; the second tick at 64 adds nothing,
		// so the slice holds exactly one sound.
		player.setPos(0.5, 64.0, 0.0);
		ticker.tick();
		ticker.tick();
		assertEquals(List.of(SoundEvents.LANDING_INACTIVE), sounds(handler.getPlaying().subList(before, handler.getPlaying().size())));
		handler.tick();
	}

	@Test
	void landingPicksTheActiveSoundAndSilentAccountsStayQuiet() {
		Player player = player(new Random(1L), 0.5);
		// The sensor is set active, which selects LANDING_ACTIVE.
		player.world.setBlockState(new BlockPos(0, 63, 0), Blocks.SENSOR.defaultBlockState().with(BlockStateProperties.ACTIVE, true));
		SoundLoader handler = GameClient.getInstance().getSoundHandler();
		for (boolean silent : new boolean[] {true, false}) {
			player.setSilent(silent);
			// A new ticker each pass, first ticked in the air at 66, so each pass sees its own
			// landing; the silent pass must add nothing.
			LandingSoundTicker ticker = new LandingSoundTicker(player);
			player.setPos(0.5, 66.0, 0.0);
			ticker.tick();
			int before = handler.getPlaying().size();
			player.setPos(0.5, 64.0, 0.0);
			ticker.tick();
			List<SoundHolder> landed = sounds(handler.getPlaying().subList(before, handler.getPlaying().size()));
			assertEquals(silent ? List.of() : List.of(SoundEvents.LANDING_ACTIVE), landed);
			handler.tick();
		}
	}

	@Test
	void fadingSoundRisesThenFallsToStopped() {
		Player player = player(new Random(1L), 0.5);
		darken(player);
		FadingAmbientSound sound = new FadingAmbientSound(player);
		// Darkened: the volume rises 0.025 per tick, reaching 0.5 after 20 ticks, and stays capped
		// at 1.0 after 50.
		tick(sound, 20);
		assertEquals(0.5F, sound.getVolume());
		tick(sound, 30);
		assertEquals(1.0F, sound.getVolume());
		// At x 50.5 the light is unchanged and the volume falls to 0.0 within 20 ticks; the sound
		// reports finished only on the second tick after that.
		player.setPos(50.5, 64.0, 0.0);
		tick(sound, 20);
		assertEquals(0.0F, sound.getVolume());
		sound.tick();
		assertFalse(sound.isFinished());
		sound.tick();
		assertTrue(sound.isFinished());
	}

	@Test
	void playerSoundFollowsSpeedAndHandsOverToItsCounterpartOnce() {
		Player player = player(new Random(1L), 0.5);
		FadingInSound sound = new FadingInSound(player);
		// A speed of 0.5 gives volume 0.6, checked within 1.0E-6 for float rounding; a speed of
		// 0.001 gives 0.0.
		player.setVelocity(0.5, 0.0, 0.0);
		sound.tick();
		assertEquals(0.6F, sound.getVolume(), 1.0E-6F);
		player.setVelocity(0.001, 0.0, 0.0);
		sound.tick();
		assertEquals(0.0F, sound.getVolume());
		SoundLoader handler = GameClient.getInstance().getSoundHandler();
		int before = handler.getPlaying().size();
		// Once toggled, two ticks finish this sound and start exactly one FadingOutSound on the
		// handler, not one per tick.
		player.setToggled(true);
		sound.tick();
		sound.tick();
		assertTrue(sound.isFinished());
		List<BaseSoundInstance> started = handler.getPlaying().subList(before, handler.getPlaying().size());
		assertEquals(1, started.size());
		FadingOutSound counterpart = (FadingOutSound)started.get(0);
		// Toggling back ends the counterpart on its first tick.
		player.setToggled(false);
		counterpart.tick();
		assertTrue(counterpart.isFinished());
		handler.tick();
	}

	@Test
	void settingsTableAnswersPerEntry() {
		// Each entry is compared as a whole record: its sound, least and most delay in ticks, and
		// replaceCurrent; silentDelayAlt has both delays 0.
		assertEquals(new AmbientSoundConfig(SoundEvents.SHORT_CAVE_DELAY, 20, 600, true), AmbientSoundSettings.shortCaveDelay);
		assertEquals(new AmbientSoundConfig(SoundEvents.DELAYED_AMBIENT, 6000, 24000, true), AmbientSoundSettings.delayedAmbient);
		assertEquals(new AmbientSoundConfig(SoundEvents.SILENT_DELAY_ALT, 0, 0, true), AmbientSoundSettings.silentDelayAlt);
		AmbientSoundConfig lng = AmbientSoundSettings.longCaveDelay;
		// underwaterAmbient and nightAmbient must share longCaveDelay's delays and replace flag;
		// only nightAmbient's sound is checked.
		for (AmbientSoundConfig config : List.of(AmbientSoundSettings.underwaterAmbient, AmbientSoundSettings.nightAmbient)) {
			assertEquals(List.of(lng.minDelay(), lng.maxDelay(), lng.replaceCurrent()), List.of(config.minDelay(), config.maxDelay(), config.replaceCurrent()));
		}
		assertEquals(SoundEvents.NIGHT_AMBIENT, AmbientSoundSettings.nightAmbient.sound());
	}
}

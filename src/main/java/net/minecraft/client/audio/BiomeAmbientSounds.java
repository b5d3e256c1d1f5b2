/*
 * Drives biome ambience for one account each tick. When the biome at the account's position
 * changes, it crossfades per-biome loop sounds. It may also play a random sound from moodSettings
 * and builds up an intensity from light at random nearby blocks, playing a positioned sound when
 * that reaches 1. Loops stay in fadingSounds, keyed by biome, until they finish fading out.
 */
package net.minecraft.client.audio;

import haru.love.Account;
import haru.love.AmbientAdditionsSettings;
import haru.love.AmbientMoodSettings;
import haru.love.Biome;
import haru.love.BiomeSource;
import haru.love.BlockPos;
import haru.love.LightType;
import haru.love.MathHelper;
import haru.love.World;

import it.unimi.dsi.fastutil.objects.Object2ObjectArrayMap;

import java.util.Optional;
import java.util.Random;

public class BiomeAmbientSounds implements Tickable {
	private final Account entity;
	private final SoundManagerAccess soundManager;
	private final BiomeSource biomeSource;
	private final Random random;
	private Object2ObjectArrayMap<Biome, BiomeFadeSound> fadingSounds = new Object2ObjectArrayMap<>();
	private Optional<AmbientAdditionsSettings> additionsSettings = Optional.empty();
	private Optional<AmbientMoodSettings> moodSettings = Optional.empty();
	private float intensity;
	private Biome lastBiome;

	public BiomeAmbientSounds(Account entity, SoundManagerAccess soundManager, BiomeSource biomeSource) {
		super();
		this.random = entity.world.getRandom();
		this.entity = entity;
		this.soundManager = soundManager;
		this.biomeSource = biomeSource;
	}

	public float getIntensity() {
		return this.intensity;
	}

	@Override
	public void tick() {
		// Finished loops are pruned first, so each biome key holds at most one live loop.
		this.fadingSounds.values().removeIf(StoppableSound::isFinished);
		Biome biome = this.biomeSource.getBiome(this.entity.getX(), this.entity.getY(), this.entity.getZ());
		if (biome != this.lastBiome) {
			this.lastBiome = biome;
			this.additionsSettings = biome.getAdditionsSettings();
			this.moodSettings = biome.getMoodSettings();
			// Every loop fades out first; the new biome's loop is then faded back in if still
			// held, or else created and played.
			this.fadingSounds.values().forEach(BiomeFadeSound::fadeOut);
			biome.getLoopSound().ifPresent(soundEvent -> {
				this.fadingSounds.compute(biome, (key, sound) -> {
					if (sound == null) {
						sound = new BiomeFadeSound(soundEvent);
						this.soundManager.play(sound);
					}

					sound.fadeIn();
					return sound;
				});
			});
		}

		this.moodSettings.ifPresent(sound -> {
			// getChance acts as a per-tick probability, compared against a fresh random double.
			if (this.random.nextDouble() < sound.getChance()) {
				this.soundManager.play(BiomeSound.create(sound.getSound()));
			}
		});
		this.additionsSettings.ifPresent(sound -> {
			World world = this.entity.world;
			// A range of 8 gives diameter 17, so each axis offset runs from -8 to 8, with Y
			// measured from the eyes.
			int diameter = sound.getRange() * 2 + 1;
			BlockPos blockPos = new BlockPos(
				this.entity.getX() + this.random.nextInt(diameter) - sound.getRange(),
				this.entity.getEyeY() + this.random.nextInt(diameter) - sound.getRange(),
				this.entity.getZ() + this.random.nextInt(diameter) - sound.getRange()
			);
			int skyLight = world.getLight(LightType.SKY, blockPos);
			// Sky-lit blocks lower intensity slightly. Otherwise block light 0 raises it by
			// 1/lightDivisor, light 1 leaves it unchanged and brighter light lowers it; with
			// divisor 6000 and only dark samples it reaches 1 after 6000 ticks.
			if (skyLight > 0) {
				this.intensity = this.intensity - (float)skyLight / world.getMaxLight() * 0.001F;
			} else {
				this.intensity = this.intensity - (world.getLight(LightType.BLOCK, blockPos) - 1) / (float)sound.getLightDivisor();
			}

			if (this.intensity >= 1.0F) {
				double soundX = blockPos.getX() + 0.5;
				double soundY = blockPos.getY() + 0.5;
				double soundZ = blockPos.getZ() + 0.5;
				double dx = soundX - this.entity.getX();
				double dy = soundY - this.entity.getEyeY();
				double dz = soundZ - this.entity.getZ();
				double distance = MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
				// The sound sits on the line from the eyes through the sampled block's center,
				// pushed getExtraDistance further out.
				double playDistance = distance + sound.getExtraDistance();
				BiomeSound biomeSound = BiomeSound.createAt(
					sound.getSound(),
					this.entity.getX() + dx / distance * playDistance,
					this.entity.getEyeY() + dy / distance * playDistance,
					this.entity.getZ() + dz / distance * playDistance
				);
				this.soundManager.play(biomeSound);
				this.intensity = 0.0F;
			} else {
				// Intensity is floored at 0 so bright samples cannot build up a deficit.
				this.intensity = Math.max(this.intensity, 0.0F);
			}
		});
	}
}

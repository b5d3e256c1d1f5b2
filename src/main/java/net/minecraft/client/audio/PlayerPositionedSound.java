/*
 * Looping stereo sound that follows a player, takes its pitch and volume from the player's speed,
 * and swaps itself for a counterpart when shouldSwitch turns true. The swap and the stop happen in
 * the same tick, so each instance hands over at most once.
 */
package net.minecraft.client.audio;

import haru.love.SoundSourceEntity;
import haru.love.SoundCategory;
import haru.love.SoundHolder;
import haru.love.MathHelper;
import haru.love.Player;

import net.minecraft.client.GameClient;

public abstract class PlayerPositionedSound extends StoppableSound {
	protected final Player player;
	private boolean switched;

	public PlayerPositionedSound(Player player, SoundHolder soundHolder, SoundCategory category) {
		super(soundHolder, category);
		this.player = player;
		this.x = (float)player.getX();
		this.y = (float)player.getY();
		this.z = (float)player.getZ();
		this.looping = true;
		this.delay = 0;
		// Starts silent; the first tick sets the volume from the player's speed.
		this.volume = 0.0F;
	}

	@Override
	public void tick() {
		if (this.shouldSwitch() && !this.isFinished()) {
			GameClient.getInstance().getSoundHandler().play(this.createFadeCounterpart());
			// Setting switched makes the check below stop this sound in the same tick.
			this.switched = true;
		}

		if (!this.player.removed && !this.switched) {
			this.x = (float)this.player.getX();
			this.y = (float)this.player.getY();
			this.z = (float)this.player.getZ();
			float speed = MathHelper.sqrt(SoundSourceEntity.squaredLength(this.player.getVelocity()));
			// Speed clamped into the pitch range is the first lerp argument for pitch, and speed
			// clamped to 0..0.5 is the first lerp argument for a volume between 0 and 1.2. Below
			// 0.01 both go to 0.
			if (speed >= 0.01) {
				this.pitch = MathHelper.lerp(MathHelper.clamp(speed, this.getBasePitch(), this.getMaxPitch()), this.getBasePitch(), this.getMaxPitch());
				this.volume = MathHelper.lerp(MathHelper.clamp(speed, 0.0F, 0.5F), 0.0F, 1.2F);
			} else {
				this.pitch = 0.0F;
				this.volume = 0.0F;
			}
		} else {
			this.stop();
		}
	}

	private float getBasePitch() {
		// High-pitch players use the 1.1 to 1.5 range, others 0.7 to 1.1.
		return this.player.hasHighPitch() ? 1.1F : 0.7F;
	}

	private float getMaxPitch() {
		return this.player.hasHighPitch() ? 1.5F : 1.1F;
	}

	@Override
	public boolean isStereo() {
		return true;
	}

	@Override
	public boolean isAlive() {
		return !this.player.isDead();
	}

	protected abstract StoppableSound createFadeCounterpart();

	protected abstract boolean shouldSwitch();
}

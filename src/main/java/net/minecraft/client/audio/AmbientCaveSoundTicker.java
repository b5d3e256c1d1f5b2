/*
 * Rolls one random float per tick while the account is in an ambient area and the cooldown is at
 * or below zero. Each roll plays at most one of three ambient sounds, picked by rarity.
 */
package net.minecraft.client.audio;

import haru.love.Account;
import haru.love.SoundEvents;

public class AmbientCaveSoundTicker implements Tickable {
	private final Account entity;
	private final SoundManagerAccess soundManager;
	private int cooldown = 0;

	public AmbientCaveSoundTicker(Account entity, SoundManagerAccess soundManager) {
		super();
		this.entity = entity;
		this.soundManager = soundManager;
	}

	@Override
	public void tick() {
		this.cooldown--;
		if (this.cooldown <= 0 && this.entity.isInAmbientArea()) {
			float roll = this.entity.world.random.nextFloat();
			// The thresholds nest, so per tick the ultra rare sound plays 0.01% of the time (below
			// 1.0E-4), the rare one 0.09% (1.0E-4 to 0.001) and the addition 0.9% (0.001 to 0.01).
			if (roll < 1.0E-4F) {
				this.cooldown = 0;
				this.soundManager.play(new EntityAmbientSound(this.entity, SoundEvents.AMBIENT_ULTRA_RARE));
			} else if (roll < 0.001F) {
				this.cooldown = 0;
				this.soundManager.play(new EntityAmbientSound(this.entity, SoundEvents.AMBIENT_RARE));
			} else if (roll < 0.01F) {
				this.cooldown = 0;
				this.soundManager.play(new EntityAmbientSound(this.entity, SoundEvents.AMBIENT_ADDITION));
			}
		}
	}
}

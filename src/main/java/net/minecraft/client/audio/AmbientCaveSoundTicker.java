/*
 * Rolls one random float per tick while the account is in an ambient area and the cooldown is at
 * or below zero. Each roll plays at most one of three ambient sounds, picked by rarity.
 */
package net.minecraft.client.audio;

import haru.love.Account;
import haru.love.SoundEvents;

public class AmbientCaveSoundTicker implements Tickable {
	private final Account world;
	private final SoundManagerAccess soundManager;
	private int cooldown = 0;

	public AmbientCaveSoundTicker(Account world, SoundManagerAccess soundManager) {
		super();
		this.world = world;
		this.soundManager = soundManager;
	}

	@Override
	public void tick() {
		this.cooldown--;
		if (this.cooldown <= 0 && this.world.isInAmbientArea()) {
			float f = this.world.world.random.nextFloat();
			// The thresholds nest, so per tick the ultra rare sound plays 0.01% of the time (below
			// 1.0E-4), the rare one 0.09% (1.0E-4 to 0.001) and the addition 0.9% (0.001 to 0.01).
			if (f < 1.0E-4F) {
				this.cooldown = 0;
				this.soundManager.play(new EntityAmbientSound(this.world, SoundEvents.AMBIENT_ULTRA_RARE));
			} else if (f < 0.001F) {
				this.cooldown = 0;
				this.soundManager.play(new EntityAmbientSound(this.world, SoundEvents.AMBIENT_RARE));
			} else if (f < 0.01F) {
				this.cooldown = 0;
				this.soundManager.play(new EntityAmbientSound(this.world, SoundEvents.AMBIENT_ADDITION));
			}
		}
	}
}

/*
 * Looping ambient sound whose volume follows a fade level that rises by 1 per tick inside the
 * ambient area and falls by 2 outside, capped at 40.
 */
package net.minecraft.client.audio;

import haru.love.Account;
import haru.love.SoundCategory;
import haru.love.SoundEvents;

public class FadingAmbientSound extends StoppableSound {
	private final Account entity;
	private int fadeLevel;

	public FadingAmbientSound(Account entity) {
		super(SoundEvents.AMBIENT_LOOP, SoundCategory.AMBIENT);
		this.entity = entity;
		this.looping = true;
		this.delay = 0;
		this.volume = 1.0F;
		this.stopped = true;
		this.relative = true;
	}

	@Override
	public void tick() {
		if (!this.entity.removed && this.fadeLevel >= 0) {
			if (this.entity.isInAmbientArea()) {
				this.fadeLevel++;
			} else {
				this.fadeLevel -= 2;
			}

			this.fadeLevel = Math.min(this.fadeLevel, 40);
			// Volume is fadeLevel/40 clamped to 0..1. Starting from 40 outside the area, it
			// reaches 0 after 20 ticks, drops to -2 on the 21st and stops on the 22nd.
			this.volume = Math.max(0.0F, Math.min(this.fadeLevel / 40.0F, 1.0F));
		} else {
			this.stop();
		}
	}
}

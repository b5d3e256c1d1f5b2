/*
 * Looping ambient sound whose volume is fadeTicks/40 clamped to 0..1; fadeIn and fadeOut set the
 * direction, and it stops once fadeTicks falls below 0.
 */
package net.minecraft.client.audio;

import haru.love.MathHelper;
import haru.love.SoundCategory;
import haru.love.SoundHolder;

public class BiomeFadeSound extends StoppableSound {
	private int fadeStep;
	private int fadeTicks;

	public BiomeFadeSound(SoundHolder soundHolder) {
		super(soundHolder, SoundCategory.AMBIENT);
		this.looping = true;
		this.delay = 0;
		this.volume = 1.0F;
		this.relative = true;
	}

	@Override
	public void tick() {
		// This check runs before the step, so stopping comes one tick after fadeTicks turns
		// negative.
		if (this.fadeTicks < 0) {
			this.stop();
		}

		this.fadeTicks += this.fadeStep;
		this.volume = MathHelper.clamp(this.fadeTicks / 40.0F, 0.0F, 1.0F);
	}

	public void fadeOut() {
		// Capping at 40 makes the fade audible at once, even if fadeTicks climbed past 40 while
		// fading in.
		this.fadeTicks = Math.min(this.fadeTicks, 40);
		this.fadeStep = -1;
	}

	public void fadeIn() {
		this.fadeTicks = Math.max(0, this.fadeTicks);
		this.fadeStep = 1;
	}
}

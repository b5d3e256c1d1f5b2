/*
 * One-shot, non-looping ambient sound tied to an account; each tick it stops itself once that
 * account is removed or is no longer in the ambient area.
 */
package net.minecraft.client.audio;

import haru.love.Account;
import haru.love.SoundCategory;
import haru.love.SoundHolder;

public class EntityAmbientSound extends StoppableSound {
	private final Account entity;

	protected EntityAmbientSound(Account entity, SoundHolder soundHolder) {
		super(soundHolder, SoundCategory.AMBIENT);
		this.entity = entity;
		this.looping = false;
		this.delay = 0;
		this.volume = 1.0F;
		this.stopped = true;
		this.relative = true;
	}

	@Override
	public void tick() {
		if (this.entity.removed || !this.entity.isInAmbientArea()) {
			this.stop();
		}
	}
}

/*
 * Base for tickable sounds that end themselves: a subclass calls stop from tick, and from then on
 * isFinished reports true.
 */
package net.minecraft.client.audio;

import haru.love.SoundCategory;
import haru.love.SoundHolder;

public abstract class StoppableSound extends BaseSoundInstance implements TickableSoundInstance {
	private boolean finished;

	protected StoppableSound(SoundHolder holder, SoundCategory soundCategory) {
		super(holder, soundCategory);
	}

	@Override
	public boolean isFinished() {
		return this.finished;
	}

	protected final void stop() {
		// Looping is cleared as well, so a finished sound no longer loops.
		this.finished = true;
		this.looping = false;
	}
}

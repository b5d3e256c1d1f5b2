/*
 * Loop played while the player is toggled; when the toggle turns off, tick starts a FadingInSound
 * in its place and stops this one.
 */
package net.minecraft.client.audio;

import haru.love.Player;
import haru.love.SoundCategory;
import haru.love.SoundEvents;

public class FadingOutSound extends PlayerPositionedSound {
	public FadingOutSound(Player player) {
		super(player, SoundEvents.FADING_OUT_LOOP, SoundCategory.NEUTRAL);
		this.delay = 0;
	}

	@Override
	protected StoppableSound createFadeCounterpart() {
		return new FadingInSound(this.player);
	}

	@Override
	protected boolean shouldSwitch() {
		return !this.player.isToggled();
	}
}

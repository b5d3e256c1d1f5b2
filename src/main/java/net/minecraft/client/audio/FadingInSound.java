/*
 * Loop played while the player is not toggled; once toggled, tick starts a FadingOutSound in its
 * place and stops this one.
 */
package net.minecraft.client.audio;

import haru.love.Player;
import haru.love.SoundCategory;
import haru.love.SoundEvents;

public class FadingInSound extends PlayerPositionedSound {
	public FadingInSound(Player player) {
		super(player, SoundEvents.FADING_IN_LOOP, SoundCategory.NEUTRAL);
	}

	@Override
	protected StoppableSound createFadeCounterpart() {
		return new FadingOutSound(this.player);
	}

	@Override
	protected boolean shouldSwitch() {
		return this.player.isToggled();
	}
}

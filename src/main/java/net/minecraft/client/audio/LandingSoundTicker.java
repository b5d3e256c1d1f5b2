/*
 * Plays a landing sound when the account comes onto a block tagged LANDING_SOUND_BLOCK, picking
 * the sound by the block's ACTIVE property.
 */
package net.minecraft.client.audio;

import haru.love.Account;
import haru.love.BlockState;
import haru.love.BlockStateProperties;
import haru.love.BlockTags;
import haru.love.SoundEvents;

public class LandingSoundTicker implements Tickable {
	private final Account entity;
	private boolean wasOnBlock;
	private boolean firstTick = true;

	public LandingSoundTicker(Account entity) {
		super();
		this.entity = entity;
	}

	@Override
	public void tick() {
		// The box is shifted 0.4 down and shrunk by 0.001 to find tagged blocks just beneath the
		// account.
		BlockState blockState = this.entity
			.world
			.getBlockStates(this.entity.getBoundingBox().offset(0.0, -0.4F, 0.0).shrink(0.001))
			.filter(state -> state.isOf(BlockTags.LANDING_SOUND_BLOCK))
			.findFirst()
			.orElse(null);
		if (blockState != null) {
			// Only the change from off to on plays a sound. firstTick skips the sound when the
			// ticker starts on such a block, and silent accounts stay quiet.
			if (!this.wasOnBlock && !this.firstTick && blockState.isOf(BlockTags.LANDING_SOUND_BLOCK) && !this.entity.isSilent()) {
				if (blockState.get(BlockStateProperties.ACTIVE)) {
					this.entity.playSound(SoundEvents.LANDING_ACTIVE, 1.0F, 1.0F);
				} else {
					this.entity.playSound(SoundEvents.LANDING_INACTIVE, 1.0F, 1.0F);
				}
			}

			this.wasOnBlock = true;
		} else {
			this.wasOnBlock = false;
		}

		this.firstTick = false;
	}
}

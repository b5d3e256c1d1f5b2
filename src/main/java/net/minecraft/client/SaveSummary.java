/*
 * Takes a one-time snapshot of session details from a game, an account and a profile cache, and
 * exposes them through read-only getters. Every value is computed in the constructor, so later
 * changes to the cache are not reflected.
 */
package net.minecraft.client;

import haru.love.SaveSummaryInfo;
import haru.love.ProfileCache;
import haru.love.CachedProfile;
import haru.love.Game;
import haru.love.Account;

import java.util.UUID;

public class SaveSummary implements SaveSummaryInfo {
	private final int playerCount;
	private final boolean available;
	private final String version;
	private final String sourceName;
	private final UUID id;

	public SaveSummary(Game game, Account account, ProfileCache profileCache) {
	      this.playerCount = profileCache.getProfiles().size();
	      // Available is true only when the cache's connection is not local.
	      this.available = !profileCache.getConnection().isLocal();
	      this.version = game.getVersionInfo().getVersion();
	      // The account's UUID is looked up in the cache; if no profile is found, the name falls
	      // back to a fixed placeholder.
	      CachedProfile cachedProfile = profileCache.getProfile(account.getUuid());
	      if (cachedProfile != null) {
	         this.sourceName = cachedProfile.getGameProfile().getName();
	      } else {
	         this.sourceName = "unknown";
	      }

	      this.id = profileCache.getId();
	}

	@Override
	public int getPlayerCount() {
		return this.playerCount;
	}

	@Override
	public boolean isAvailable() {
		return this.available;
	}

	@Override
	public String getVersion() {
		return this.version;
	}

	@Override
	public String getSourceName() {
		return this.sourceName;
	}

	@Override
	public UUID getId() {
		return this.id;
	}
}

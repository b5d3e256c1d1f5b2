// Stand-in for the host's cached player profile.
package haru.love;

import java.util.UUID;

public class CachedProfile {
  private final GameProfile gameProfile;

  public CachedProfile(UUID id, String name) {
    this.gameProfile = new GameProfile(id, name);
  }

  public GameProfile getGameProfile() {
    return this.gameProfile;
  }

  public static class GameProfile {
    private final UUID id;
    private final String name;

    GameProfile(UUID id, String name) {
      this.id = id;
      this.name = name;
    }

    public UUID getId() {
      return this.id;
    }

    public String getName() {
      return this.name;
    }
  }
}

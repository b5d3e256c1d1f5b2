// Stand-in for the host's profile cache of a save: its id, its connection and the profiles in it.
package haru.love;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ProfileCache {
  private final UUID id;
  private final Connection connection;
  private final Map<UUID, CachedProfile> profiles = new LinkedHashMap<>();

  public ProfileCache(UUID id, boolean local) {
    this.id = id;
    this.connection = new Connection(local);
  }

  public void add(CachedProfile profile) {
    this.profiles.put(profile.getGameProfile().getId(), profile);
  }

  public Collection<CachedProfile> getProfiles() {
    return this.profiles.values();
  }

  @Nullable
  public CachedProfile getProfile(UUID id) {
    return this.profiles.get(id);
  }

  public Connection getConnection() {
    return this.connection;
  }

  public UUID getId() {
    return this.id;
  }

  public static class Connection {
    private final boolean local;

    Connection(boolean local) {
      this.local = local;
    }

    public boolean isLocal() {
      return this.local;
    }
  }
}

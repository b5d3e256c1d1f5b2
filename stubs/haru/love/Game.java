// Stand-in for the host's game: its version.
package haru.love;

public class Game {
  private final VersionInfo versionInfo;

  public Game(String version) {
    this.versionInfo = new VersionInfo(version);
  }

  public VersionInfo getVersionInfo() {
    return this.versionInfo;
  }

  public static class VersionInfo {
    private final String version;

    VersionInfo(String version) {
      this.version = version;
    }

    public String getVersion() {
      return this.version;
    }
  }
}

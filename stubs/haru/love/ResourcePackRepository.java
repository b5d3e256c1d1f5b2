// Stand-in for the host's resource pack repository: the packs in a folder, with an asset index.
package haru.love;

import java.io.File;

public class ResourcePackRepository {
  private final File directory;
  @Nullable
  private final String assetIndex;

  public ResourcePackRepository(File directory, @Nullable String assetIndex) {
    this.directory = directory;
    this.assetIndex = assetIndex;
  }

  @Override
  public String toString() {
    return this.getClass().getSimpleName() + "(" + this.directory + ", index " + this.assetIndex + ")";
  }
}

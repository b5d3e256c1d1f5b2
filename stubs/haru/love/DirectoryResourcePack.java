// Stand-in for the host's folder resource pack: a repository with no asset index.
package haru.love;

import java.io.File;

public class DirectoryResourcePack extends ResourcePackRepository {
  public DirectoryResourcePack(File directory) {
    super(directory, null);
  }
}

// Stand-in for the host's resource manager: resources are files under one folder.
package haru.love;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class ResourceManager {
  private final Path root;

  public ResourceManager(Path root) {
    this.root = root;
  }

  public Resource getResource(ResourceLocation location) throws IOException {
    return new Resource(Files.newInputStream(this.root.resolve(location.getPath())));
  }
}

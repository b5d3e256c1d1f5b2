// Stand-in for the host's resource location: a resource's path, also used as its id.
package haru.love;

public class ResourceLocation {
  private final String path;

  public ResourceLocation(String path) {
    this.path = path;
  }

  public String getPath() {
    return this.path;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ResourceLocation other && other.path.equals(this.path);
  }

  @Override
  public int hashCode() {
    return this.path.hashCode();
  }

  @Override
  public String toString() {
    return this.path;
  }
}

// Stand-in for the host's sound event holder: the sound's resource location.
package haru.love;

public class SoundHolder {
  private final ResourceLocation location;

  public SoundHolder(ResourceLocation location) {
    this.location = location;
  }

  public ResourceLocation getLocation() {
    return this.location;
  }

  @Override
  public String toString() {
    return this.location.toString();
  }
}

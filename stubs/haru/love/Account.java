// Stand-in for the host's client-side entity of an account: its world, position and sounds.
package haru.love;

import java.util.UUID;

import net.minecraft.client.GameClient;
import net.minecraft.client.audio.BaseSoundInstance;

public class Account {
  public final World world;
  public boolean removed;
  private final UUID uuid;
  private boolean silent;
  private double x;
  private double y;
  private double z;

  public Account(World world, UUID uuid) {
    this.world = world;
    this.uuid = uuid;
  }

  public UUID getUuid() {
    return this.uuid;
  }

  public void setPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public double getX() {
    return this.x;
  }

  public double getY() {
    return this.y;
  }

  public double getZ() {
    return this.z;
  }

  public double getEyeY() {
    return this.y + 1.62D;
  }

  public Box getBoundingBox() {
    return new Box(this.x - 0.3D, this.y, this.z - 0.3D, this.x + 0.3D, this.y + 1.8D, this.z + 0.3D);
  }

  /** In the dark: neither sky nor block light reaches the eyes. */
  public boolean isInAmbientArea() {
    BlockPos eyes = new BlockPos(this.x, this.getEyeY(), this.z);
    return this.world.getLight(LightType.SKY, eyes) == 0 && this.world.getLight(LightType.BLOCK, eyes) == 0;
  }

  public boolean isSilent() {
    return this.silent;
  }

  public void setSilent(boolean silent) {
    this.silent = silent;
  }

  /** Plays a one-shot sound at this entity through the client's sound handler. */
  public void playSound(SoundHolder sound, float volume, float pitch) {
    GameClient.getInstance().getSoundHandler().play(new BaseSoundInstance(sound, SoundCategory.NEUTRAL) {
      {
        this.volume = volume;
        this.pitch = pitch;
        this.x = (float) Account.this.x;
        this.y = (float) Account.this.y;
        this.z = (float) Account.this.z;
      }
    });
  }
}

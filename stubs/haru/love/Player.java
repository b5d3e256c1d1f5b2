// Stand-in for the host's client player: velocity and the states the player sounds read.
package haru.love;

import java.util.UUID;

public class Player extends Account {
  private double[] velocity = {0.0D, 0.0D, 0.0D};
  private boolean toggled;
  private boolean highPitch;
  private boolean dead;

  public Player(World world, UUID uuid) {
    super(world, uuid);
  }

  public double[] getVelocity() {
    return this.velocity;
  }

  public void setVelocity(double x, double y, double z) {
    this.velocity = new double[] {x, y, z};
  }

  public boolean isToggled() {
    return this.toggled;
  }

  public void setToggled(boolean toggled) {
    this.toggled = toggled;
  }

  public boolean hasHighPitch() {
    return this.highPitch;
  }

  public void setHighPitch(boolean highPitch) {
    this.highPitch = highPitch;
  }

  public boolean isDead() {
    return this.dead;
  }

  public void setDead(boolean dead) {
    this.dead = dead;
  }
}

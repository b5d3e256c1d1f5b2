// Stand-in for the host's axis-aligned box.
package haru.love;

/**
 * Unlike the game's box, whose constructor sorts each axis pair into min and max, this record
 * keeps the values as given, so shrink can leave min above max.
 */
public record Box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
  public Box offset(double x, double y, double z) {
    return new Box(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
  }

  public Box shrink(double amount) {
    return new Box(this.minX + amount, this.minY + amount, this.minZ + amount,
            this.maxX - amount, this.maxY - amount, this.maxZ - amount);
  }
}

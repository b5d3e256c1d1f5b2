// Stand-in for the host's block position.
package haru.love;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BlockPos {
  protected int x;
  protected int y;
  protected int z;

  public BlockPos(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public BlockPos(double x, double y, double z) {
    this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
  }

  public int getX() {
    return this.x;
  }

  public int getY() {
    return this.y;
  }

  public int getZ() {
    return this.z;
  }

  public BlockPos immutable() {
    return new BlockPos(this.x, this.y, this.z);
  }

  /** Every position in the box between the two corners, inclusive. */
  public static Iterable<BlockPos> iterateBetween(int x0, int y0, int z0, int x1, int y1, int z1) {
    // This stub collects a new immutable position for every cell, whereas the game's iteration
    // reuses one mutable position, so callers there must call immutable() to keep a position.
    List<BlockPos> all = new ArrayList<>();
    for (int x = x0; x <= x1; ++x) {
      for (int y = y0; y <= y1; ++y) {
        for (int z = z0; z <= z1; ++z) {
          all.add(new BlockPos(x, y, z));
        }
      }
    }
    return all;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BlockPos p && p.x == this.x && p.y == this.y && p.z == this.z;
  }

  @Override
  public int hashCode() {
    return Objects.hash(this.x, this.y, this.z);
  }

  @Override
  public String toString() {
    return "(" + this.x + ", " + this.y + ", " + this.z + ")";
  }
}

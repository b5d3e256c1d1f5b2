// Stand-in for the host's chunk position.
package haru.love;

public class ChunkPos {
  public final int x;
  public final int z;

  public ChunkPos(int x, int z) {
    this.x = x;
    this.z = z;
  }

  public int getMinBlockX() {
    return this.x << 4;
  }

  public int getMinBlockZ() {
    return this.z << 4;
  }

  public BlockPos getWorldPosition() {
    return new BlockPos(getMinBlockX(), 0, getMinBlockZ());
  }
}

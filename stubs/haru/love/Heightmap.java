// Stand-in for the host's heightmap: per column, one above the highest counted block.
package haru.love;

public class Heightmap {
  private final HeightmapType type;
  private final int[] heights = new int[256];

  public Heightmap(HeightmapType type) {
    this.type = type;
  }

  /** Raises the column to y + 1 when the state counts and lies above it; true if it rose. */
  public boolean update(int x, int y, int z, BlockState state) {
    int index = (x & 15) + (z & 15) * 16;
    if (y >= this.heights[index] && this.type.isOpaque().test(state)) {
      this.heights[index] = y + 1;
      return true;
    }
    return false;
  }

  public int getFirstAvailable(int x, int z) {
    return this.heights[(x & 15) + (z & 15) * 16];
  }
}

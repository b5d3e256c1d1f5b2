// Stand-in for the host's block bounding box, inclusive on both corners.
package haru.love;

public class BoundingBox {
  public final int minX;
  public final int minY;
  public final int minZ;
  public final int maxX;
  public final int maxY;
  public final int maxZ;

  public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
    this.minX = minX;
    this.minY = minY;
    this.minZ = minZ;
    this.maxX = maxX;
    this.maxY = maxY;
    this.maxZ = maxZ;
  }

  public boolean isInside(BlockPos pos) {
    return pos.getX() >= this.minX && pos.getX() <= this.maxX && pos.getY() >= this.minY
            && pos.getY() <= this.maxY && pos.getZ() >= this.minZ && pos.getZ() <= this.maxZ;
  }
}

// Stand-in for the host's structure piece: one box of a structure.
package haru.love;

public class StructurePiece {
  private final BoundingBox boundingBox;

  public StructurePiece(BoundingBox boundingBox) {
    this.boundingBox = boundingBox;
  }

  public BoundingBox getBoundingBox() {
    return this.boundingBox;
  }

  /** True when the piece lies within margin blocks of the chunk. */
  public boolean isValid(ChunkPos chunk, int margin) {
    return this.boundingBox.maxX >= chunk.getMinBlockX() - margin
            && this.boundingBox.minX <= chunk.getMinBlockX() + 15 + margin
            && this.boundingBox.maxZ >= chunk.getMinBlockZ() - margin
            && this.boundingBox.minZ <= chunk.getMinBlockZ() + 15 + margin;
  }
}

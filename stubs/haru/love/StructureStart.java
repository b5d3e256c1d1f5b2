// Stand-in for the host's structure start: the pieces of one placed structure.
package haru.love;

import java.util.List;

public class StructureStart {
  public static final StructureStart INVALID = new StructureStart(null, List.of());

  private final StructureFeature feature;
  private final List<StructurePiece> pieces;

  public StructureStart(StructureFeature feature, List<StructurePiece> pieces) {
    this.feature = feature;
    this.pieces = pieces;
  }

  public StructureFeature getFeature() {
    return this.feature;
  }

  public List<StructurePiece> getPieces() {
    return this.pieces;
  }

  public boolean isValid() {
    return !this.pieces.isEmpty();
  }

  /** The box around all pieces. */
  public BoundingBox getBoundingBox() {
    // With no pieces, as for INVALID, this gives a box of zeros, whereas the game's structure
    // start throws an IllegalStateException.
    return new BoundingBox(
            this.pieces.stream().mapToInt(p -> p.getBoundingBox().minX).min().orElse(0),
            this.pieces.stream().mapToInt(p -> p.getBoundingBox().minY).min().orElse(0),
            this.pieces.stream().mapToInt(p -> p.getBoundingBox().minZ).min().orElse(0),
            this.pieces.stream().mapToInt(p -> p.getBoundingBox().maxX).max().orElse(0),
            this.pieces.stream().mapToInt(p -> p.getBoundingBox().maxY).max().orElse(0),
            this.pieces.stream().mapToInt(p -> p.getBoundingBox().maxZ).max().orElse(0));
  }
}

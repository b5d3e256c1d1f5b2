// Stand-in for the host's structure manager: the structure starts placed in the world.
package haru.love;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class StructureManager {
  private final List<StructureStart> starts = new ArrayList<>();

  public void addStart(StructureStart start) {
    this.starts.add(start);
  }

  /** The starts of that feature whose box reaches into the section's chunk. */
  public Stream<StructureStart> getAllStarts(SectionPos section, StructureFeature feature) {
    ChunkPos chunk = new ChunkPos(section.x(), section.z());
    return this.starts.stream().filter(s -> s.getFeature() == feature)
            .filter(s -> s.getPieces().stream().anyMatch(p -> p.isValid(chunk, 0)));
  }

  /**
   * The start of that feature at the position: inside one of its pieces when insidePiece is
   * set, else anywhere inside its whole box; INVALID when there is none.
   */
  public StructureStart getStructureAt(BlockPos pos, boolean insidePiece, StructureFeature feature) {
    return this.starts.stream().filter(s -> s.getFeature() == feature)
            .filter(s -> insidePiece
                    ? s.getPieces().stream().anyMatch(p -> p.getBoundingBox().isInside(pos))
                    : s.getBoundingBox().isInside(pos))
            .findFirst().orElse(StructureStart.INVALID);
  }
}

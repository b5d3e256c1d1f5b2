// Stand-in for the host's heightmap kinds, each with the blocks it counts.
package haru.love;

import java.util.function.Predicate;

public enum HeightmapType {
  /** Counts solid blocks only, so it stops at the floor under fluids. */
  OCEAN_FLOOR_WG(BlockState::blocksMotion),
  /** Counts every block but air. */
  WORLD_SURFACE_WG(state -> !state.isAir());

  private final Predicate<BlockState> opaque;

  HeightmapType(Predicate<BlockState> opaque) {
    this.opaque = opaque;
  }

  public Predicate<BlockState> isOpaque() {
    return this.opaque;
  }
}

package haru.love;

/** How a jigsaw piece meets the terrain: rigid pieces have the ground blended up to them. */
public enum TerrainAdjustment {
  RIGID,
  TERRAIN_MATCHING;

  public TerrainAdjustment getType() {
    return this;
  }
}

package haru.love;

import java.util.List;

/** A jigsaw structure's piece, with how it meets the terrain and where it joins others. */
public class JigsawStructureStart extends StructurePiece {
  private final TerrainAdjustment terrainAdjustment;
  private final int groundLevelDelta;
  private final List<JigsawJunction> junctions;

  public JigsawStructureStart(BoundingBox boundingBox, TerrainAdjustment terrainAdjustment,
                              int groundLevelDelta, List<JigsawJunction> junctions) {
    super(boundingBox);
    this.terrainAdjustment = terrainAdjustment;
    this.groundLevelDelta = groundLevelDelta;
    this.junctions = junctions;
  }

  public TerrainAdjustment getTerrainAdjustment() {
    return this.terrainAdjustment;
  }

  /** How far above the box's bottom the ground meets the piece. */
  public int getGroundLevelDelta() {
    return this.groundLevelDelta;
  }

  public List<JigsawJunction> getJunctions() {
    return this.junctions;
  }
}

// Stand-in for the host's block list.
package haru.love;

public final class Blocks {
  public static final Block AIR = new Block("air", false);
  public static final Block STONE = new Block("stone", true);
  public static final Block WATER = new Block("water", false);
  public static final Block BEDROCK = new Block("bedrock", true);
  public static final Block GRASS_BLOCK = new Block("grass_block", true);
  public static final Block DIRT = new Block("dirt", true);
  public static final Block SENSOR = new Block("sensor", true, BlockStateProperties.ACTIVE);

  private Blocks() {
  }
}

// Stand-in for the host's generation region: one chunk, its biomes and the entities added to it.
package haru.love;

import java.util.ArrayList;
import java.util.List;

public class WorldGenRegion implements WorldGenLevel {
  private final long seed;
  private final BiomeSource biomeSource;
  private final ChunkAccess chunk;
  private final List<String> entities = new ArrayList<>();

  public WorldGenRegion(long seed, BiomeSource biomeSource, ChunkAccess chunk) {
    this.seed = seed;
    this.biomeSource = biomeSource;
    this.chunk = chunk;
  }

  @Override
  public long getSeed() {
    return this.seed;
  }

  public int getChunkX() {
    return this.chunk.getPos().x;
  }

  public int getChunkZ() {
    return this.chunk.getPos().z;
  }

  public Biome getBiome(BlockPos pos) {
    return this.biomeSource.getBiome(pos.getX() >> 2, pos.getY() >> 2, pos.getZ() >> 2);
  }

  /** The y of the highest block of that kind in the column, -1 when there is none. */
  public int getHeight(HeightmapType type, int x, int z) {
    return this.chunk.getHeight(type, x, z);
  }

  public void addFreshEntity(String type, BlockPos pos) {
    this.entities.add(type + " at " + pos);
  }

  public List<String> getEntities() {
    return this.entities;
  }
}

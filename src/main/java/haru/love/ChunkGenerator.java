package haru.love;

import java.util.List;

/** The base of the chunk generators: what the world asks of one while chunks are generated. */
public abstract class ChunkGenerator {
  protected final BiomeSource biomeSource;

  /**
   * @param runtimeBiomeSource the biome source the world reads at run time
   * @param structureSettings the structures this generator may place
   */
  protected ChunkGenerator(BiomeSource biomeSource, BiomeSource runtimeBiomeSource,
                           List<StructureFeature> structureSettings, long seed) {
    this.biomeSource = biomeSource;
  }

  protected abstract Codec<? extends ChunkGenerator> codec();

  public abstract ChunkGenerator withSeed(long seed);

  public abstract int getBaseHeight(int x, int z, HeightmapType types);

  public abstract BlockColumn getBaseColumn(int x, int z);

  public abstract void buildSurface(WorldGenRegion sw, ChunkAccess chunk);

  public abstract void fillFromNoise(WorldGenLevel world, StructureManager structures,
                                     ChunkAccess chunk);

  public abstract int getGenDepth();

  public abstract int getSeaLevel();

  public abstract void placeStructures(WorldGenRegion worldGenRegion);

  /** The biome's own spawn list for the category. */
  public List<SpawnerData> getMobsAt(Biome biome, StructureManager structureManager,
                                     MobCategory mobCategory, BlockPos blockPos) {
    return biome.getMobs(mobCategory);
  }
}

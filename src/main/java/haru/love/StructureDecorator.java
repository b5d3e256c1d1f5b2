package haru.love;

import java.util.List;
import java.util.Random;

/** Places a chunk's first mobs while its region is generated. */
public final class StructureDecorator {
  private StructureDecorator() {
  }

  /** Spawns one group of the biome's creatures, picked by weight, on the chunk's surface. */
  public static void generate(WorldGenRegion region, Biome biome, int chunkX, int chunkZ,
                              Random random) {
    List<SpawnerData> creatures = biome.getMobs(MobCategory.CREATURE);
    int total = creatures.stream().mapToInt(SpawnerData::weight).sum();
    if (total <= 0) {
      return;
    }
    int pick = random.nextInt(total);
    SpawnerData chosen = creatures.get(0);
    for (SpawnerData entry : creatures) {
      pick -= entry.weight();
      if (pick < 0) {
        chosen = entry;
        break;
      }
    }
    int count = chosen.minCount() + random.nextInt(1 + chosen.maxCount() - chosen.minCount());
    for (int i = 0; i < count; ++i) {
      int x = random.nextInt(16);
      int z = random.nextInt(16);
      int y = region.getHeight(HeightmapType.WORLD_SURFACE_WG, x, z) + 1;
      region.addFreshEntity(chosen.type(), new BlockPos((chunkX << 4) + x, y, (chunkZ << 4) + z));
    }
  }
}

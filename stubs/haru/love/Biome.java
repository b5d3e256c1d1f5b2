// Stand-in for the host's biome: terrain depth and scale, surface blocks, spawns and ambience.
package haru.love;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

public class Biome {
  private static final Map<String, Biome> BY_NAME = new LinkedHashMap<>();

  public static final Biome PLAINS = new Biome("plains", 0.125F, 0.05F)
          .mobs(MobCategory.CREATURE, List.of(new SpawnerData("sheep", 12, 2, 4),
                  new SpawnerData("cow", 8, 2, 4)))
          .mobs(MobCategory.MONSTER, List.of(new SpawnerData("zombie", 100, 2, 4)))
          .loop(SoundEvents.AMBIENT_LOOP)
          .mood(new AmbientMoodSettings(SoundEvents.AMBIENT_RARE, 0.0011D))
          .additions(new AmbientAdditionsSettings(SoundEvents.AMBIENT_ADDITION, 8, 6000, 2.0D));
  public static final Biome OCEAN = new Biome("ocean", -1.0F, 0.1F)
          .mobs(MobCategory.MONSTER, List.of(new SpawnerData("drowned", 100, 1, 1)))
          .loop(SoundEvents.UNDERWATER_AMBIENT);
  public static final Biome SWAMP = new Biome("swamp", -0.2F, 0.1F)
          .mobs(MobCategory.CREATURE, List.of(new SpawnerData("frog", 10, 2, 5)))
          .mobs(MobCategory.MONSTER, List.of(new SpawnerData("slime", 1, 1, 1)))
          .loop(SoundEvents.NIGHT_AMBIENT);

  private final String name;
  private final float depth;
  private final float scale;
  private final Map<MobCategory, List<SpawnerData>> mobs = new EnumMap<>(MobCategory.class);
  private Optional<SoundHolder> loopSound = Optional.empty();
  private Optional<AmbientMoodSettings> moodSettings = Optional.empty();
  private Optional<AmbientAdditionsSettings> additionsSettings = Optional.empty();

  public Biome(String name, float depth, float scale) {
    this.name = name;
    this.depth = depth;
    this.scale = scale;
    BY_NAME.put(name, this);
  }

  public static Biome byName(String name) {
    Biome biome = BY_NAME.get(name);
    if (biome == null) {
      throw new IllegalArgumentException("Unknown biome " + name);
    }
    return biome;
  }

  public Biome mobs(MobCategory category, List<SpawnerData> list) {
    this.mobs.put(category, list);
    return this;
  }

  public Biome loop(SoundHolder sound) {
    this.loopSound = Optional.of(sound);
    return this;
  }

  public Biome mood(AmbientMoodSettings settings) {
    this.moodSettings = Optional.of(settings);
    return this;
  }

  public Biome additions(AmbientAdditionsSettings settings) {
    this.additionsSettings = Optional.of(settings);
    return this;
  }

  public String getName() {
    return this.name;
  }

  public float getDepth() {
    return this.depth;
  }

  public float getScale() {
    return this.scale;
  }

  public List<SpawnerData> getMobs(MobCategory category) {
    return this.mobs.getOrDefault(category, List.of());
  }

  public Optional<SoundHolder> getLoopSound() {
    return this.loopSound;
  }

  public Optional<AmbientMoodSettings> getMoodSettings() {
    return this.moodSettings;
  }

  public Optional<AmbientAdditionsSettings> getAdditionsSettings() {
    return this.additionsSettings;
  }

  /**
   * The surface builder: from maxY down, the first solid block under air or fluid becomes grass
   * (dirt below sea level) and the next few blocks, more where the noise is high, dirt.
   */
  public void applyBiomes(Random random, ChunkAccess chunk, int x, int z, int maxY, double noise,
          BlockState solid, BlockState fluid, int seaLevel, long seed) {
    // The fluid and seed arguments are not used here, and the top and under blocks are fixed as
    // grass and dirt. In the game, the biome's surface settings choose those blocks, and the
    // default builder puts the fluid into air below sea level.
    int depth = (int) (noise / 3.0D + 3.0D + random.nextDouble() * 0.25D);
    MutableBlockPos pos = new MutableBlockPos();
    int run = -1;
    for (int y = maxY; y >= 0; --y) {
      BlockState state = chunk.getBlockState(pos.set(x & 15, y, z & 15));
      if (state != solid) {
        run = -1;
      } else if (run == -1) {
        run = depth;
        chunk.setBlockState(pos, (y >= seaLevel - 1 ? Blocks.GRASS_BLOCK : Blocks.DIRT)
                .defaultBlockState(), false);
      } else if (run > 0) {
        --run;
        chunk.setBlockState(pos, Blocks.DIRT.defaultBlockState(), false);
      }
    }
  }

  @Override
  public String toString() {
    return this.name;
  }
}

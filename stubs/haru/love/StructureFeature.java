// Stand-in for the host's structure types with their own spawn lists.
package haru.love;

import java.util.List;

public final class StructureFeature {
  public static final StructureFeature SWAMP_HUT = new StructureFeature("swamp_hut",
          List.of(new SpawnerData("witch", 1, 1, 1)), List.of(new SpawnerData("cat", 1, 1, 1)));
  public static final StructureFeature PILLAGER_OUTPOST = new StructureFeature("pillager_outpost",
          List.of(new SpawnerData("pillager", 1, 1, 1)), List.of());
  public static final StructureFeature OCEAN_MONUMENT = new StructureFeature("monument",
          List.of(new SpawnerData("guardian", 1, 2, 4)), List.of());
  /**
   * Lists only blazes, whereas Minecraft's nether fortress also spawns wither skeletons,
   * skeletons, zombified piglins and magma cubes.
   */
  public static final StructureFeature NETHER_BRIDGE = new StructureFeature("fortress",
          List.of(new SpawnerData("blaze", 10, 2, 3)), List.of());
  public static final List<StructureFeature> STRUCTURES =
          List.of(SWAMP_HUT, PILLAGER_OUTPOST, OCEAN_MONUMENT, NETHER_BRIDGE);

  private final String name;
  private final List<SpawnerData> specialMonsters;
  private final List<SpawnerData> specialCreatures;

  private StructureFeature(String name, List<SpawnerData> monsters, List<SpawnerData> creatures) {
    this.name = name;
    this.specialMonsters = monsters;
    this.specialCreatures = creatures;
  }

  public List<SpawnerData> getSpecialMonsters() {
    return this.specialMonsters;
  }

  public List<SpawnerData> getSpecialCreatures() {
    return this.specialCreatures;
  }

  @Override
  public String toString() {
    return this.name;
  }
}

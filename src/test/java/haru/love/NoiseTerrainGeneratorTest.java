/*
 * Checks NoiseTerrainGenerator on chunk 0,0: what fillFromNoise and buildSurface place, that
 * getBaseHeight and getBaseColumn agree with a filled chunk, that the output follows the seed,
 * which mob lists getMobsAt gives inside and outside a structure piece, that the codec and
 * withSeed keep seed and settings, and how the vertical cell size and the mob-generation flag act.
 * Each test builds its generator, chunk and region through the helpers, and comparisons between
 * runs go through the blocks fingerprint rather than whole chunks.
 */
package haru.love;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class NoiseTerrainGeneratorTest {
  /**
   * generator() hands each generator BIOMES.withSeed(seed), while fill() and the other regions are
   * built on BIOMES itself.
   */
  private static final BiomeSource BIOMES = new BiomeSource(5L, List.of(Biome.PLAINS, Biome.OCEAN, Biome.SWAMP));

  private static NoiseTerrainGenerator generator(long seed, GeneratorSettings settings) {
    // The preset comes as a supplier returning the same object on each call, the Supplier form the
    // GeneratorSettings codec reads and writes.
    return new NoiseTerrainGenerator(BIOMES.withSeed(seed), seed, () -> settings);
  }

  /**
   * A fresh chunk at 0,0 and an empty StructureManager, so no structure start touches the terrain;
   * the region gets the same seed as the generator.
   */
  private static ProtoChunk fill(NoiseTerrainGenerator generator, long seed) {
    ProtoChunk chunk = new ProtoChunk(new ChunkPos(0, 0));
    generator.fillFromNoise(new WorldGenRegion(seed, BIOMES, chunk), new StructureManager(), chunk);
    return chunk;
  }

  /**
   * Fingerprint of a chunk: the WORLD_SURFACE_WG height on the diagonal at x = z = 0, 3, 6, 9, 12
   * and 15, each followed by a comma, so six numbers stand for the chunk in equality checks.
   */
  private static String blocks(ProtoChunk chunk) {
    StringBuilder out = new StringBuilder();
    for (int x = 0; x < 16; x += 3) {
      out.append(chunk.getHeight(HeightmapType.WORLD_SURFACE_WG, x, x)).append(',');
    }
    return out.toString();
  }

  /**
   * The one piece spans x 0 to 7, y 60 to 70 and z 0 to 7, so the position 3, 64, 3 used below
   * lies inside it and 40, 64, 40 outside.
   */
  private static StructureManager withStart(StructureFeature feature) {
    StructureManager structures = new StructureManager();
    structures.addStart(new StructureStart(feature, List.of(new StructurePiece(new BoundingBox(0, 60, 0, 7, 70, 7)))));
    return structures;
  }

  @Test
  void filledChunkIsSolidBelowAndAirOrFluidAboveSeaLevel() {
    ProtoChunk chunk = fill(generator(5L, GeneratorSettings.OVERWORLD), 5L);
    // Samples the 16 columns with x and z in 0, 5, 10 and 15; y 10 must hold the default block,
    // stone.
    for (int x = 0; x < 16; x += 5) {
      for (int z = 0; z < 16; z += 5) {
        assertEquals(Blocks.STONE, chunk.getBlockState(new BlockPos(x, 10, z)).getBlock());
        int ground = chunk.getHeight(HeightmapType.OCEAN_FLOOR_WG, x, z);
        // Every seventh block above the ocean floor heightmap up to 255 is water below the
        // preset's sea level 63 and air from 63 up; with the floor at 60, y 61 is water and y 68
        // air.
        for (int y = ground + 1; y < 256; y += 7) {
          Block above = chunk.getBlockState(new BlockPos(x, y, z)).getBlock();
          assertEquals(y < 63 ? Blocks.WATER : Blocks.AIR, above, "at y " + y);
        }
      }
    }
  }

  @Test
  void surfaceAndBedrockArePlaced() {
    NoiseTerrainGenerator generator = generator(5L, GeneratorSettings.OVERWORLD);
    ProtoChunk chunk = fill(generator, 5L);
    generator.buildSurface(new WorldGenRegion(5L, BIOMES, chunk), chunk);
    Set<Block> surface = Set.of(Blocks.GRASS_BLOCK, Blocks.DIRT);
    for (int x = 0; x < 16; ++x) {
      for (int z = 0; z < 16; ++z) {
        // OVERWORLD's topY is 0, where the floor's bedrock layers start, so y 0 must be bedrock in
        // all 256 columns.
        assertEquals(Blocks.BEDROCK, chunk.getBlockState(new BlockPos(x, 0, z)).getBlock());
        int ground = chunk.getHeight(HeightmapType.OCEAN_FLOOR_WG, x, z);
        // After the surface pass, the block at the OCEAN_FLOOR_WG height must be grass or dirt.
        assertTrue(surface.contains(chunk.getBlockState(new BlockPos(x, ground, z)).getBlock()));
      }
    }
  }

  @Test
  void baseHeightAndColumnAgreeWithTheFilledChunk() {
    NoiseTerrainGenerator generator = generator(9L, GeneratorSettings.OVERWORLD);
    ProtoChunk chunk = fill(generator, 9L);
    for (int x = 0; x < 16; x += 4) {
      int z = 15 - x;
      // getBaseHeight is one above the filled chunk's heightmap value, so a chunk height of 70
      // means a base height of 71; both heightmap types are checked at columns (0,15), (4,11),
      // (8,7) and (12,3).
      assertEquals(chunk.getHeight(HeightmapType.OCEAN_FLOOR_WG, x, z) + 1,
              generator.getBaseHeight(x, z, HeightmapType.OCEAN_FLOOR_WG));
      assertEquals(chunk.getHeight(HeightmapType.WORLD_SURFACE_WG, x, z) + 1,
              generator.getBaseHeight(x, z, HeightmapType.WORLD_SURFACE_WG));
      BlockColumn column = generator.getBaseColumn(x, z);
      // The base column must hold the same states as the chunk at y 1, 6, 11 and on up to 251.
      for (int y = 1; y < 256; y += 5) {
        assertEquals(chunk.getBlockState(new BlockPos(x, y, z)), column.getBlock(y), "at y " + y);
      }
    }
  }

  @Test
  void sameSeedGivesTheSameChunkAndAnotherSeedAnother() {
    // The same seed twice gives the same six heights; seed 6 must change at least one of them.
    String first = blocks(fill(generator(5L, GeneratorSettings.OVERWORLD), 5L));
    assertEquals(first, blocks(fill(generator(5L, GeneratorSettings.OVERWORLD), 5L)));
    assertNotEquals(first, blocks(fill(generator(6L, GeneratorSettings.OVERWORLD), 6L)));
  }

  @Test
  void swampHutGetsItsOwnMobsAndOtherPlacesTheBiomes() {
    NoiseTerrainGenerator generator = generator(5L, GeneratorSettings.OVERWORLD);
    StructureManager structures = withStart(StructureFeature.SWAMP_HUT);
    BlockPos inside = new BlockPos(3, 64, 3);
    BlockPos outside = new BlockPos(40, 64, 40);
    // Inside the swamp hut piece both monsters and creatures come from the hut; at 40, 64, 40,
    // past the box's x and z limit of 7, the swamp biome's own list is back.
    assertEquals(StructureFeature.SWAMP_HUT.getSpecialMonsters(),
            generator.getMobsAt(Biome.SWAMP, structures, MobCategory.MONSTER, inside));
    assertEquals(StructureFeature.SWAMP_HUT.getSpecialCreatures(),
            generator.getMobsAt(Biome.SWAMP, structures, MobCategory.CREATURE, inside));
    assertEquals(Biome.SWAMP.getMobs(MobCategory.MONSTER),
            generator.getMobsAt(Biome.SWAMP, structures, MobCategory.MONSTER, outside));
    // Other structures give their monsters only.
    StructureManager outpost = withStart(StructureFeature.PILLAGER_OUTPOST);
    assertEquals(StructureFeature.PILLAGER_OUTPOST.getSpecialMonsters(),
            generator.getMobsAt(Biome.PLAINS, outpost, MobCategory.MONSTER, inside));
    // Inside the outpost piece, creatures still come from the plains list.
    assertEquals(Biome.PLAINS.getMobs(MobCategory.CREATURE),
            generator.getMobsAt(Biome.PLAINS, outpost, MobCategory.CREATURE, inside));
  }

  @Test
  void codecRoundTripGivesAnEqualGenerator() {
    NoiseTerrainGenerator generator = generator(77L, GeneratorSettings.OVERWORLD);
    // The JSON must survive decode and re-encode unchanged and give a generator with seed 77, the
    // overworld preset and the same terrain fingerprint.
    JsonElement json = NoiseTerrainGenerator.CODEC.encode(generator);
    NoiseTerrainGenerator decoded = NoiseTerrainGenerator.CODEC.decode(json);
    assertEquals(json, NoiseTerrainGenerator.CODEC.encode(decoded));
    assertTrue(decoded.matchesSeedAndSettings(77L, new Holder<>(GeneratorSettings.OVERWORLD)));
    assertEquals(blocks(fill(generator, 77L)), blocks(fill(decoded, 77L)));
    // Swapping the settings name for an unregistered one makes the settings codec throw, so
    // decoding the whole generator fails.
    json.getAsJsonObject().add("settings", new JsonPrimitive("nowhere"));
    assertThrows(IllegalArgumentException.class, () -> NoiseTerrainGenerator.CODEC.decode(json));
  }

  @Test
  void withSeedChangesTheSeedOnly() {
    NoiseTerrainGenerator generator = generator(1L, GeneratorSettings.OVERWORLD);
    // withSeed is declared to return a ChunkGenerator; the cast holds because the reseeded copy is
    // again a NoiseTerrainGenerator.
    NoiseTerrainGenerator reseeded = (NoiseTerrainGenerator) generator.withSeed(2L);
    assertTrue(reseeded.matchesSeedAndSettings(2L, new Holder<>(GeneratorSettings.OVERWORLD)));
    assertFalse(reseeded.matchesSeedAndSettings(1L, new Holder<>(GeneratorSettings.OVERWORLD)));
    // The encoding matches a generator built fresh with seed 2, so the seed is the only value
    // withSeed changed.
    assertEquals(NoiseTerrainGenerator.CODEC.encode(generator(2L, GeneratorSettings.OVERWORLD)),
            NoiseTerrainGenerator.CODEC.encode(reseeded));
  }

  @Test
  void cellsAreSizedVerticallyByTheVerticalSize() {
    GeneratorSettings o = GeneratorSettings.OVERWORLD;
    NoiseSettings n = o.getNoiseSettings();
    // Cells 4 wide and 8 high; the lowest two cell corners are pulled far below zero, so the whole
    // first cell is fluid.
    NoiseSettings sunk = new NoiseSettings(n.getHeight(), 1, 2, n.getSampling(),
            n.getTopSlide(), new NoiseSettings.Slide(-100, 1, 1), n.getDensityFactor(), n.getDensityOffset(),
            n.isSimplexSurface(), n.isAquifersEnabled(), n.isAmplified(), n.hasNoiseBlending());
    // An overworld copy with only the name and noise changed; it is built directly, not through
    // register.
    GeneratorSettings settings = new GeneratorSettings("sunk", sunk, o.getDefaultBlock(), o.getDefaultFluid(),
            o.getStructureSettings(), o.getTopY(), o.getBottomY(), o.getSeaLevel(), false);
    ProtoChunk chunk = fill(generator(5L, settings), 5L);
    for (int x = 0; x < 16; x += 5) {
      // sizeVertical 2 gives cells 2 × 4 = 8 high, so y 0 to 7 is the first cell and y 7 its top
      // block, which must be the default fluid at columns (0,15), (5,10), (10,5) and (15,0).
      assertEquals(Blocks.WATER, chunk.getBlockState(new BlockPos(x, 7, 15 - x)).getBlock());
    }
  }

  @Test
  void placeStructuresAddsCreaturesUnlessMobGenerationIsDisabled() {
    GeneratorSettings o = GeneratorSettings.OVERWORLD;
    // An overworld copy that differs only in its name and in disableMobGeneration being true.
    GeneratorSettings quiet = new GeneratorSettings("quiet", o.getNoiseSettings(), o.getDefaultBlock(),
            o.getDefaultFluid(), o.getStructureSettings(), o.getTopY(), o.getBottomY(), o.getSeaLevel(), true);
    // A source whose only biome is plains.
    BiomeSource plains = new BiomeSource(0L, List.of(Biome.PLAINS));
    for (GeneratorSettings settings : List.of(o, quiet)) {
      NoiseTerrainGenerator generator = new NoiseTerrainGenerator(plains, 3L, () -> settings);
      ProtoChunk chunk = new ProtoChunk(new ChunkPos(0, 0));
      WorldGenRegion region = new WorldGenRegion(3L, plains, chunk);
      // placeStructures runs on a region already filled from noise; the region's entity list is
      // what the check reads.
      generator.fillFromNoise(region, new StructureManager(), chunk);
      generator.placeStructures(region);
      // settings == o compares references and is true on the first pass: the overworld pass must
      // add entities, the quiet pass none.
      assertEquals(settings == o, !region.getEntities().isEmpty());
    }
  }
}

package haru.love;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * Generates terrain by interpolating 3D density noise sampled on a grid of cells.
 */
public final class NoiseTerrainGenerator extends ChunkGenerator {
  // Codec for serializing this generator with its biome source, seed and settings.

  public static final Codec<NoiseTerrainGenerator> CODEC = RecordCodecBuilder.create((instance) ->
          instance.group(
              BiomeSource.TYPE.fieldOf("biome_source").forGetter((generator) -> generator.biomeSource),
              Codec.LONG.fieldOf("seed").stable().forGetter((generator) -> generator.seed),
              GeneratorSettings.CODEC.fieldOf("settings").forGetter((generator) -> generator.settingsSupplier)
          ).apply(instance, instance.stable(NoiseTerrainGenerator::new)));

  // Precomputed 24x24x24 kernel used to blend the density around structures.
  private static final float[] gaussianKernel3d
          = Util.make(new float[13824], (kernel) -> {
    for (int y = 0; y < 24; ++y) {
      for (int x = 0; x < 24; ++x) {
        for (int z = 0; z < 24; ++z) {
          kernel[y * 24 * 24 + x * 24 + z] =
                  (float)NoiseTerrainGenerator.computeKernelValue(x - 12, z - 12, y - 12);
        }
      }
    }
  });

  // 5x5 weights, falling off with the distance from the centre,
  // used to blend the depth and scale of the surrounding biomes
  private static final float[] biomeWeights = Util.make(new float[25], (weights) -> {
    for (int x = -2; x <= 2; ++x) {
      for (int z = -2; z <= 2; ++z) {
        // 0.2F avoids 0/0
        float dist = Mth.sqrt(x * x + z * z + 0.2F);
        // Worked numbers: the centre weighs 10 / sqrt(0.2) ≈ 22.4 and a corner 10 / sqrt(8.2) ≈
        // 3.5.
        weights[x + 2 + (z + 2) * 5] = 10.0F / dist;
      }
    }
  });

  private static final BlockState airBlock = Blocks.AIR.defaultBlockState();

  private final int cellWidth;
  private final int cellHeight;
  private final int cellsPerChunkX;
  private final int cellsPerChunkY;
  private final int cellsPerChunkZ;

  protected final WorldgenRandom randomSource;
  private final PerlinNoise lowerNoise;
  private final PerlinNoise upperNoise;
  private final PerlinNoise detailNoise;
  private final SurfaceNoise surfaceNoise;

  private final PerlinNoise jitterNoise;

  @Nullable
  private final Aquifer aquifer;

  protected final BlockState solidBlock;
  protected final BlockState fluidBlock;

  /** world seed */
  private final long seed;
  protected final Supplier<GeneratorSettings> settingsSupplier;
  /** the height of the generated world */
  private final int worldHeight;


  public NoiseTerrainGenerator(BiomeSource biomeProvider, long seed,
                               Supplier<GeneratorSettings> settings) {

    this(biomeProvider, biomeProvider, seed, settings);
  }

  private NoiseTerrainGenerator(BiomeSource biomeProvider,
                                BiomeSource biomeSource,
                                long seedIn,
                                Supplier<GeneratorSettings> settingsProvider) {

    super(biomeProvider, biomeSource, settingsProvider.get().getStructureSettings(), seedIn);

    // grab seed and settings
    this.seed = seedIn;
    GeneratorSettings settings = settingsProvider.get();
    this.settingsSupplier = settingsProvider;

    // get noise data
    NoiseSettings noiseData = settings.getNoiseSettings();
    this.worldHeight = noiseData.getHeight();
    this.cellWidth = noiseData.getSizeHorizontal() * 4;
    this.cellHeight = noiseData.getSizeVertical() * 4;

    // get blocks and xz config
    this.solidBlock = settings.getDefaultBlock();
    this.fluidBlock = settings.getDefaultFluid();
    this.cellsPerChunkX = 16 / this.cellWidth;
    this.cellsPerChunkY = noiseData.getHeight() / this.cellHeight;
    this.cellsPerChunkZ = 16 / this.cellWidth;

    // pass the seed into the random source
    this.randomSource = new WorldgenRandom(seedIn);

    // initialize random noise
    this.lowerNoise = new PerlinNoise(
            this.randomSource, IntStream.rangeClosed(-15, 0));
    this.upperNoise = new PerlinNoise(
            this.randomSource, IntStream.rangeClosed(-15, 0));
    this.detailNoise = new PerlinNoise(
            this.randomSource, IntStream.rangeClosed(-7, 0));
    this.surfaceNoise = noiseData.isSimplexSurface() ?
            new SimplexNoise(this.randomSource, IntStream.rangeClosed(-3, 0)) :
            new PerlinNoise(this.randomSource, IntStream.rangeClosed(-3, 0));

    // The salt is set only after the four noises above, so it affects only the jitter noise.
    this.randomSource.setSalt(2620);
    this.jitterNoise = new PerlinNoise(
            this.randomSource, IntStream.rangeClosed(-15, 0));

    // create aquifer
    if (noiseData.isAquifersEnabled()) {

      // A separate random source keeps the aquifer independent of how many values the noises above
      // consumed.
      WorldgenRandom rng = new WorldgenRandom(seedIn);
      rng.setSalt(17292);
      this.aquifer = new Aquifer(rng);

    } else {

      this.aquifer = null;
    }

  }


  @Override
  protected Codec<? extends ChunkGenerator> codec() {
    return NoiseTerrainGenerator.CODEC;
  }


  @Override
  public ChunkGenerator withSeed(long seed) {
    // The biome source gets the new seed too, and the settings supplier is shared with this
    // generator.
    return new NoiseTerrainGenerator(this.biomeSource.withSeed(seed),
            seed, this.settingsSupplier);
  }


  public boolean matchesSeedAndSettings(long seed, Holder<GeneratorSettings> settings) {
    return this.seed == seed
            && this.settingsSupplier.get().matches(settings);
  }


  /** Samples the 3D density noise at a cell corner.
   * @param x is the cell position in the x axis
   * @param y is the cell position in the y axis */
  private double calculateDensity(int x, int y, int z, double xScale, double yScale,
                                  double xFactor, double yFactor) {

    double lowerSum = 0.0D;
    double upperSum = 0.0D;
    double detailSum = 0.0D;
    boolean mainNoiseInRange = true;

    double octScale = 1.0D; // halved for each successive octave
    // Octave n samples at coordinates scaled by 1 / 2^n and its result is multiplied by 2^n; a
    // null octave adds nothing.
    for (int octave = 0; octave < 16; ++octave) {
      double octCoordX = PerlinNoise.wrap(x * xScale * octScale);
      double octCoordY = PerlinNoise.wrap(y * yScale * octScale);
      double octCoordZ = PerlinNoise.wrap(z * xScale * octScale);
      double smallerYScale = yScale * octScale;

      ImprovedNoise lowerOctave = this.lowerNoise.getOctaveNoise(octave);
      if (lowerOctave != null) lowerSum += lowerOctave.noise(
              octCoordX, octCoordY, octCoordZ, smallerYScale, y * smallerYScale) / octScale;

      ImprovedNoise upperOctave = this.upperNoise.getOctaveNoise(octave);
      if (upperOctave != null) upperSum += upperOctave.noise(
              octCoordX, octCoordY, octCoordZ, smallerYScale, y * smallerYScale) / octScale;

      // the detail noise only has 8 octaves
      if (octave < 8) {

        ImprovedNoise detailOctave = this.detailNoise.getOctaveNoise(octave);
        if (detailOctave != null) detailSum += detailOctave.noise(
                PerlinNoise.wrap(x * xFactor * octScale),
                PerlinNoise.wrap(y * yFactor * octScale),
                PerlinNoise.wrap(z * xFactor * octScale),
                yFactor * octScale, y * yFactor * octScale) / octScale;
      }

      octScale /= 2.0D;
    }

    // blend the lower and upper noise, using the detail noise as the factor
    return Mth.clampedLerp(lowerSum / 512.0D,
            upperSum / 512.0D, (detailSum / 10.0D + 1.0D) / 2.0D);
  }


  private double[] sampleColumn(int cellX, int cellZ) {

    // One more entry than there are vertical cells, since the column holds the top and bottom
    // corners of every cell.
    double[] baseColumn = new double[this.cellsPerChunkY + 1];
    this.fillColumn(baseColumn, cellX, cellZ);
    return baseColumn;
  }


  /** Fills a column of density values for the given cell coordinates.
   * @param columnData receives one density value per vertical cell corner
   * @param cellX is the cell position in the x axis */
  private void fillColumn(double[] columnData, int cellX, int cellZ) {

    final NoiseSettings noiseData = this.settingsSupplier.get().getNoiseSettings();

    double surfaceNoise;
    double surfaceDepth;

    if (this.aquifer != null) {
      surfaceNoise = AquiferSurfaceNoise.getNoise(this.aquifer, cellX, cellZ) - 8.0F;
      // Above zero the surface is scaled by 0.25, otherwise kept at full depth.
      if (surfaceNoise > 0.0D) {
        surfaceDepth = 0.25D;
      } else {
        surfaceDepth = 1.0D;
      }

    } else {

      float scaleSum = 0.0F;
      float depthSum = 0.0F;
      float divisorSum = 0.0F;
      int blendRadius = 2;
      int seaLevel = this.getSeaLevel();
      float biomeDepth = this.biomeSource.getBiome(cellX, seaLevel, cellZ).getDepth();

      // blend the depth and scale of the surrounding 5x5 biomes
      for (int x = -2; x <= 2; ++x) {
        for (int z = -2; z <= 2; ++z) {

          Biome biome = this.biomeSource.getBiome(cellX + x, seaLevel, cellZ + z);
          float cornerDepth = biome.getDepth();
          float cornerScale = biome.getScale();

          float cornerDepthNorm;
          float cornerScaleNorm;
          // Amplified settings stretch only biomes with positive depth; deeper or flat biomes keep
          // their values.
          if (noiseData.isAmplified() && cornerDepth > 0.0F) {

            cornerDepthNorm = 1.0F + cornerDepth * 2.0F;
            cornerScaleNorm = 1.0F + cornerScale * 4.0F;

          } else {

            cornerDepthNorm = cornerDepth;
            cornerScaleNorm = cornerScale;
          }

          // Neighbours with a greater depth than the centre biome count half.
          float biasForDepth = (cornerDepth > biomeDepth) ? 0.5F : 1.0F;
          float bias = biasForDepth * biomeWeights[x + 2 + (z + 2) * 5] / (cornerDepthNorm + 2.0F);

          scaleSum += cornerScaleNorm * bias;
          depthSum += cornerDepthNorm * bias;
          divisorSum += bias;
        }
      }

      // normalize the blended depth and scale
      float depthNorm = depthSum / divisorSum;
      float scaleNorm = scaleSum / divisorSum;

      double blendedDepth = depthNorm * 0.5F - 0.125F;
      double blendedScale = scaleNorm * 0.9F + 0.1F;
      surfaceNoise = blendedDepth * 0.265625D;
      surfaceDepth = 96.0D / blendedScale;
    }

    double xzScale = 684.412D * noiseData.getSampling().getXzScale();
    double yScale = 684.412D * noiseData.getSampling().getYScale();
    double xzFactor = xzScale / noiseData.getSampling().getXzFactor();
    double yFactor = yScale / noiseData.getSampling().getYFactor();

    // sample the slide settings
    double topTarget = noiseData.getTopSlide().getTarget();
    double topSize = noiseData.getTopSlide().getSize();
    double topOffset = noiseData.getTopSlide().getOffset();

    double bottomTarget = noiseData.getBottomSlide().getTarget();
    double bottomSize = noiseData.getBottomSlide().getSize();
    double bottomOffset = noiseData.getBottomSlide().getOffset();

    // sample the depth bias
    double depthBias = noiseData.hasNoiseBlending() ?
            this.calculateDepthBias(cellX, cellZ) : 0.0D;

    double densityFactor = noiseData.getDensityFactor();
    double densityOffset = noiseData.getDensityOffset();

    double terrainWeight;

    // iterate vertically along the columns
    for (int y = 0; y <= this.cellsPerChunkY; ++y) {

      double dataNoise = this.calculateDensity(cellX, y, cellZ, xzScale, yScale,  xzFactor, yFactor);
      // Falls linearly from 1 at the bottom corner to -1 at the top, passing 0 halfway up.
      double weight = 1.0D - (y * 2.0D) / this.cellsPerChunkY;
      double weightXZBias = weight + depthBias;
      double dataNoiseFactorXZBias = (weightXZBias * densityFactor + densityOffset + surfaceNoise) * surfaceDepth;
      // Positive offsets are quadrupled, negative ones added as they are.
      if (dataNoiseFactorXZBias > 0.0) {

        terrainWeight = dataNoise + dataNoiseFactorXZBias * 4.0;

      } else {

        terrainWeight = dataNoise + dataNoiseFactorXZBias;
      }

      // Apply the top and bottom slides
      if (topSize > 0.0D) {

        // clampedLerp returns the target when the factor is 0 or below and the sampled value from
        // 1 upward; with offset 0 and size 3 the topmost corner becomes the target and corners 3
        // or more below the top are unchanged.
        terrainWeight = Mth.clampedLerp(topTarget,
                terrainWeight, (this.cellsPerChunkY - y - topOffset) / topSize);
      }

      if (bottomSize > 0.0D) {

        // Mirrors the top slide: with offset 0 the lowest corner becomes the target.
        terrainWeight = Mth.clampedLerp(bottomTarget,
                terrainWeight, (y - bottomOffset) / bottomSize);
      }

      columnData[y] = terrainWeight;
    }

  }


  private double calculateDepthBias(int x, int z) {

    double noise = this.jitterNoise.getValue((x * 200), 10.0D, (z * 200), 1.0D, 0.0D, true);
    double depthBoost;

    // Negative noise is flipped and damped to 30% so both signs produce a non-negative boost.
    if (noise < 0.0D) {
      depthBoost = -noise * 0.3D;
    } else {
      depthBoost = noise;
    }

    // set initial depth-bias value
    double depthBias = depthBoost * 24.575625D - 2.0D;
    // scale depthBias levels below 0.0D
    if (depthBias < 0.0D) {
      depthBias *= 0.009486607142857142D;
    } else {
      // cap and scale depthBias levels above 0.0D
      depthBias = Math.min(depthBias, 1.0D) * 0.006640625D;
    }

    return depthBias;
  }


  @Override
  public int getBaseHeight(int x, int z, HeightmapType types) {

    // Only the height is wanted, so no column is filled and scanning stops at the first block the
    // heightmap treats as opaque.
    return this.findSurfaceY(x, z, null, types.isOpaque());
  }


  @Override
  public BlockColumn getBaseColumn(int x, int z) {

    // Sized so the highest index written, (cellsPerChunkY - 1) * cellHeight + cellHeight - 1, is
    // the last element.
    var heights = new BlockState[this.cellsPerChunkY * this.cellHeight];
    this.findSurfaceY(x, z, heights, null);
    return new ArrayBlockColumn(heights);
  }


  /**
   * @param fillCol if not null, receives the block selected at each height
   * @param stopAt if not null, scanning stops at the first block it accepts
   * @return the height above the first accepted block, or 0 if none was accepted
   */
  private int findSurfaceY(int x, int z, @Nullable BlockState[] fillCol,
                           @Nullable Predicate<BlockState> stopAt) {

    // the cell containing the block and the block's offset within it
    int baseX = Math.floorDiv(x, this.cellWidth);
    int baseZ = Math.floorDiv(z, this.cellWidth);
    int blockX = Math.floorMod(x, this.cellWidth);
    int blockZ = Math.floorMod(z, this.cellWidth);
    double blockXLerp = (double)blockX / this.cellWidth;
    double blockZLerp = (double)blockZ / this.cellWidth;
    double[][] fillColsCorners = new double[][] {
            this.sampleColumn(baseX, baseZ),
            this.sampleColumn(baseX, baseZ + 1),
            this.sampleColumn(baseX + 1, baseZ),
            this.sampleColumn(baseX + 1, baseZ + 1)};

    // Scan from the top down
    for (int y = this.cellsPerChunkY - 1; y >= 0; --y) {

      double corner1XY0 = fillColsCorners[0][y];
      double corner1XY1 = fillColsCorners[1][y];
      double corner2XY0 = fillColsCorners[2][y];
      double corner2XY1 = fillColsCorners[3][y];

      double corner1XY0Plus = fillColsCorners[0][y + 1];
      double corner1XY1Plus = fillColsCorners[1][y + 1];
      double corner2XY0Plus = fillColsCorners[2][y + 1];
      double corner2XY1Plus = fillColsCorners[3][y + 1];

      for (int level = this.cellHeight - 1; level >= 0; --level) {

        // Interpolate the density from the corners
        double lerpToY = (double)level / this.cellHeight;
        double blockDensity = Mth.trilerp(lerpToY, blockXLerp, blockZLerp,
                corner1XY0, corner1XY0Plus, corner2XY0, corner2XY0Plus,
                corner1XY1, corner1XY1Plus, corner2XY1, corner2XY1Plus);

        int finalY = y * this.cellHeight + level;
        BlockState fillState = this.selectBlock(blockDensity, finalY);
        if (fillCol != null) {

          fillCol[finalY] = fillState;
        }

        if (stopAt != null && stopAt.test(fillState)) {

          // One above the accepted block, so a surface block at y = 63 gives a height of 64.
          return finalY + 1;
        }
      }
    }

    return 0;
  }


  /**
   * Creates a block state with the status of either solid, fluid, or air.
   *
   * @param density as the sampled density for the block.
   * @param y as the block y coordinate
   * @return a block state resulting from sampling the results [solid, fluid, air].
   * */
  protected BlockState selectBlock(double density, int y) {

    BlockState blockState;
    // A density of exactly 0 is not solid.
    if (density > 0.0D) {
      // enough density for a solid block
      blockState = this.solidBlock;
    } else if (y < this.getSeaLevel()) {
      // fluid below sea level
      blockState = this.fluidBlock;
    } else {
      // otherwise air
      blockState = airBlock;
    }

    return blockState;
  }


  /**
   * Builds the biome surface for each column of the chunk, then places bedrock.
   *
   * @param region as the world region
   * @param chunk as the chunk to process
   * */
  @Override
  public void buildSurface(WorldGenRegion region, ChunkAccess chunk) {

    ChunkPos chunkPos = chunk.getPos();
    int chunkX = chunkPos.x;
    int chunkZ = chunkPos.z;

    WorldgenRandom rand = new WorldgenRandom();
    rand.setBaseChunkSeed(chunkX, chunkZ);
    ChunkPos chunkBounds = chunk.getPos();
    // we will use the x and z bounds in the loop to get the relative position
    int blockX = chunkBounds.getMinBlockX();
    int blockZ = chunkBounds.getMinBlockZ();

    double xzScale = 0.0625D;

    MutableBlockPos mutablePos = new MutableBlockPos();

    // Get absolute and relative position
    for (int x = 0; x < 16; ++x) {
      for (int z = 0; z < 16; ++z) {

        int absX = blockX + x;
        int absZ = blockZ + z;
        int absMaxY = chunk.getHeight(HeightmapType.WORLD_SURFACE_WG, x, z) + 1;
        double surfaceNoise =
                this.surfaceNoise.getSurfaceNoiseValue(absX * xzScale,
                        absZ * xzScale, xzScale, x * xzScale) * 15.0D;
        region.getBiome(mutablePos.set(blockX + x, absMaxY, blockZ + z)).applyBiomes(
                rand, chunk, absX, absZ, absMaxY, surfaceNoise,
                this.solidBlock, this.fluidBlock, this.getSeaLevel(), region.getSeed());
      }
    }

    // Place bedrock with the same random
    this.placeBedrock(chunk, rand);
  }



  // Places the bedrock layers, thinning out over five blocks
  private void placeBedrock(ChunkAccess chunk, Random rand) {

    MutableBlockPos currentPos = new MutableBlockPos();
    ChunkPos chunkPos = chunk.getPos();
    int minAbsX = chunkPos.getMinBlockX();
    int minAbsZ = chunkPos.getMinBlockZ();

    GeneratorSettings settings = this.settingsSupplier.get();
    int topY = settings.getTopY();
    int bottomY = this.worldHeight - 1 - settings.getBottomY();
    boolean placeAtBottom = (bottomY + 4 >= 0 && bottomY < this.worldHeight);
    boolean placeAtTop = (topY + 4 >= 0 && topY < this.worldHeight);

    if (placeAtBottom || placeAtTop) {

      // Every column of the chunk
      for (BlockPos pos : BlockPos.iterateBetween(
              minAbsX, 0, minAbsZ, minAbsX + 15, 0, minAbsZ + 15))  {

        if (placeAtBottom) {

          // The further from bottomY, the less likely bedrock is placed
          int blocks = 5;
          for (int layer = 0; layer < blocks; ++layer) {

            // A layer survives when layer <= nextInt(5), so it is placed with probability
            // (5 - layer) / 5: layer 0 always, layer 4 one time in five.
            if (layer > rand.nextInt(blocks)) continue;
            currentPos.set(pos.getX(), bottomY - layer, pos.getZ());
            chunk.setBlockState(currentPos, Blocks.BEDROCK.defaultBlockState(), false);
          }
        }

        if (placeAtTop) {

          // Repeat as above, going up from topY
          for (int layer = 4; layer >= 0; --layer) {

            // Same odds as below: topY + 0 is always bedrock, topY + 4 one time in five.
            if (layer > rand.nextInt(5)) continue;
            currentPos.set(pos.getX(), topY + layer, pos.getZ());
            chunk.setBlockState(currentPos, Blocks.BEDROCK.defaultBlockState(), false);
          }
        }
      }
    }
  }



  // ##  Build a world interpolated into a chunk  ##
  @Override
  public void fillFromNoise(WorldGenLevel world, StructureManager structures,
                            ChunkAccess chunk) {

    // Collect structure pieces and jigsaw junctions near this chunk ==========
    ObjectList<StructurePiece> pieces = new ObjectArrayList<>(10);
    ObjectList<JigsawJunction> junctions = new ObjectArrayList<>(32);

    ChunkPos bounds = chunk.getPos();
    int chunkX = bounds.x;
    int chunkZ = bounds.z;
    // Shifting by 4 turns chunk coordinates into the chunk's minimum block coordinates.
    int offsetX = chunkX << 4;
    int offsetZ = chunkZ << 4;

    // for jigsaw junctions
    int maxStartBound = 12;

    // loop over every type of structure feature
    for (StructureFeature structure : StructureFeature.STRUCTURES) {

      SectionPos sectionPos = SectionPos.of(bounds, 0);
      Stream<StructureStart> starts = structures.getAllStarts(sectionPos, structure);

      starts.forEach(structureStart -> {
        for (StructurePiece piece : structureStart.getPieces()) {

          // Only pieces within 12 blocks of the chunk
          if (!piece.isValid(bounds, maxStartBound)) continue;

          if (piece instanceof JigsawStructureStart jigsawStructureStart) {

            // Rigid pieces adjust the terrain around them
            var terrainAdjustment = jigsawStructureStart.getTerrainAdjustment();
            // Only rigid jigsaw pieces are blended into the terrain; their junctions are collected
            // either way.
            if (terrainAdjustment.getType() == TerrainAdjustment.RIGID) {

              pieces.add(jigsawStructureStart);
            }

            // add each structure's junctions to the list to be built
            for (JigsawJunction junction : jigsawStructureStart.getJunctions()) {

              // Get the junction x and z coords
              int sourceX = junction.getSourceX();
              int sourceZ = junction.getSourceZ();
              // Keep junctions within 12 blocks of the chunk
              if (sourceX > offsetX - maxStartBound
                      && sourceZ > offsetZ - maxStartBound
                      && sourceX < offsetX + 15 + maxStartBound
                      && sourceZ < offsetZ + 15 + maxStartBound) {
                junctions.add(junction);
              }
            }
          } else {

            // other pieces are added directly
            pieces.add(piece);
          }
        }
      });
    }

    // Both slices hold cellsPerChunkZ + 1 columns so the far z edge has corners to interpolate
    // towards.
    double[][][] sectionNoises = new double[2][this.cellsPerChunkZ + 1][this.cellsPerChunkY + 1];
    for (int z = 0; z < this.cellsPerChunkZ + 1; ++z) {
      // first x column of noise to interpolate from
      sectionNoises[0][z] = new double[this.cellsPerChunkY + 1];
      this.fillColumn(sectionNoises[0][z], chunkX * this.cellsPerChunkX, chunkZ *
              this.cellsPerChunkZ + z);
      sectionNoises[1][z] = new double[this.cellsPerChunkY + 1];
    }

    ProtoChunk protoChunk = (ProtoChunk)chunk;
    Heightmap floor = protoChunk.getOrCreateHeightmapUnprimed(HeightmapType.OCEAN_FLOOR_WG);
    Heightmap surface = protoChunk.getOrCreateHeightmapUnprimed(HeightmapType.WORLD_SURFACE_WG);

    MutableBlockPos placeAt = new MutableBlockPos();
    ObjectListIterator<StructurePiece> pieceIterator = pieces.iterator();
    ObjectListIterator<JigsawJunction> junctionIterator = junctions.iterator();

    for (int sliceX = 0; sliceX < this.cellsPerChunkX; ++sliceX) {
      for (int sliceZ = 0; sliceZ < this.cellsPerChunkZ + 1; ++sliceZ) {
        // sample the next x column of noise
        this.fillColumn(sectionNoises[1][sliceZ], chunkX * this.cellsPerChunkX + sliceX + 1, chunkZ * this.cellsPerChunkZ + sliceZ);
      }

      // Fill z cells in the slice
      for (int sliceZ = 0; sliceZ < this.cellsPerChunkZ; ++sliceZ) {

        LevelChunkSection section = protoChunk.getSection(15);
        section.lock();

        for (int fillY = this.cellsPerChunkY - 1; fillY >= 0; --fillY) {

          double x0y0z0 = sectionNoises[0][sliceZ][fillY];
          double x0y0z1 = sectionNoises[0][sliceZ + 1][fillY];
          double x1y0z0 = sectionNoises[1][sliceZ][fillY];
          double x1y0z1 = sectionNoises[1][sliceZ + 1][fillY];
          double x0y1z0 = sectionNoises[0][sliceZ][fillY + 1];
          double x0y1z1 = sectionNoises[0][sliceZ + 1][fillY + 1];
          double x1y1z0 = sectionNoises[1][sliceZ][fillY + 1];
          double x1y1z1 = sectionNoises[1][sliceZ + 1][fillY + 1];

          for (int position = this.cellHeight - 1; position >= 0; --position) {
            int posY = fillY * this.cellHeight + position;
            // y within the section and the section index
            int localY = posY & 15; // same as mod(16)
            int fillYSection = posY >> 4;

            if (section.bottomY() >> 4 != fillYSection) {

              section.unlock();
              section = protoChunk.getSection(fillYSection);
              section.lock();
            }

            // Interpolate based on how far through the cell we are normalized [0, 1]
            double progressY = (double)position / this.cellHeight;

            double x0y0 = Mth.lerp(progressY, x0y0z0, x0y1z0);
            double x1y0 = Mth.lerp(progressY, x1y0z0, x1y1z0);
            double x0y1 = Mth.lerp(progressY, x0y0z1, x0y1z1);
            double x1y1 = Mth.lerp(progressY, x1y0z1, x1y1z1);

            for (int x = 0; x < this.cellWidth; ++x) {
              int blockBuiltX = offsetX + sliceX * this.cellWidth + x;
              // & 15 gives the position within the chunk for negative coordinates too: -1 maps to
              // 15.
              int localX = blockBuiltX & 15;
              // how far through the cell in x, normalized [0, 1]
              double progressX = (double)x / this.cellWidth;
              // interpolate along x at the lower z
              double densityLowerZ = Mth.lerp(progressX, x0y0, x1y0);
              // interpolate along x at the upper z
              double densityUpperZ = Mth.lerp(progressX, x0y1, x1y1);

              for (int z = 0; z < this.cellWidth; ++z) {
                // set the final z in the slice
                int blockBuiltZ = offsetZ + sliceZ * this.cellWidth + z;
                // z within the chunk
                int localZ = blockBuiltZ & 15;

                // Interpolate out how far through the Z slice we are
                double progressZ = (double)z / this.cellWidth;
                double densityHere = Mth.lerp(progressZ, densityLowerZ, densityUpperZ);
                double finalDensity = Mth.clamp(densityHere / 200.0D, -1.0D, 1.0D);

                // Get the smooth interpolated density value
                finalDensity = finalDensity / 2.0D - finalDensity
                        * finalDensity * finalDensity / 24.0D;

                // === Structure smoothing ===
                // blend the density towards nearby structure pieces
                while (pieceIterator.hasNext()) {

                  StructurePiece piece = pieceIterator.next();
                  BoundingBox box = piece.getBoundingBox();
                  // distance outside the piece in x
                  int distX = Math.max(0, Math.max(box.minX - blockBuiltX,
                          blockBuiltX - box.maxX));
                  // Get the y difference between the piece and the y offset
                  int distY = posY - (box.minY + ((piece instanceof JigsawStructureStart) ?
                          ((JigsawStructureStart)piece).getGroundLevelDelta() : 0));
                  // distance outside the piece in z
                  int distZ = Math.max(0, Math.max(box.minZ - blockBuiltZ,
                          blockBuiltZ - box.maxZ));

                  finalDensity += getGaussianWeight(distX, distY, distZ) * 0.8D;
                }
                // rewind so the next block sees all pieces again
                pieceIterator.back(pieces.size());

                while (junctionIterator.hasNext()) {

                  JigsawJunction junction = junctionIterator.next();
                  int offX = blockBuiltX - junction.getSourceX();
                  int offY = posY - junction.getSourceGroundY();
                  int offZ = blockBuiltZ - junction.getSourceZ();
                  finalDensity += getGaussianWeight(offX, offY, offZ) * 0.4D;
                }
                // rewind as above
                junctionIterator.back(junctions.size());

                BlockState finalBlock = this.selectBlock(finalDensity, posY);

                // air is left untouched
                if (finalBlock != airBlock) {
                  // Only non-air blocks reach here, so existing air is never overwritten; blocks
                  // that stop light are queued for post-processing.
                  if (finalBlock.getLightBlock() != 0) {

                    placeAt.set(blockBuiltX, posY, blockBuiltZ);
                    protoChunk.markPosForPostprocessing(placeAt);
                  }
                  section.setBlockState(localX, localY, localZ, finalBlock, false);
                  // Each placed block updates both heightmaps so they match the filled terrain.
                  floor.update(localX, posY, localZ, finalBlock);
                  surface.update(localX, posY, localZ, finalBlock);
                }
              }
            }
          }
        }

        section.unlock();
      }

      // Swapping reuses the x+1 columns as the next slice's x columns instead of sampling them
      // again; the old array is overwritten by the next slice's first loop.
      double[][] temp = sectionNoises[0];
      sectionNoises[0] = sectionNoises[1];
      sectionNoises[1] = temp;
    }

  }


  // Looks up the precomputed kernel; zero outside the 24x24x24 grid
  private static double getGaussianWeight(int offset1, int offset2, int offset3) {

    int scale = 12;
    int gaussianAdd1 = offset1 + scale;
    int gaussianAdd2 = offset2 + scale;
    int gaussianAdd3 = offset3 + scale;

    if (gaussianAdd1 >= 0 && gaussianAdd1 < 24) {

      if (gaussianAdd2 >= 0 && gaussianAdd2 < 24) {

        if (gaussianAdd3 >= 0 && gaussianAdd3 < 24) {

          // The kernel is zero-centred: offsets from -12 to 11 map to indices 0..23, and anything
          // farther returns 0, which is why structure pieces and junctions are only collected
          // within 12 blocks.
          return gaussianKernel3d[
                  gaussianAdd3 * 24 * 24 + gaussianAdd1 * 24 + gaussianAdd2
          ];
        }
      }
    }

    return 0.0D;
  }


  private static double computeKernelValue(int x, int y, int z) {
    // sum the squares of the horizontal offsets
    double horizontalSq = (x * x + z * z);
    double shiftedY = y + 0.5D;
    double verticalSq = shiftedY * shiftedY;
    // This is e raised to -(dy² + dx² + dz²) / 16, fading the kernel with distance.
    double falloff = Math.pow(2.718281828459045D, -(
            verticalSq / 16.0D + horizontalSq / 16.0D));
    // The leading -shiftedY changes sign across shiftedY = 0, so offsets just above and just below
    // the centre push the density in opposite directions; the 0.5 shift means no y offset gives
    // exactly zero from this factor.
    return -shiftedY * Mth.gaussianTail(verticalSq / 2.0D
            + horizontalSq / 2.0D) / 2.0D * falloff;
  }


  @Override
  public int getGenDepth() {

    return this.worldHeight;
  }


  @Override
  public int getSeaLevel() {

    return this.settingsSupplier.get().getSeaLevel();
  }


  @Override
  public List<SpawnerData> getMobsAt(Biome biome,
              StructureManager structureManager, MobCategory mobCategory, BlockPos blockPos) {

    // Structures with their own spawn lists
    if (structureManager.getStructureAt(blockPos, true,
	       StructureFeature.SWAMP_HUT).isValid()) {

      // Inside a swamp hut only monsters and creatures get the hut's lists; other categories fall
      // through to the checks below.
      if (mobCategory == MobCategory.MONSTER) {

	    return StructureFeature.SWAMP_HUT.getSpecialMonsters();
      }

      if (mobCategory == MobCategory.CREATURE) {

	    return StructureFeature.SWAMP_HUT.getSpecialCreatures();
      }
    }

    // check if inside this structure's monster spawn list
    if (mobCategory == MobCategory.MONSTER) {

      if (structureManager.getStructureAt(blockPos, false,
          StructureFeature.PILLAGER_OUTPOST).isValid()) {

        return StructureFeature.PILLAGER_OUTPOST.getSpecialMonsters();
      }

      if (structureManager.getStructureAt(blockPos, false,
          StructureFeature.OCEAN_MONUMENT).isValid()) {

        return StructureFeature.OCEAN_MONUMENT.getSpecialMonsters();
      }

      if (structureManager.getStructureAt(blockPos, true,
          StructureFeature.NETHER_BRIDGE).isValid()) {

        return StructureFeature.NETHER_BRIDGE.getSpecialMonsters();
      }
    }

    return super.getMobsAt(biome, structureManager, mobCategory, blockPos);
  }


  @Override
  public void placeStructures(WorldGenRegion worldGenRegion) {

    if (this.settingsSupplier.get().isDisableMobGeneration()) return;
    int chunkX = worldGenRegion.getChunkX();
    int chunkZ = worldGenRegion.getChunkZ();
    Biome biome = worldGenRegion.getBiome(
            new ChunkPos(chunkX, chunkZ).getWorldPosition());
    WorldgenRandom rand = new WorldgenRandom();

    // Chunk coordinates shifted to block coordinates, as in fillFromNoise.
    rand.setDecorationSeed(worldGenRegion.getSeed(), (chunkX << 4), (chunkZ << 4));
    StructureDecorator.generate(worldGenRegion, biome, chunkX, chunkZ, rand);
  }

}

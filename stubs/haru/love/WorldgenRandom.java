// Stand-in for the host's world generation random, reseeded per salt, chunk and decoration.
package haru.love;

import java.util.Random;

public class WorldgenRandom extends Random {
  private long baseSeed;

  public WorldgenRandom() {
    this(0L);
  }

  public WorldgenRandom(long seed) {
    super(seed);
    this.baseSeed = seed;
  }

  /** Reseeds from the seed given at construction mixed with the salt. */
  public void setSalt(int salt) {
    this.setSeed(this.baseSeed + salt * 0x9E3779B97F4A7C15L);
  }

  /** Reseeds for one chunk's terrain from its chunk coordinates. */
  public void setBaseChunkSeed(int chunkX, int chunkZ) {
    this.setSeed(chunkX * 0xBF58476D1CE4E5B9L ^ chunkZ * 0x94D049BB133111EBL);
  }

  /** Reseeds for one chunk's decoration from the world seed and the chunk's block corner. */
  public long setDecorationSeed(long worldSeed, int blockX, int blockZ) {
    this.setSeed(worldSeed);
    long a = this.nextLong() | 1L;
    long b = this.nextLong() | 1L;
    long seed = blockX * a + blockZ * b ^ worldSeed;
    this.setSeed(seed);
    return seed;
  }
}

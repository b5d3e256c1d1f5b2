package haru.love;

import java.util.stream.IntStream;

/** Raises and lowers the terrain's surface in slow waves, in place of the biome blend. */
public class Aquifer {
  final SimplexNoise noise;

  public Aquifer(WorldgenRandom random) {
    this.noise = new SimplexNoise(random, IntStream.rangeClosed(-3, 0));
  }
}

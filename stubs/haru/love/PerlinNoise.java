// Stand-in for the host's octave noise: one ImprovedNoise per level, level 0 the finest.
package haru.love;

import java.util.List;
import java.util.stream.IntStream;

public class PerlinNoise implements SurfaceNoise {
  private final ImprovedNoise[] octaves;

  /** @param levels octave levels, 0 or below; level -n samples at 1 / 2^n of the frequency */
  public PerlinNoise(WorldgenRandom random, IntStream levels) {
    List<Integer> given = levels.boxed().toList();
    int count = 1 - given.stream().mapToInt(Integer::intValue).min().orElse(0);
    this.octaves = new ImprovedNoise[count];
    for (int i = 0; i < count; ++i) {
      ImprovedNoise noise = new ImprovedNoise(random);
      if (given.contains(-i)) {
        this.octaves[i] = noise;
      }
    }
  }

  /** The noise of level -octave, or null when that level was not given. */
  public ImprovedNoise getOctaveNoise(int octave) {
    return octave < this.octaves.length ? this.octaves[octave] : null;
  }

  /** Keeps large coordinates in a range where doubles stay precise. */
  public static double wrap(double value) {
    return value - Math.floor(value / 3.3554432E7D + 0.5D) * 3.3554432E7D;
  }

  /** The octaves summed with weight 2^n at 1 / 2^n of the frequency, scaled to about -1..1. */
  public double getValue(double x, double y, double z, double yScale, double yMax, boolean fixedY) {
    double value = 0.0D;
    double total = 0.0D;
    double scale = 1.0D;
    for (ImprovedNoise octave : this.octaves) {
      if (octave != null) {
        value += octave.noise(wrap(x * scale), fixedY ? -octave.yo : wrap(y * scale),
                wrap(z * scale), yScale * scale, yMax * scale) / scale;
        total += 1.0D / scale;
      }
      scale /= 2.0D;
    }
    return total == 0.0D ? 0.0D : value / total;
  }

  @Override
  public double getSurfaceNoiseValue(double x, double y, double yScale, double yMax) {
    return this.getValue(x, y, 0.0D, yScale, yMax, false);
  }
}

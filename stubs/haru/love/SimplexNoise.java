// Stand-in for the host's 2D simplex noise over a range of octave levels.
package haru.love;

import java.util.List;
import java.util.stream.IntStream;

public class SimplexNoise implements SurfaceNoise {
  private static final double SKEW = 0.5D * (Math.sqrt(3.0D) - 1.0D);
  private static final double UNSKEW = (3.0D - Math.sqrt(3.0D)) / 6.0D;
  private static final int[][] GRADIENTS = {
          {1, 1}, {-1, 1}, {1, -1}, {-1, -1}, {1, 0}, {-1, 0}, {0, 1}, {0, -1}};

  private final int[][] permutations;
  private final double[][] offsets;

  /** @param levels octave levels, 0 or below; level -n samples at 1 / 2^n of the frequency */
  public SimplexNoise(WorldgenRandom random, IntStream levels) {
    List<Integer> given = levels.boxed().toList();
    this.permutations = new int[given.size()][];
    this.offsets = new double[given.size()][];
    for (int i = 0; i < given.size(); ++i) {
      this.permutations[i] = ImprovedNoise.shuffle(random);
      this.offsets[i] = new double[] {
              random.nextDouble() * 256.0D, random.nextDouble() * 256.0D, Math.pow(2.0D, given.get(i))};
    }
  }

  /** The octaves summed with weight 2^n at 1 / 2^n of the frequency, scaled to about -1..1. */
  public double getValue(double x, double z) {
    double value = 0.0D;
    double total = 0.0D;
    for (int i = 0; i < this.permutations.length; ++i) {
      double frequency = this.offsets[i][2];
      value += sample(this.permutations[i], x * frequency + this.offsets[i][0],
              z * frequency + this.offsets[i][1]) / frequency;
      total += 1.0D / frequency;
    }
    return total == 0.0D ? 0.0D : value / total;
  }

  private static double sample(int[] p, double x, double y) {
    double s = (x + y) * SKEW;
    int i = (int) Math.floor(x + s);
    int j = (int) Math.floor(y + s);
    double t = (i + j) * UNSKEW;
    double x0 = x - (i - t);
    double y0 = y - (j - t);
    int i1 = x0 > y0 ? 1 : 0;
    int j1 = 1 - i1;
    double x1 = x0 - i1 + UNSKEW;
    double y1 = y0 - j1 + UNSKEW;
    double x2 = x0 - 1.0D + 2.0D * UNSKEW;
    double y2 = y0 - 1.0D + 2.0D * UNSKEW;
    int ii = i & 255;
    int jj = j & 255;
    double n = corner(p[ii + p[jj]], x0, y0)
            + corner(p[ii + i1 + p[jj + j1]], x1, y1)
            + corner(p[ii + 1 + p[jj + 1]], x2, y2);
    return 70.0D * n;
  }

  private static double corner(int hash, double x, double y) {
    double falloff = 0.5D - x * x - y * y;
    if (falloff <= 0.0D) {
      return 0.0D;
    }
    int[] g = GRADIENTS[hash & 7];
    falloff *= falloff;
    return falloff * falloff * (g[0] * x + g[1] * y);
  }

  /**
   * yScale and yMax are ignored and the value comes back unscaled, unlike Minecraft's
   * PerlinSimplexNoise, which multiplies it by 0.55.
   */
  @Override
  public double getSurfaceNoiseValue(double x, double y, double yScale, double yMax) {
    return this.getValue(x, y);
  }
}

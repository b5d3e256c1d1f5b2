// Stand-in for the host's single octave of 3D gradient noise, seeded by a random.
package haru.love;

import java.util.Random;

public final class ImprovedNoise {
  private final int[] permutation;
  public final double xo;
  public final double yo;
  public final double zo;

  public ImprovedNoise(Random random) {
    this.xo = random.nextDouble() * 256.0D;
    this.yo = random.nextDouble() * 256.0D;
    this.zo = random.nextDouble() * 256.0D;
    this.permutation = shuffle(random);
  }

  /** The numbers 0..255 in random order, repeated once so lookups may run past 255. */
  static int[] shuffle(Random random) {
    int[] p = new int[512];
    for (int i = 0; i < 256; ++i) {
      p[i] = i;
    }
    for (int i = 0; i < 256; ++i) {
      int j = i + random.nextInt(256 - i);
      int swap = p[i];
      p[i] = p[j];
      p[j] = swap;
    }
    System.arraycopy(p, 0, p, 256, 256);
    return p;
  }

  public double noise(double x, double y, double z) {
    return this.noise(x, y, z, 0.0D, 0.0D);
  }

  /**
   * Noise in about -1..1. A non-zero yScale snaps the y used for the gradients down to steps of
   * yScale, taken from y clamped to yMax, which flattens the noise vertically.
   */
  public double noise(double x, double y, double z, double yScale, double yMax) {
    double px = x + this.xo;
    double py = y + this.yo;
    double pz = z + this.zo;
    int ix = (int) Math.floor(px);
    int iy = (int) Math.floor(py);
    int iz = (int) Math.floor(pz);
    double fx = px - ix;
    double fy = py - iy;
    double fz = pz - iz;
    double snap = 0.0D;
    if (yScale != 0.0D) {
      double limit = yMax >= 0.0D && yMax < fy ? yMax : fy;
      snap = Math.floor(limit / yScale + 1.0E-7D) * yScale;
    }
    return this.sample(ix & 255, iy & 255, iz & 255, fx, fy - snap, fz, fy);
  }

  private double sample(int x, int y, int z, double fx, double fy, double fz, double fade) {
    int[] p = this.permutation;
    int a = p[x] + y;
    int b = p[x + 1] + y;
    double u = smooth(fx);
    double v = smooth(fade);
    double w = smooth(fz);
    double g000 = grad(p[p[a] + z], fx, fy, fz);
    double g100 = grad(p[p[b] + z], fx - 1.0D, fy, fz);
    double g010 = grad(p[p[a + 1] + z], fx, fy - 1.0D, fz);
    double g110 = grad(p[p[b + 1] + z], fx - 1.0D, fy - 1.0D, fz);
    double g001 = grad(p[p[a] + z + 1], fx, fy, fz - 1.0D);
    double g101 = grad(p[p[b] + z + 1], fx - 1.0D, fy, fz - 1.0D);
    double g011 = grad(p[p[a + 1] + z + 1], fx, fy - 1.0D, fz - 1.0D);
    double g111 = grad(p[p[b + 1] + z + 1], fx - 1.0D, fy - 1.0D, fz - 1.0D);
    return Mth.trilerp(u, v, w, g000, g100, g010, g110, g001, g101, g011, g111);
  }

  private static double smooth(double t) {
    return t * t * t * (t * (t * 6.0D - 15.0D) + 10.0D);
  }

  private static double grad(int hash, double x, double y, double z) {
    int h = hash & 15;
    double u = h < 8 ? x : y;
    double v = h < 4 ? y : (h == 12 || h == 14 ? x : z);
    return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
  }
}

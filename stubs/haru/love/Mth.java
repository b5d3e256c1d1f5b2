// Stand-in for the host's math helpers.
package haru.love;

public class Mth {
  public static float sqrt(double value) {
    return (float) Math.sqrt(value);
  }

  public static double lerp(double delta, double start, double end) {
    return start + delta * (end - start);
  }

  public static float lerp(float delta, float start, float end) {
    return start + delta * (end - start);
  }

  public static double clamp(double value, double min, double max) {
    return value < min ? min : Math.min(value, max);
  }

  public static float clamp(float value, float min, float max) {
    return value < min ? min : Math.min(value, max);
  }

  /** start at delta 0 or below, end at 1 or above, linear between. */
  public static double clampedLerp(double start, double end, double delta) {
    if (delta < 0.0D) {
      return start;
    }
    return delta > 1.0D ? end : lerp(delta, start, end);
  }

  /** Bilinear in the first two deltas, then linear in the third. */
  public static double trilerp(double dx, double dy, double dz, double v000, double v100,
          double v010, double v110, double v001, double v101, double v011, double v111) {
    return lerp(dz, lerp(dy, lerp(dx, v000, v100), lerp(dx, v010, v110)),
            lerp(dy, lerp(dx, v001, v101), lerp(dx, v011, v111)));
  }

  /** 1 / sqrt(value). */
  public static double gaussianTail(double value) {
    return 1.0D / Math.sqrt(value);
  }
}

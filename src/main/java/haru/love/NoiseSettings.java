package haru.love;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Value;

/** The shape of the density noise: its height, cell sizes, scales, slides and density. */
@Value
public class NoiseSettings {
  int height;
  int sizeHorizontal;
  int sizeVertical;
  Sampling sampling;
  Slide topSlide;
  Slide bottomSlide;
  double densityFactor;
  double densityOffset;
  boolean simplexSurface;
  boolean aquifersEnabled;
  boolean amplified;
  @Getter(AccessLevel.NONE)
  boolean noiseBlending;

  public boolean hasNoiseBlending() {
    return this.noiseBlending;
  }

  /** How far apart the noise is sampled horizontally and vertically. */
  @Value
  public static class Sampling {
    double xzScale;
    double yScale;
    double xzFactor;
    double yFactor;
  }

  /** Pulls the density towards the target over size cells from offset cells off the edge. */
  @Value
  public static class Slide {
    int target;
    int size;
    int offset;
  }
}

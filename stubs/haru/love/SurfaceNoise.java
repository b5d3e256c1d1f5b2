// Stand-in for the host's surface noise interface.
package haru.love;

public interface SurfaceNoise {
  double getSurfaceNoiseValue(double x, double y, double yScale, double yMax);
}

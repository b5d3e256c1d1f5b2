// Stand-in for the host's entity helpers for sound sources.
package haru.love;

public final class SoundSourceEntity {
  private SoundSourceEntity() {
  }

  public static double squaredLength(double[] vector) {
    return vector[0] * vector[0] + vector[1] * vector[1] + vector[2] * vector[2];
  }
}

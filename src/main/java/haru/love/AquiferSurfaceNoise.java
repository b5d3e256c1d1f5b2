package haru.love;

/** Reads the aquifer's surface noise. */
public final class AquiferSurfaceNoise {
  private AquiferSurfaceNoise() {
  }

  /** The surface offset at a noise cell, 8 plus or minus a quarter of the noise. */
  public static float getNoise(Aquifer aquifer, int x, int z) {
    return 8.0F + (float) aquifer.noise.getValue(x / 16.0D, z / 16.0D) * 0.25F;
  }
}

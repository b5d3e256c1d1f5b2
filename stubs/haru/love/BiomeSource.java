// Stand-in for the host's biome source: bands of biomes along x, shifted by the seed.
package haru.love;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class BiomeSource {
  public static final Codec<BiomeSource> TYPE = Codec.of(source -> {
    JsonObject json = new JsonObject();
    json.addProperty("seed", source.seed);
    JsonArray names = new JsonArray();
    source.biomes.forEach(biome -> names.add(biome.getName()));
    json.add("biomes", names);
    return json;
  }, json -> {
    List<Biome> biomes = new ArrayList<>();
    json.getAsJsonObject().getAsJsonArray("biomes").forEach(name -> biomes.add(Biome.byName(name.getAsString())));
    return new BiomeSource(json.getAsJsonObject().get("seed").getAsLong(), biomes);
  });

  private final long seed;
  private final List<Biome> biomes;

  public BiomeSource(long seed, List<Biome> biomes) {
    this.seed = seed;
    this.biomes = List.copyOf(biomes);
  }

  public long getSeed() {
    return this.seed;
  }

  /** The biome at quarter-block (noise cell) coordinates: a band 16 wide in x. */
  public Biome getBiome(double x, double y, double z) {
    // Only x picks the biome here, in fixed bands of 16 cells shifted by the seed; y and z are
    // ignored, unlike the game's noise-driven biome sources.
    long band = Math.floorDiv((long) Math.floor(x), 16L) + this.seed;
    return this.biomes.get((int) Math.floorMod(band, (long) this.biomes.size()));
  }

  public BiomeSource withSeed(long seed) {
    return new BiomeSource(seed, this.biomes);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof BiomeSource other && other.seed == this.seed && other.biomes.equals(this.biomes);
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.seed) * 31 + this.biomes.hashCode();
  }
}

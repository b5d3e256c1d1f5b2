package haru.love;

import com.google.gson.JsonPrimitive;
import lombok.Value;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** A named generator preset: its noise, blocks, sea level, bedrock layers and structures. */
@Value
public class GeneratorSettings {
  private static final Map<String, GeneratorSettings> BY_NAME = new HashMap<>();

  public static final GeneratorSettings OVERWORLD = register(new GeneratorSettings("overworld",
          new NoiseSettings(256, 1, 2, new NoiseSettings.Sampling(1.0D, 1.0D, 80.0D, 160.0D),
                  new NoiseSettings.Slide(-10, 3, 0), new NoiseSettings.Slide(-30, 0, 0),
                  1.0D, -0.46875D, true, false, false, true),
          Blocks.STONE.defaultBlockState(), Blocks.WATER.defaultBlockState(),
          StructureFeature.STRUCTURES, 0, -10, 63, false));

  /** Writes a preset by its name; reads a registered name back, failing on any other. */
  public static final Codec<Supplier<GeneratorSettings>> CODEC = Codec.of(
          settings -> new JsonPrimitive(settings.get().getName()), json -> {
            GeneratorSettings settings = BY_NAME.get(json.getAsString());
            if (settings == null) {
              throw new IllegalArgumentException("Unknown generator settings " + json);
            }
            return () -> settings;
          });

  String name;
  NoiseSettings noiseSettings;
  BlockState defaultBlock;
  BlockState defaultFluid;
  List<StructureFeature> structureSettings;
  /** the floor's bedrock layers start here and go up */
  int topY;
  /** the roof's bedrock layers start this far below the top and go down */
  int bottomY;
  int seaLevel;
  boolean disableMobGeneration;

  public static GeneratorSettings register(GeneratorSettings settings) {
    BY_NAME.put(settings.getName(), settings);
    return settings;
  }

  public boolean matches(Holder<GeneratorSettings> holder) {
    return this.equals(holder.value());
  }
}

// Does the host's part: starts the project's classes as the game client would and prints what
// each returns. Arguments: [seed] [output folder] [WAV file].
package haru.love;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.authlib.properties.PropertyMap;

import java.io.File;
import java.net.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CompletionException;

import net.minecraft.advancements.AdvancementBuilder;
import net.minecraft.client.AuthContext;
import net.minecraft.client.Branding;
import net.minecraft.client.Clipboard;
import net.minecraft.client.Directories;
import net.minecraft.client.FullscreenResolutionOption;
import net.minecraft.client.GameClient;
import net.minecraft.client.GameInstance;
import net.minecraft.client.LaunchSettings;
import net.minecraft.client.Monitor;
import net.minecraft.client.SaveSummary;
import net.minecraft.client.ServerAddress;
import net.minecraft.client.VideoMode;
import net.minecraft.client.Window;
import net.minecraft.client.audio.AmbientCaveSoundTicker;
import net.minecraft.client.audio.BiomeAmbientSounds;
import net.minecraft.client.audio.FadingAmbientSound;
import net.minecraft.client.audio.FadingInSound;
import net.minecraft.client.audio.LandingSoundTicker;
import net.minecraft.client.audio.SoundBufferLoader;
import net.minecraft.client.audio.SoundBuffer;
import net.minecraft.data.Condition;
import net.minecraft.data.CookingRecipeResult;
import net.minecraft.data.DataCache;
import net.minecraft.data.DataProvider;
import net.minecraft.data.FinishedRecipe;
import net.minecraft.data.MultiPartBlockStateBuilder;
import net.minecraft.data.RecipeSaver;
import net.minecraft.data.Variant;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.system.MemoryUtil;

public final class Example {
  private Example() {
  }

  public static void main(String[] args) throws Exception {
    long seed = args.length > 0 ? Long.parseLong(args[0]) : 42L;
    Path output = Path.of(args.length > 1 ? args[1] : "target/example-output");
    launch(seed);
    terrain(seed);
    sounds(seed, args.length > 2 ? Path.of(args[2]) : null);
    data(output);
    window();
  }

  private static void launch(long seed) {
    File game = new File("game");
    for (String index : new String[] {null, "index-1"}) {
      GameInstance instance = new GameInstance(
              new AuthContext(new AuthService(), new PropertyMap(), new PropertyMap(), Proxy.NO_PROXY),
              new Services(), new Directories(game, new File(game, "assets"), new File(game, "resourcepacks"), index),
              new LaunchSettings(false, null, null, false, false), new ServerAddress("localhost", 25565));
      System.out.println("launch: brand " + Branding.getBrand() + ", server " + instance.serverAddress.host + ":"
              + instance.serverAddress.port + ", assets " + instance.directories.createResourcePackRepository());
    }
    UUID player = new UUID(seed, 1L);
    ProfileCache cache = new ProfileCache(new UUID(seed, 2L), false);
    cache.add(new CachedProfile(player, "Alex"));
    SaveSummary summary = new SaveSummary(new Game("1.0"), new Account(new World(new Random(seed)), player), cache);
    System.out.println("save: " + summary.getPlayerCount() + " player(s), available " + summary.isAvailable() + ", version "
            + summary.getVersion() + ", source " + summary.getSourceName() + ", id " + summary.getId());
  }

  private static void terrain(long seed) {
    BiomeSource biomes = new BiomeSource(seed, List.of(Biome.PLAINS, Biome.OCEAN, Biome.SWAMP));
    NoiseTerrainGenerator generator = new NoiseTerrainGenerator(biomes, seed, () -> GeneratorSettings.OVERWORLD);
    ProtoChunk chunk = new ProtoChunk(new ChunkPos(0, 0));
    WorldGenRegion region = new WorldGenRegion(seed, biomes, chunk);
    StructureManager structures = new StructureManager();
    structures.addStart(new StructureStart(StructureFeature.SWAMP_HUT,
            List.of(new StructurePiece(new BoundingBox(0, 60, 0, 7, 70, 7)))));
    generator.fillFromNoise(region, structures, chunk);
    generator.buildSurface(region, chunk);
    generator.placeStructures(region);
    for (int x = 0; x < 16; x += 5) {
      System.out.println("terrain: base height at (" + x + ", " + x + ") "
              + generator.getBaseHeight(x, x, HeightmapType.WORLD_SURFACE_WG) + ", top block "
              + chunk.getBlockState(new BlockPos(x, chunk.getHeight(HeightmapType.WORLD_SURFACE_WG, x, x), x)));
    }
    System.out.println("terrain: monsters in the hut " + generator.getMobsAt(Biome.SWAMP, structures, MobCategory.MONSTER,
            new BlockPos(2, 64, 2)) + ", outside " + generator.getMobsAt(Biome.SWAMP, structures, MobCategory.MONSTER,
            new BlockPos(30, 64, 30)));
    System.out.println("terrain: entities placed " + region.getEntities());
    System.out.println("terrain: codec " + NoiseTerrainGenerator.CODEC.encode(generator));
  }

  private static void sounds(long seed, Path wav) throws Exception {
    World world = new World(new Random(seed));
    Player player = new Player(world, new UUID(seed, 3L));
    player.setPos(0.5D, 64.0D, 0.5D);
    world.setBlockState(new BlockPos(0, 63, 0), Blocks.SENSOR.defaultBlockState());
    world.setLight(LightType.SKY, new BlockPos(0, 65, 0), 0);
    GameClient client = GameClient.getInstance();
    BiomeSource biomes = new BiomeSource(0L, List.of(Biome.PLAINS, Biome.SWAMP));
    client.addTicker(new AmbientCaveSoundTicker(player, client.getSoundHandler()));
    client.addTicker(new BiomeAmbientSounds(player, client.getSoundHandler(), biomes));
    client.addTicker(new LandingSoundTicker(player));
    client.getSoundHandler().play(new FadingAmbientSound(player));
    client.getSoundHandler().play(new FadingInSound(player));
    for (int tick = 0; tick < 60; ++tick) {
      // Walks east from the plains into the swamp, jumping once on the way.
      player.setPos(0.5D + tick * 0.5D, tick == 5 ? 65.0D : 64.0D, 0.5D);
      player.setVelocity(0.5D, 0.0D, 0.0D);
      client.tick();
      if (tick % 20 == 19) {
        System.out.println("sounds after tick " + tick + ": " + client.getSoundHandler().getPlaying());
      }
    }
    if (wav != null) {
      Path folder = wav.toAbsolutePath().getParent();
      try {
        SoundBuffer buffer = new SoundBufferLoader(new ResourceManager(folder))
                .loadBuffer(new ResourceLocation(wav.getFileName().toString())).join();
        System.out.println("sounds: loaded " + wav + " as " + buffer.getFormat() + ", "
                + buffer.getData().remaining() + " bytes");
      } catch (CompletionException exception) {
        System.out.println("sounds: could not load " + wav + ": " + exception.getCause());
      }
    }
  }

  private static void data(Path output) throws Exception {
    Gson gson = new GsonBuilder().setPrettyPrinting().create();
    MultiPartBlockStateBuilder state = MultiPartBlockStateBuilder.of(Blocks.SENSOR)
            .addPart(new Variant("block/sensor_base"))
            .addConditionalPart(Condition.or(Condition.builder().term(BlockStateProperties.ACTIVE, true),
                    Condition.and(Condition.builder().term(BlockStateProperties.ACTIVE, false))), new Variant("block/sensor_top"));
    List<FinishedRecipe> recipes = new ArrayList<>();
    recipes.add(new CookingRecipeResult(new ResourceLocation("iron_ingot"), "iron_ingot", Ingredient.of(Registries.RAW_IRON),
            Registries.IRON_INGOT, 0.7F, 200, new AdvancementBuilder().criterion("has_raw_iron", "inventory_changed"),
            new ResourceLocation("recipes/iron_ingot"), Registries.SMELTING));
    RecipeSaver.create(Registries.ARMOR_DYE).save(recipes::add, "armor_dye");
    DataCache cache = new DataCache();
    for (int round = 1; round <= 2; ++round) {
      Path statePath = output.resolve("blockstates/sensor.json");
      FileTime before = Files.exists(statePath) ? Files.getLastModifiedTime(statePath) : null;
      DataProvider.saveJson(gson, cache, state.get(), statePath);
      for (FinishedRecipe recipe : recipes) {
        DataProvider.saveJson(gson, cache, recipe.serialize(), output.resolve("recipes/" + recipe.getId() + ".json"));
      }
      System.out.println("data: save " + round + " wrote the block state: " + !Files.getLastModifiedTime(statePath).equals(before));
    }
    System.out.println("data: " + gson.toJson(state.get()) + "\n" + recipes.get(0).serialize() + "\n" + recipes.get(1).serialize());
  }

  private static void window() {
    Window window = new Window(new Monitor(List.of(new VideoMode(1280, 720, 60), new VideoMode(1920, 1080, 60),
            new VideoMode(2560, 1440, 144))));
    FullscreenResolutionOption option = new FullscreenResolutionOption(window);
    for (double value = option.getMin(); value <= option.getMax(); ++value) {
      option.set(null, value);
      System.out.println("option: " + value + " -> " + option.getLabel(null).getString());
    }
    if (!GLFW.glfwInit()) {
      System.out.println("clipboard: no display, skipped");
      return;
    }
    GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
    long handle = GLFW.glfwCreateWindow(64, 64, "example", MemoryUtil.NULL, MemoryUtil.NULL);
    Clipboard clipboard = new Clipboard();
    clipboard.setClipboard(handle, "copied by the example");
    System.out.println("clipboard: " + clipboard.getClipboard(handle, (error, description) -> { }));
    GLFW.glfwDestroyWindow(handle);
    GLFW.glfwTerminate();
  }
}

// Stand-in for the host's registries of items and recipe serializers, with a few entries.
package haru.love;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

public final class Registries {
  public static final Registry<Item> ITEM = new Registry<>();
  public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>();
  public static final Item RAW_IRON = ITEM.register("raw_iron", new Item());
  public static final Item IRON_INGOT = ITEM.register("iron_ingot", new Item());
  public static final RecipeSerializer<Recipe> SMELTING = RECIPE_SERIALIZER.register("smelting", new RecipeSerializer<>() { });
  public static final RecipeFactory<Recipe> ARMOR_DYE = RECIPE_SERIALIZER.register("crafting_special_armordye", new RecipeFactory<>());

  private Registries() {
  }

  /** Values by key; getKey gives null for a value never registered. */
  public static class Registry<T> {
    private final BiMap<ResourceLocation, T> entries = HashBiMap.create();

    public <V extends T> V register(String key, V value) {
      this.entries.put(new ResourceLocation(key), value);
      return value;
    }

    @Nullable
    public ResourceLocation getKey(T value) {
      return this.entries.inverse().get(value);
    }
  }
}

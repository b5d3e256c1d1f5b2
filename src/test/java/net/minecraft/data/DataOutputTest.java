/*
 * Tests the JSON that the data generators build. It covers multipart block-state files with OR and
 * AND conditions, the cooking and special recipe results, and DataProvider.saveJson, which skips
 * writing when nothing changed. The expected output is compared as exact strings, so key order and
 * number formatting in the serializers must stay as they are. The lamp block defined here carries
 * both the shared ACTIVE property and a local three-value facing property, so conditions on either
 * property are valid for it.
 */
package net.minecraft.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import haru.love.Block;
import haru.love.BlockStateProperties;
import haru.love.Blocks;
import haru.love.Ingredient;
import haru.love.Property;
import haru.love.Registries;
import haru.love.ResourceLocation;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.AdvancementBuilder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataOutputTest {
   private static final Property<String> FACING = new Property<>("facing", List.of("north", "east", "south"));
   private static final Block LAMP = new Block("lamp", true, BlockStateProperties.ACTIVE, FACING);

   @TempDir
   Path folder;

   @Test
   void multipartBlockStateWithOrAndConditionGivesTheExpectedJson() {
      // Two values for one term are joined as "north|south" and the boolean becomes the string
      // "true". OR and AND each wrap their sub-conditions in an array keyed by the operator name.
      Condition condition = Condition.or(
            Condition.builder().term(FACING, "north", "south"),
            Condition.and(Condition.builder().term(BlockStateProperties.ACTIVE, true), Condition.builder().term(FACING, "east")));
      // The unconditional part has only "apply". The conditional part adds "when", and its two
      // variants become a two-entry apply array.
      String json = MultiPartBlockStateBuilder.of(LAMP)
            .addPart(new Variant("block/lamp_base"))
            .addConditionalPart(condition, new Variant("block/lamp_on"), new Variant("block/lamp_glow"))
            .get().toString();
      assertEquals("{\"multipart\":[{\"apply\":[{\"model\":\"block/lamp_base\"}]},"
            + "{\"when\":{\"OR\":[{\"facing\":\"north|south\"},{\"AND\":[{\"active\":\"true\"},{\"facing\":\"east\"}]}]},"
            + "\"apply\":[{\"model\":\"block/lamp_on\"},{\"model\":\"block/lamp_glow\"}]}]}", json);
   }

   @Test
   void conditionsWithNoTermsAndEachOperator() {
      // A builder with no terms gives an empty object, and OR with no arguments gives an empty
      // array. AND with one empty builder gives an array holding that empty object.
      assertEquals("{}", Condition.builder().get().toString());
      assertEquals("{\"OR\":[]}", Condition.or().get().toString());
      assertEquals("{\"AND\":[{}]}", Condition.and(Condition.builder()).get().toString());
   }

   @Test
   void aConditionOnAPropertyTheBlockLacksFails() {
      // SENSOR has only ACTIVE and no facing property. The builder accepts the part here, and the
      // property check throws only when get() is called.
      MultiPartBlockStateBuilder builder = MultiPartBlockStateBuilder.of(Blocks.SENSOR)
            .addConditionalPart(Condition.or(Condition.builder().term(FACING, "north")), new Variant("block/sensor"));
      assertThrows(IllegalStateException.class, builder::get);
   }

   @Test
   void cookingRecipeSerializesItsFields() {
      AdvancementBuilder advancement = new AdvancementBuilder().criterion("has_raw_iron", "inventory_changed");
      CookingRecipeResult recipe = new CookingRecipeResult(new ResourceLocation("iron_ingot"), "iron", Ingredient.of(Registries.RAW_IRON),
            Registries.IRON_INGOT, 0.35F, 200, advancement, new ResourceLocation("recipes/iron_ingot"), Registries.SMELTING);
      // The type comes from the serializer. A single-item ingredient is written as an object,
      // followed by the experience and the cooking time.
      assertEquals("{\"type\":\"smelting\",\"group\":\"iron\",\"ingredient\":{\"item\":\"raw_iron\"},"
            + "\"result\":\"iron_ingot\",\"experience\":0.35,\"cookingtime\":200}", recipe.serialize().toString());
      // The advancement JSON passes through unchanged.
      assertEquals(advancement.toJson(), recipe.serializeAdvancement());
      // An empty group leaves out the "group" key entirely. A two-item ingredient becomes an
      // array, and 0.0F prints as 0.0.
      CookingRecipeResult ungrouped = new CookingRecipeResult(new ResourceLocation("iron_ingot"), "", Ingredient.of(Registries.RAW_IRON, Registries.IRON_INGOT),
            Registries.IRON_INGOT, 0.0F, 100, advancement, new ResourceLocation("recipes/iron_ingot"), Registries.SMELTING);
      assertEquals("{\"type\":\"smelting\",\"ingredient\":[{\"item\":\"raw_iron\"},{\"item\":\"iron_ingot\"}],"
            + "\"result\":\"iron_ingot\",\"experience\":0.0,\"cookingtime\":100}", ungrouped.serialize().toString());
   }

   @Test
   void savedRecipeHoldsOnlyItsType() {
      List<FinishedRecipe> saved = new ArrayList<>();
      // save passes the finished recipe to the consumer under the id "armor_dye".
      RecipeSaver.create(Registries.ARMOR_DYE).save(saved::add, "armor_dye");
      FinishedRecipe recipe = saved.get(0);
      assertEquals("{\"type\":\"crafting_special_armordye\"}", recipe.serialize().toString());
      assertEquals(new ResourceLocation("armor_dye"), recipe.getId());
      // A special recipe carries no advancement, so this gives null rather than empty JSON.
      assertNull(recipe.serializeAdvancement());
   }

   @Test
   void saveJsonWritesOnlyWhatChanged() throws Exception {
      Gson gson = new Gson();
      DataCache cache = new DataCache();
      Path path = this.folder.resolve("blockstates/lamp.json");
      // Setting the time to the epoch acts as a marker: if the second save rewrote the file, its
      // modified time would move away from this value.
      FileTime old = FileTime.fromMillis(0L);
      JsonObject json = JsonParser.parseString("{\"a\":1}").getAsJsonObject();
      DataProvider.saveJson(gson, cache, json, path);
      assertEquals("{\"a\":1}", Files.readString(path));
      Files.setLastModifiedTime(path, old);
      // The content matches what the cache holds for this path, so the file is left untouched.
      DataProvider.saveJson(gson, cache, json, path);
      assertEquals(old, Files.getLastModifiedTime(path));
      DataProvider.saveJson(gson, cache, JsonParser.parseString("{\"a\":2}"), path);
      assertEquals("{\"a\":2}", Files.readString(path));
      Files.delete(path);
      // After the file is deleted, the same content is written again, so a matching cache entry
      // alone does not skip the write.
      DataProvider.saveJson(gson, cache, JsonParser.parseString("{\"a\":2}"), path);
      assertEquals("{\"a\":2}", Files.readString(path));
   }
}

/*
 * Holds one cooking-style recipe's settings and writes them as recipe JSON, alongside an
 * advancement whose JSON comes from the stored builder. FinishedRecipe.serialize first writes the
 * "type" key from the serializer returned by getType, then calls serializeRecipeData for the
 * remaining keys. The serializer is passed in rather than fixed, so the same class can serve
 * several recipe types.
 */
package net.minecraft.data;

import com.google.gson.JsonObject;

import haru.love.Ingredient;
import haru.love.Item;
import haru.love.Nullable;
import haru.love.Recipe;
import haru.love.Registries;
import haru.love.RecipeSerializer;
import haru.love.ResourceLocation;
import net.minecraft.advancements.AdvancementBuilder;

public class CookingRecipeResult implements FinishedRecipe {
   private final ResourceLocation id;
   private final String group;
   private final Ingredient ingredient;
   private final Item result;
   private final float experience;
   private final int cookingTime;
   private final AdvancementBuilder advancement;
   private final ResourceLocation advancementId;
   /**
    * Returned by getType, so it decides the "type" key that FinishedRecipe.serialize writes.
    */
   private final RecipeSerializer<? extends Recipe> serializer;

   public CookingRecipeResult(ResourceLocation id, String group, Ingredient ingredient, Item result, float experienceAmount, int cookingTime, AdvancementBuilder advancementBuilder, ResourceLocation advancementId, RecipeSerializer<? extends Recipe> serializer) {
      this.id = id;
      this.group = group;
      this.ingredient = ingredient;
      this.result = result;
      this.experience = experienceAmount;
      this.cookingTime = cookingTime;
      this.advancement = advancementBuilder;
      this.advancementId = advancementId;
      this.serializer = serializer;
   }

   @Override
   public void serializeRecipeData(JsonObject json) {
      // An empty group leaves the key out entirely; group must not be null, since isEmpty is
      // called on it.
      if (!this.group.isEmpty()) {
         json.addProperty("group", this.group);
      }

      json.add("ingredient", this.ingredient.toJson());
      json.addProperty("result", Registries.ITEM.getKey(this.result).toString());
      json.addProperty("experience", this.experience);
      // With experience 0.35 and cookingTime 200 this writes "experience":0.35 and
      // "cookingtime":200; note the all-lowercase key.
      json.addProperty("cookingtime", this.cookingTime);
   }

   @Override
   public RecipeSerializer<?> getType() {
      return this.serializer;
   }

   @Override
   public ResourceLocation getId() {
      return this.id;
   }

   @Nullable
   @Override
   public JsonObject serializeAdvancement() {
      return this.advancement.toJson();
   }

   @Nullable
   @Override
   public ResourceLocation getAdvancementId() {
      return this.advancementId;
   }
}

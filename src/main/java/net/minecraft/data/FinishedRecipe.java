/*
 * A recipe ready to be written as JSON, exposing its id, its serializer type, and its
 * advancement's JSON and id.
 */
package net.minecraft.data;

import com.google.gson.JsonObject;

import haru.love.Nullable;
import haru.love.RecipeSerializer;
import haru.love.Registries;
import haru.love.ResourceLocation;

public interface FinishedRecipe {
   void serializeRecipeData(JsonObject json);

   default JsonObject serialize() {
      JsonObject jsonobject = new JsonObject();
      // "type" is written first from the serializer's registry key, then the implementation adds
      // its own keys to the same object.
      jsonobject.addProperty("type", Registries.RECIPE_SERIALIZER.getKey(this.getType()).toString());
      this.serializeRecipeData(jsonobject);
      return jsonobject;
   }

   ResourceLocation getId();

   RecipeSerializer<?> getType();

   @Nullable
   JsonObject serializeAdvancement();

   @Nullable
   ResourceLocation getAdvancementId();
}

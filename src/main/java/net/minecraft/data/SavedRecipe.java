/*
 * A recipe with no body: its JSON holds only the "type" key that FinishedRecipe.serialize adds
 * from the saver's serializer, and serializeAdvancement returns null.
 */
package net.minecraft.data;

import com.google.gson.JsonObject;

import haru.love.Nullable;
import haru.love.RecipeSerializer;
import haru.love.ResourceLocation;

class SavedRecipe implements FinishedRecipe {
   final String id;
   final RecipeSaver saver;

   SavedRecipe(RecipeSaver saver, String id) {
      this.saver = saver;
      this.id = id;
   }

   @Override
   public void serializeRecipeData(JsonObject json) {
   }

   @Override
   public RecipeSerializer<?> getType() {
      // Reads the saver's package-private field directly.
      return this.saver.serializer;
   }

   @Override
   public ResourceLocation getId() {
      // A new ResourceLocation is built from the stored string on every call.
      return new ResourceLocation(this.id);
   }

   @Nullable
   @Override
   public JsonObject serializeAdvancement() {
      return null;
   }

   @Override
   public ResourceLocation getAdvancementId() {
      return new ResourceLocation("");
   }
}

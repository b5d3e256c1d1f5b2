/*
 * Emits a placeholder recipe for a given serializer: save hands the consumer a SavedRecipe that
 * points back to this saver and carries the id string.
 */
package net.minecraft.data;

import haru.love.RecipeFactory;

import java.util.function.Consumer;

public class RecipeSaver {
   final RecipeFactory<?> serializer;

   public RecipeSaver(RecipeFactory<?> serializerFactory) {
      this.serializer = serializerFactory;
   }

   public static RecipeSaver create(RecipeFactory<?> serializerFactory) {
      return new RecipeSaver(serializerFactory);
   }

   public void save(Consumer<FinishedRecipe> recipeJsonProvider, String recipeId) {
      recipeJsonProvider.accept(new SavedRecipe(this, recipeId));
   }
}

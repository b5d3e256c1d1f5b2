/*
 * One unconditional multipart entry whose JSON lists its variants under "apply"; two empty hooks
 * let subclasses act on the state definition and add keys.
 */
package net.minecraft.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import haru.love.StateDefinition;

import java.util.List;
import java.util.function.Supplier;

class MultiPartEntry implements Supplier<JsonElement> {
   private final List<Variant> parts;

   MultiPartEntry(List<Variant> states) {
      this.parts = states;
   }

   public void addToState(StateDefinition<?, ?> stateContainer) {
   }

   public void addToJson(JsonObject json) {
   }

   @Override
   public JsonElement get() {
      JsonObject jsonobject = new JsonObject();
      // The hook runs first, so keys a subclass adds, such as "when", come before "apply".
      this.addToJson(jsonobject);
      jsonobject.add("apply", Variant.toJsonArray(this.parts));
      return jsonobject;
   }
}

/*
 * A multipart entry applied only when its condition holds: it forwards the block's state
 * definition to the condition and writes the condition's JSON under "when".
 */
package net.minecraft.data;

import com.google.gson.JsonObject;

import haru.love.StateDefinition;

import java.util.List;

class ConditionalMultiPartEntry extends MultiPartEntry {
   private final Condition condition;

   ConditionalMultiPartEntry(Condition condition, List<Variant> states) {
      super(states);
      this.condition = condition;
   }

   @Override
   public void addToState(StateDefinition<?, ?> stateContainer) {
      this.condition.addToState(stateContainer);
   }

   @Override
   public void addToJson(JsonObject json) {
      json.add("when", this.condition.get());
   }
}

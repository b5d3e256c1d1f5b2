/*
 * A block-state condition that serializes to JSON and can be given the block's state definition;
 * builder and or are its factory entry points.
 */
package net.minecraft.data;

import com.google.gson.JsonElement;

import haru.love.StateDefinition;

import java.util.Arrays;
import java.util.function.Supplier;

public interface Condition extends Supplier<JsonElement> {
   void addToState(StateDefinition<?, ?> stateContainer);

   static ConditionBuilder builder() {
      return new ConditionBuilder();
   }

   static Condition or(Condition... condition) {
      return new CombinedCondition(LogicalOperator.OR, Arrays.asList(condition));
   }

   static Condition and(Condition... condition) {
      return new CombinedCondition(LogicalOperator.AND, Arrays.asList(condition));
   }
}

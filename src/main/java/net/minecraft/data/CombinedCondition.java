/*
 * Joins several conditions under one logical operator, passing the state definition to each and
 * serializing them as one JSON object keyed by the operator's symbol.
 */
package net.minecraft.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import haru.love.StateDefinition;

import java.util.List;
import java.util.function.Supplier;

public class CombinedCondition implements Condition {
   private final LogicalOperator operator;
   private final List<Condition> conditions;

   CombinedCondition(LogicalOperator operator, List<Condition> conditions) {
      this.operator = operator;
      this.conditions = conditions;
   }

   @Override
   public void addToState(StateDefinition<?, ?> stateContainer) {
      this.conditions.forEach((condition) -> {
         condition.addToState(stateContainer);
      });
   }

   @Override
   public JsonElement get() {
      JsonArray jsonarray = new JsonArray();
      // For OR over two conditions this gives {"OR":[a,b]}, children in list order; an empty list
      // gives {"OR":[]}.
      this.conditions.stream().map(Supplier::get).forEach(jsonarray::add);
      JsonObject jsonobject = new JsonObject();
      jsonobject.add(this.operator.symbol, jsonarray);
      return jsonobject;
   }
}

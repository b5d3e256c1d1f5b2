/*
 * A condition on block-state properties: each term names a property and the values it may take,
 * written as {"property":"value1|value2"}. addToState checks every property belongs to the block.
 */
package net.minecraft.data;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import haru.love.Property;
import haru.love.StateDefinition;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class ConditionBuilder implements Condition {
   private final Map<Property<?>, String> terms = new LinkedHashMap<>();

   @SafeVarargs
   public final <T> ConditionBuilder term(Property<T> property, T value, T... others) {
      String values = value + Arrays.stream(others).map(other -> "|" + other).collect(Collectors.joining());
      this.terms.put(property, values);
      return this;
   }

   @Override
   public void addToState(StateDefinition<?, ?> stateContainer) {
      this.terms.keySet().forEach(property -> {
         if (stateContainer.getProperty(property.getName()) != property) {
            throw new IllegalStateException("Property " + property.getName() + " is not in the block's state definition");
         }
      });
   }

   @Override
   public JsonElement get() {
      JsonObject json = new JsonObject();
      this.terms.forEach((property, values) -> json.addProperty(property.getName(), values));
      return json;
   }
}

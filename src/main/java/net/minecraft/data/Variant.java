/*
 * One model a block-state part applies, written as {"model":...}.
 */
package net.minecraft.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class Variant {
   private final JsonObject json = new JsonObject();

   public Variant(String model) {
      this.json.addProperty("model", model);
   }

   /**
    * Each variant's object is deep-copied into the array, so editing the array leaves the
    * variants' own JSON unchanged; an empty list gives [].
    */
   public static JsonElement toJsonArray(List<Variant> variants) {
      JsonArray array = new JsonArray();
      variants.forEach(variant -> array.add(variant.json.deepCopy()));
      return array;
   }
}

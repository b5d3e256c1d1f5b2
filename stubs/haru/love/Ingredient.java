// Stand-in for the host's recipe ingredient: any one of the items it holds.
package haru.love;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public class Ingredient {
  private final List<Item> items;

  private Ingredient(List<Item> items) {
    this.items = items;
  }

  public static Ingredient of(Item... items) {
    return new Ingredient(List.of(items));
  }

  /** One item as {"item":key}, several as an array of those. */
  public JsonElement toJson() {
    JsonArray array = new JsonArray();
    this.items.forEach(item -> {
      JsonObject json = new JsonObject();
      json.addProperty("item", Registries.ITEM.getKey(item).toString());
      array.add(json);
    });
    return array.size() == 1 ? array.get(0) : array;
  }
}

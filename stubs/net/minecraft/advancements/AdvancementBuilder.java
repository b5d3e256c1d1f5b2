// Stand-in for the host's advancement builder: the criteria it holds, written as JSON.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

public class AdvancementBuilder {
  private final JsonObject criteria = new JsonObject();

  public AdvancementBuilder criterion(String name, String trigger) {
    JsonObject criterion = new JsonObject();
    criterion.addProperty("trigger", trigger);
    this.criteria.add(name, criterion);
    return this;
  }

  public JsonObject toJson() {
    JsonObject json = new JsonObject();
    json.add("criteria", this.criteria.deepCopy());
    return json;
  }
}

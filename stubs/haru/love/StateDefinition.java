// Stand-in for the host's state definition: the properties a block's states have.
package haru.love;

import java.util.List;

public class StateDefinition<O, S> {
  private final List<Property<?>> properties;

  public StateDefinition(List<Property<?>> properties) {
    this.properties = properties;
  }

  /** The property of that name, or null if the owner has none. */
  @Nullable
  public Property<?> getProperty(String name) {
    return this.properties.stream().filter(p -> p.getName().equals(name)).findFirst().orElse(null);
  }

  public List<Property<?>> getProperties() {
    return this.properties;
  }
}

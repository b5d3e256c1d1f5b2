// Stand-in for the host's block-state property: a name and its allowed values, the first the default.
package haru.love;

import java.util.List;

public class Property<T> {
  private final String name;
  private final List<T> values;

  public Property(String name, List<T> values) {
    this.name = name;
    this.values = values;
  }

  public String getName() {
    return this.name;
  }

  public List<T> getValues() {
    return this.values;
  }
}

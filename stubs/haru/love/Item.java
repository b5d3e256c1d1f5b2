// Stand-in for the host's item, known by its registry key.
package haru.love;

public class Item {
  @Override
  public String toString() {
    return String.valueOf(Registries.ITEM.getKey(this));
  }
}

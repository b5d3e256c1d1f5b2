// Stand-in for the host's shared block-state properties.
package haru.love;

import java.util.List;

public final class BlockStateProperties {
  public static final Property<Boolean> ACTIVE = new Property<>("active", List.of(false, true));

  private BlockStateProperties() {
  }
}

// Stand-in for the host's block tags.
package haru.love;

import java.util.Set;

public final class BlockTags {
  public static final Set<Block> LANDING_SOUND_BLOCK = Set.of(Blocks.SENSOR);

  private BlockTags() {
  }
}

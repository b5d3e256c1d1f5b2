// Stand-in for the host's block state: a block with a value for each of its properties.
package haru.love;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BlockState {
  private final Block block;
  private final Map<Property<?>, Object> values = new HashMap<>();

  BlockState(Block block) {
    this.block = block;
    block.getStateDefinition().getProperties().forEach(p -> this.values.put(p, p.getValues().get(0)));
  }

  public Block getBlock() {
    return this.block;
  }

  @SuppressWarnings("unchecked")
  public <T> T get(Property<T> property) {
    return (T) this.values.get(property);
  }

  public <T> BlockState with(Property<T> property, T value) {
    BlockState state = new BlockState(this.block);
    state.values.putAll(this.values);
    state.values.put(property, value);
    return state;
  }

  public boolean isOf(Set<Block> tag) {
    return tag.contains(this.block);
  }

  public boolean isAir() {
    return this.block == Blocks.AIR;
  }

  public boolean blocksMotion() {
    return this.block.isSolid();
  }

  /** How much light the block stops: all for solid blocks, none otherwise. */
  public int getLightBlock() {
    return this.block.isSolid() ? 15 : 0;
  }

  @Override
  public String toString() {
    return this.block + (this.values.isEmpty() ? "" : this.values.toString());
  }
}

// Stand-in for the host's block type.
package haru.love;

import java.util.List;

public class Block {
  private final String name;
  private final boolean solid;
  private final StateDefinition<Block, BlockState> stateDefinition;
  private final BlockState defaultState;

  public Block(String name, boolean solid, Property<?>... properties) {
    this.name = name;
    this.solid = solid;
    this.stateDefinition = new StateDefinition<>(List.of(properties));
    this.defaultState = new BlockState(this);
  }

  public BlockState defaultBlockState() {
    return this.defaultState;
  }

  public StateDefinition<Block, BlockState> getStateDefinition() {
    return this.stateDefinition;
  }

  public boolean isSolid() {
    return this.solid;
  }

  @Override
  public String toString() {
    return this.name;
  }
}

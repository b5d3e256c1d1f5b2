package haru.love;

/** A block column held in an array; air outside it. */
public class ArrayBlockColumn implements BlockColumn {
  private final BlockState[] states;

  public ArrayBlockColumn(BlockState[] states) {
    this.states = states;
  }

  @Override
  public BlockState getBlock(int y) {
    return y >= 0 && y < this.states.length ? this.states[y] : Blocks.AIR.defaultBlockState();
  }
}

// Stand-in for the host's mutable block position.
package haru.love;

public class MutableBlockPos extends BlockPos {
  public MutableBlockPos() {
    super(0, 0, 0);
  }

  public MutableBlockPos set(int x, int y, int z) {
    this.x = x;
    this.y = y;
    this.z = z;
    return this;
  }
}

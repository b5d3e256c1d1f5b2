// Stand-in for the host's 16x16x16 block section of a chunk.
package haru.love;

import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public class LevelChunkSection {
  private final int bottomY;
  private final BlockState[] states = new BlockState[4096];
  private final ReentrantLock lock = new ReentrantLock();

  public LevelChunkSection(int bottomY) {
    this.bottomY = bottomY;
    Arrays.fill(this.states, Blocks.AIR.defaultBlockState());
  }

  public int bottomY() {
    return this.bottomY;
  }

  public void lock() {
    this.lock.lock();
  }

  public void unlock() {
    this.lock.unlock();
  }

  /** Sets the block at section-local coordinates and returns the one it replaced. */
  public BlockState setBlockState(int x, int y, int z, BlockState state, boolean useLock) {
    if (useLock) {
      lock();
    }
    try {
      int index = (y & 15) << 8 | (z & 15) << 4 | (x & 15);
      BlockState old = this.states[index];
      this.states[index] = state;
      return old;
    } finally {
      if (useLock) {
        unlock();
      }
    }
  }

  public BlockState getBlockState(int x, int y, int z) {
    return this.states[(y & 15) << 8 | (z & 15) << 4 | (x & 15)];
  }
}

package haru.love;

/** The blocks of one x, z column, by height. */
public interface BlockColumn {
  BlockState getBlock(int y);
}

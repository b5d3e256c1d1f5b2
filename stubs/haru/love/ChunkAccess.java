// Stand-in for the host's chunk interface.
package haru.love;

public interface ChunkAccess {
  ChunkPos getPos();

  BlockState getBlockState(BlockPos pos);

  BlockState setBlockState(BlockPos pos, BlockState state, boolean moved);

  /** The y of the highest block the heightmap counts in that column. */
  int getHeight(HeightmapType type, int x, int z);
}

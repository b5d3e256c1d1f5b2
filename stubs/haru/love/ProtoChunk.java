// Stand-in for the host's chunk under generation: 16 sections, 256 blocks high.
package haru.love;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ProtoChunk implements ChunkAccess {
  private final ChunkPos pos;
  private final LevelChunkSection[] sections = new LevelChunkSection[16];
  private final Map<HeightmapType, Heightmap> heightmaps = new EnumMap<>(HeightmapType.class);
  private final List<BlockPos> postProcessing = new ArrayList<>();

  public ProtoChunk(ChunkPos pos) {
    this.pos = pos;
    for (int i = 0; i < this.sections.length; ++i) {
      this.sections[i] = new LevelChunkSection(i << 4);
    }
  }

  @Override
  public ChunkPos getPos() {
    return this.pos;
  }

  public LevelChunkSection getSection(int index) {
    return this.sections[index];
  }

  public Heightmap getOrCreateHeightmapUnprimed(HeightmapType type) {
    return this.heightmaps.computeIfAbsent(type, Heightmap::new);
  }

  public void markPosForPostprocessing(BlockPos pos) {
    this.postProcessing.add(pos.immutable());
  }

  @Override
  public BlockState getBlockState(BlockPos pos) {
    // Outside y 0..255 this stub reads and returns plain air, whereas the game's chunk gives void
    // air there, for both get and set.
    if (pos.getY() < 0 || pos.getY() >= 256) {
      return Blocks.AIR.defaultBlockState();
    }
    return this.sections[pos.getY() >> 4].getBlockState(pos.getX(), pos.getY(), pos.getZ());
  }

  @Override
  public BlockState setBlockState(BlockPos pos, BlockState state, boolean moved) {
    if (pos.getY() < 0 || pos.getY() >= 256) {
      return Blocks.AIR.defaultBlockState();
    }
    BlockState old = this.sections[pos.getY() >> 4].setBlockState(pos.getX(), pos.getY(), pos.getZ(), state, true);
    this.heightmaps.values().forEach(map -> map.update(pos.getX(), pos.getY(), pos.getZ(), state));
    return old;
  }

  @Override
  public int getHeight(HeightmapType type, int x, int z) {
    return getOrCreateHeightmapUnprimed(type).getFirstAvailable(x, z) - 1;
  }
}

// Stand-in for the host's client world: the blocks set in it and their light levels.
package haru.love;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.stream.Stream;

public class World {
  public final Random random;
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  private final Map<LightType, Map<BlockPos, Integer>> light = new EnumMap<>(LightType.class);

  public World(Random random) {
    this.random = random;
  }

  public Random getRandom() {
    return this.random;
  }

  public void setBlockState(BlockPos pos, BlockState state) {
    this.blocks.put(pos.immutable(), state);
  }

  /** The states of every block the box touches; unset blocks are air. */
  public Stream<BlockState> getBlockStates(Box box) {
    Stream.Builder<BlockState> states = Stream.builder();
    BlockPos.iterateBetween((int) Math.floor(box.minX()), (int) Math.floor(box.minY()), (int) Math.floor(box.minZ()),
            (int) Math.floor(box.maxX()), (int) Math.floor(box.maxY()), (int) Math.floor(box.maxZ()))
            .forEach(pos -> states.add(this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState())));
    return states.build();
  }

  public void setLight(LightType type, BlockPos pos, int level) {
    this.light.computeIfAbsent(type, t -> new HashMap<>()).put(pos.immutable(), level);
  }

  /** The light set at the position; unset, open sky is full and block light is none. */
  public int getLight(LightType type, BlockPos pos) {
    int unset = type == LightType.SKY ? this.getMaxLight() : 0;
    return this.light.getOrDefault(type, Map.of()).getOrDefault(pos, unset);
  }

  public int getMaxLight() {
    return 15;
  }
}

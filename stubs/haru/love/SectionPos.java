// Stand-in for the host's 16-block section position.
package haru.love;

public record SectionPos(int x, int y, int z) {
  public static SectionPos of(ChunkPos chunk, int sectionY) {
    return new SectionPos(chunk.x, sectionY, chunk.z);
  }
}

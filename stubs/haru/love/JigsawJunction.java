// Stand-in for the host's jigsaw junction: where a jigsaw piece joins the ground.
package haru.love;

public class JigsawJunction {
  private final int sourceX;
  private final int sourceGroundY;
  private final int sourceZ;

  public JigsawJunction(int sourceX, int sourceGroundY, int sourceZ) {
    this.sourceX = sourceX;
    this.sourceGroundY = sourceGroundY;
    this.sourceZ = sourceZ;
  }

  public int getSourceX() {
    return this.sourceX;
  }

  public int getSourceGroundY() {
    return this.sourceGroundY;
  }

  public int getSourceZ() {
    return this.sourceZ;
  }
}

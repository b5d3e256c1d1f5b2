// Stand-in for the host's literal text.
package haru.love;

public class LiteralText implements Text {
  private final String string;

  public LiteralText(String string) {
    this.string = string;
  }

  @Override
  public String getString() {
    return this.string;
  }
}

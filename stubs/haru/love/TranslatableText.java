// Stand-in for the host's translated text: with no language loaded it reads as its key.
package haru.love;

public class TranslatableText implements Text {
  private final String key;

  public TranslatableText(String key) {
    this.key = key;
  }

  @Override
  public String getString() {
    return this.key;
  }
}

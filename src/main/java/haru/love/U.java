package haru.love;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset used for text that crosses into native code. */
public final class U {
  public static final Charset c = StandardCharsets.UTF_8;

  private U() {
  }
}

package haru.love;

/** Text helpers. */
public final class TextSanitizer {
  private TextSanitizer() {
  }

  /** Drops control characters, keeping line breaks and tabs. */
  public static String sanitize(String text) {
    StringBuilder out = new StringBuilder(text.length());
    for (char ch : text.toCharArray()) {
      if (ch == '\n' || ch == '\t' || !Character.isISOControl(ch)) {
        out.append(ch);
      }
    }
    return out.toString();
  }
}

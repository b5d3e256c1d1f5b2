package haru.love;

import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;

/** Hashes text with a Guava hash function. */
public final class AG {
  private final HashFunction function;

  AG(HashFunction function) {
    this.function = function;
  }

  /** The hash of the text's UTF-8 bytes. */
  public HashCode a(CharSequence text) {
    return this.function.hashString(text, U.c);
  }
}

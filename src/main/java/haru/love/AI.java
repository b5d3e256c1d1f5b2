package haru.love;

import com.google.common.hash.Hashing;

/** Hasher factory. */
public final class AI {
  private AI() {
  }

  /** A SHA-1 hasher, as used for the data cache's content hashes. */
  @SuppressWarnings("deprecation")
  public static AG e() {
    return new AG(Hashing.sha1());
  }
}

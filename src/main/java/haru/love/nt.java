package haru.love;

import java.util.ArrayList;
import java.util.List;

/** List factory. */
public final class nt {
  private nt() {
  }

  /** A new, empty, mutable list. */
  public static <T> List<T> a() {
    return new ArrayList<>();
  }
}

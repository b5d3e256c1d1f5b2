package haru.love;

import com.google.common.collect.Sets;

import java.util.Set;

/** Thread-safe set factory, handing on to Guava. */
public final class ConcurrentSets {
  private ConcurrentSets() {
  }

  public static <T> Set<T> newSet() {
    return Sets.newConcurrentHashSet();
  }
}

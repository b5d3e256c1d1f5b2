package haru.love;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Immutable list factory, handing on to Guava. */
public final class ListUtils {
  private ListUtils() {
  }

  @SafeVarargs
  public static <T> List<T> listOf(T... items) {
    return ImmutableList.copyOf(items);
  }
}

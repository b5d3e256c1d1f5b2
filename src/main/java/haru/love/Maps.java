package haru.love;

import java.util.Map;

/** Map factory, handing on to Guava. */
public final class Maps {
  private Maps() {
  }

  public static <K, V> Map<K, V> newHashMap() {
    return com.google.common.collect.Maps.newHashMap();
  }
}

// Stand-in for the host's utilities: in-place setup and the background executor.
package haru.love;

import java.util.concurrent.Executor;
import java.util.concurrent.ForkJoinPool;
import java.util.function.Consumer;

public final class Util {
  private Util() {
  }

  public static <T> T make(T object, Consumer<T> setup) {
    setup.accept(object);
    return object;
  }

  public static Executor getExecutor() {
    return ForkJoinPool.commonPool();
  }
}

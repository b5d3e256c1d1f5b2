// Stand-in for the host's level under generation.
package haru.love;

public interface WorldGenLevel {
  long getSeed();
}

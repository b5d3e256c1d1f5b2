// Stand-in for the host's sound categories.
package haru.love;

public enum SoundCategory {
  AMBIENT,
  NEUTRAL
}

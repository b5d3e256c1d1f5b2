// Stand-in for the host's mob categories.
package haru.love;

public enum MobCategory {
  MONSTER,
  CREATURE
}

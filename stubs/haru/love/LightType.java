// Stand-in for the host's light layers.
package haru.love;

public enum LightType {
  SKY,
  BLOCK
}

// Stand-in for the host's displayable text.
package haru.love;

public interface Text {
  String getString();
}

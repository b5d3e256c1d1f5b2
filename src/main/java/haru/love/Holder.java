// A reference to a registered value.
package haru.love;

public record Holder<T>(T value) {
}

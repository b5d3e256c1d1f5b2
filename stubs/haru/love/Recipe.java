// Stand-in for the host's recipe type.
package haru.love;

public interface Recipe {
}

// Stand-in for the host's recipe serializer, known by its registry key.
package haru.love;

public interface RecipeSerializer<T extends Recipe> {
}

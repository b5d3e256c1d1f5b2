package haru.love;

/** A serializer for special recipes, which have no body beyond their type. */
public class RecipeFactory<T extends Recipe> implements RecipeSerializer<T> {
}

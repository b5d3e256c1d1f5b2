// Stand-in for the host's record codec builder: a codec over an object's fields as a JSON object.
package haru.love;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
  private final Codec.Field<F> field;
  private final Function<O, F> getter;

  RecordCodecBuilder(Codec.Field<F> field, Function<O, F> getter) {
    this.field = field;
    this.getter = getter;
  }

  public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
    return builder.apply(new Instance<>());
  }

  private void write(JsonObject json, O value) {
    json.add(this.field.name(), this.field.codec().encode(this.getter.apply(value)));
  }

  private F read(JsonElement json) {
    JsonElement value = json.getAsJsonObject().get(this.field.name());
    if (value == null) {
      // A missing field throws here, unlike DataFixerUpper's codecs, which report a failed decode
      // as an error result.
      throw new IllegalArgumentException("Missing field " + this.field.name());
    }
    return this.field.codec().decode(value);
  }

  @FunctionalInterface
  public interface Function3<A, B, C, R> {
    R apply(A a, B b, C c);
  }

  public static final class Instance<O> {
    public <F1, F2, F3> Group3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> first,
            RecordCodecBuilder<O, F2> second, RecordCodecBuilder<O, F3> third) {
      return new Group3<>(first, second, third);
    }

    public <F1, F2, F3> Function3<F1, F2, F3, O> stable(Function3<F1, F2, F3, O> factory) {
      return factory;
    }
  }

  public record Group3<O, F1, F2, F3>(RecordCodecBuilder<O, F1> first,
          RecordCodecBuilder<O, F2> second, RecordCodecBuilder<O, F3> third) {
    public Codec<O> apply(Instance<O> instance, Function3<F1, F2, F3, O> factory) {
      return Codec.of(value -> {
        JsonObject json = new JsonObject();
        this.first.write(json, value);
        this.second.write(json, value);
        this.third.write(json, value);
        return json;
      }, json -> factory.apply(this.first.read(json), this.second.read(json), this.third.read(json)));
    }
  }
}

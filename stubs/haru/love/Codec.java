// Stand-in for the host's serialization codec: turns a value into JSON (gson) and back.
package haru.love;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public interface Codec<A> {
  Codec<Long> LONG = of(JsonPrimitive::new, JsonElement::getAsLong);

  JsonElement encode(A value);

  A decode(JsonElement json);

  static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
    return new Codec<>() {
      @Override
      public JsonElement encode(A value) {
        return encoder.apply(value);
      }

      @Override
      public A decode(JsonElement json) {
        return decoder.apply(json);
      }
    };
  }

  default Field<A> fieldOf(String name) {
    return new Field<>(name, this);
  }

  /** A named field of a JSON object, read and written with its codec. */
  record Field<A>(String name, Codec<A> codec) {
    public Field<A> stable() {
      return this;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
      return new RecordCodecBuilder<>(this, getter);
    }
  }
}

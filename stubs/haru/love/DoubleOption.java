// Stand-in for the host's slider option: a range, and the getter, setter and label it is given.
package haru.love;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public class DoubleOption {
  private final String key;
  private final double min;
  private final double max;
  private final Function<Object, Double> getter;
  private final BiConsumer<Object, Double> setter;
  private final BiFunction<Object, DoubleOption, Text> labelGetter;

  /**
   * step is ignored in this stub, whereas the game's slider option keeps it and rounds slider
   * values to it, so set here stores values unrounded.
   */
  public DoubleOption(String key, double min, double max, float step, Function<Object, Double> getter,
          BiConsumer<Object, Double> setter, BiFunction<Object, DoubleOption, Text> labelGetter) {
    this.key = key;
    this.min = min;
    this.max = max;
    this.getter = getter;
    this.setter = setter;
    this.labelGetter = labelGetter;
  }

  public double getMin() {
    return this.min;
  }

  public double getMax() {
    return this.max;
  }

  public double get(Object options) {
    return this.getter.apply(options);
  }

  public void set(Object options, double value) {
    this.setter.accept(options, value);
  }

  public Text getLabel(Object options) {
    return this.labelGetter.apply(options, this);
  }

  /** The option's name, then the value. */
  public Text getGenericLabel(Text value) {
    return new LiteralText(new TranslatableText(this.key).getString() + ": " + value.getString());
  }
}

// Stand-in for the host's sound event list.
package haru.love;

public final class SoundEvents {
  public static final SoundHolder AMBIENT_ADDITION = new SoundHolder(new ResourceLocation("ambient.addition"));
  public static final SoundHolder AMBIENT_LOOP = new SoundHolder(new ResourceLocation("ambient.loop"));
  public static final SoundHolder AMBIENT_RARE = new SoundHolder(new ResourceLocation("ambient.rare"));
  public static final SoundHolder AMBIENT_ULTRA_RARE = new SoundHolder(new ResourceLocation("ambient.ultra.rare"));
  public static final SoundHolder DELAYED_AMBIENT = new SoundHolder(new ResourceLocation("delayed.ambient"));
  public static final SoundHolder FADING_IN_LOOP = new SoundHolder(new ResourceLocation("fading.in.loop"));
  public static final SoundHolder FADING_OUT_LOOP = new SoundHolder(new ResourceLocation("fading.out.loop"));
  public static final SoundHolder LANDING_ACTIVE = new SoundHolder(new ResourceLocation("landing.active"));
  public static final SoundHolder LANDING_INACTIVE = new SoundHolder(new ResourceLocation("landing.inactive"));
  public static final SoundHolder LONG_CAVE_DELAY = new SoundHolder(new ResourceLocation("long.cave.delay"));
  public static final SoundHolder NIGHT_AMBIENT = new SoundHolder(new ResourceLocation("night.ambient"));
  public static final SoundHolder SHORT_CAVE_DELAY = new SoundHolder(new ResourceLocation("short.cave.delay"));
  public static final SoundHolder SILENT_DELAY = new SoundHolder(new ResourceLocation("silent.delay"));
  public static final SoundHolder SILENT_DELAY_ALT = new SoundHolder(new ResourceLocation("silent.delay.alt"));
  public static final SoundHolder UNDERWATER_AMBIENT = new SoundHolder(new ResourceLocation("underwater.ambient"));

  private SoundEvents() {
  }
}

// A biome's mood sound and its chance per tick.
package haru.love;

import lombok.Value;

@Value
public class AmbientMoodSettings {
  SoundHolder sound;
  double chance;
}

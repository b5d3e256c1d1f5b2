// A biome's additions sound: the sampling range, how fast darkness builds it up, and how far past
// the sampled block it plays.
package haru.love;

import lombok.Value;

@Value
public class AmbientAdditionsSettings {
  SoundHolder sound;
  int range;
  int lightDivisor;
  double extraDistance;
}

// Stand-in for the host's math helpers, under the name the audio code uses.
package haru.love;

public class MathHelper extends Mth {
}

// Stand-in for the game's math helper.
package unnamed;

import java.util.Random;

public class MathHelper {
    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    /**
     * Linear between low and high by t, held at the ends outside 0..1.
     */
    public static double clampedLerp(double low, double high, double t) {
        return t < 0.0D ? low : (t > 1.0D ? high : low + (high - low) * t);
    }

    public static int nextInt(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}

// Stand-in for the game's surface noise: a 2D region of octave noise.
package unnamed;

import java.util.Random;

public class SurfaceNoise extends OctaveNoise {
    public SurfaceNoise(Random random, int octaves) {
        super(random, octaves);
    }

    public double[] getRegion(double[] out, int x, int z, int width, int depth, double scaleX, double scaleZ, double exponent) {
        return this.generateNoiseOctaves2D(out, x, z, width, depth, scaleX, scaleZ, exponent);
    }
}

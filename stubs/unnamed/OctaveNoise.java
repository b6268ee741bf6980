// Stand-in for the game's octave noise: gradient noise summed over octaves, seeded from a Random.
package unnamed;

import java.util.Random;

public class OctaveNoise {
    private final int[][] permutations;
    private final double[][] offsets;

    public OctaveNoise(Random random, int octaves) {
        this.permutations = new int[octaves][512];
        this.offsets = new double[octaves][3];
        for (int o = 0; o < octaves; o++) {
            int[] p = this.permutations[o];
            for (int i = 0; i < 256; i++) {
                p[i] = i;
            }
            for (int i = 0; i < 256; i++) {
                int j = random.nextInt(256 - i) + i;
                int t = p[i];
                p[i] = p[j];
                p[j] = t;
                p[i + 256] = p[i];
            }
            for (int i = 0; i < 3; i++) {
                this.offsets[o][i] = random.nextDouble() * 256.0D;
            }
        }
    }

    /**
     * Fills width x height x depth samples, indexed (x * depth + z) * height + y; each octave
     * halves the frequency and doubles the amplitude.
     */
    public double[] generateNoiseOctaves(double[] out, int x, int y, int z, int width, int height, int depth, double scaleX, double scaleY, double scaleZ) {
        // The out argument is ignored and a new array is made on every call, while the game's
        // generator fills and returns out when it is not null.
        double[] result = new double[width * height * depth];
        double frequency = 1.0D;
        for (int o = 0; o < this.permutations.length; o++) {
            int i = 0;
            for (int dx = 0; dx < width; dx++) {
                for (int dz = 0; dz < depth; dz++) {
                    for (int dy = 0; dy < height; dy++) {
                        // The x and z sample coordinates are not wrapped here, while the game's
                        // generator folds their whole part into a 16777216 range before each
                        // octave to keep double precision far from the origin.
                        result[i++] += noise(this.permutations[o],
                                (x + dx) * scaleX * frequency + this.offsets[o][0],
                                (y + dy) * scaleY * frequency + this.offsets[o][1],
                                (z + dz) * scaleZ * frequency + this.offsets[o][2]) / frequency;
                    }
                }
            }
            frequency /= 2.0D;
        }
        return result;
    }

    public double[] generateNoiseOctaves2D(double[] out, int x, int z, int width, int depth, double scaleX, double scaleZ, double exponent) {
        return this.generateNoiseOctaves(out, x, 10, z, width, 1, depth, scaleX, 1.0D, scaleZ);
    }

    private static double noise(int[] p, double x, double y, double z) {
        int xi = (int) Math.floor(x) & 255;
        int yi = (int) Math.floor(y) & 255;
        int zi = (int) Math.floor(z) & 255;
        x -= Math.floor(x);
        y -= Math.floor(y);
        z -= Math.floor(z);
        double u = fade(x);
        double v = fade(y);
        double w = fade(z);
        int a = p[xi] + yi;
        int aa = p[a] + zi;
        int ab = p[a + 1] + zi;
        int b = p[xi + 1] + yi;
        int ba = p[b] + zi;
        int bb = p[b + 1] + zi;
        return lerp(w,
                lerp(v, lerp(u, grad(p[aa], x, y, z), grad(p[ba], x - 1, y, z)),
                        lerp(u, grad(p[ab], x, y - 1, z), grad(p[bb], x - 1, y - 1, z))),
                lerp(v, lerp(u, grad(p[aa + 1], x, y, z - 1), grad(p[ba + 1], x - 1, y, z - 1)),
                        lerp(u, grad(p[ab + 1], x, y - 1, z - 1), grad(p[bb + 1], x - 1, y - 1, z - 1))));
    }

    private static double fade(double t) {
        return t * t * t * (t * (t * 6 - 15) + 10);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    private static double grad(int hash, double x, double y, double z) {
        int h = hash & 15;
        double u = h < 8 ? x : y;
        double v = h < 4 ? y : (h == 12 || h == 14 ? x : z);
        return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
    }
}

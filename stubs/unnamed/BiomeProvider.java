// Stand-in for the game's biome provider: its biomes in squares of 64 blocks, in turn.
package unnamed;

public class BiomeProvider {
    private final Biome[] biomes;

    public BiomeProvider(Biome... biomes) {
        this.biomes = biomes;
    }

    public Biome getBiome(int x, int z) {
        return this.biomes[Math.floorMod(Math.floorDiv(x, 64) + Math.floorDiv(z, 64), this.biomes.length)];
    }

    /**
     * The biomes of a width x depth area at generation scale, 4 blocks a cell.
     */
    public Biome[] getBiomesForGeneration(Biome[] out, int x, int z, int width, int depth) {
        return this.fill(x, z, width, depth, 4);
    }

    /**
     * The biomes of a width x depth area, one a block column, indexed x + z * width.
     */
    public Biome[] loadBlockBiomes(Biome[] out, int x, int z, int width, int depth) {
        return this.fill(x, z, width, depth, 1);
    }

    private Biome[] fill(int x, int z, int width, int depth, int scale) {
        Biome[] result = new Biome[width * depth];
        for (int dz = 0; dz < depth; dz++) {
            for (int dx = 0; dx < width; dx++) {
                result[dx + dz * width] = this.getBiome((x + dx) * scale, (z + dz) * scale);
            }
        }
        return result;
    }
}

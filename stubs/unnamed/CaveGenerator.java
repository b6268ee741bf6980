// Stand-in for the game's map generator base (carvers and structures): counts the structure runs.
package unnamed;

import java.util.Random;

public class CaveGenerator {
    public static int structureRuns;

    public void generate(ChunkSource source, World world, int chunkX, int chunkZ, BlockState[] blocks) {
    }

    /**
     * Places this generator's structures in the chunk; true when one was placed.
     */
    public boolean generateStructures(World world, Random random, int chunkX, int chunkZ) {
        structureRuns++;
        return false;
    }
}

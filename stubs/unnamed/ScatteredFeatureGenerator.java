// Stand-in for the game's scattered feature generator: a structure in every chunk whose coordinates are multiples of 8.
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScatteredFeatureGenerator extends CaveGenerator {
    private final Set<Long> structures = new HashSet<>();
    private final List<String> spawnList = Arrays.asList("witch");

    @Override
    public void generate(ChunkSource source, World world, int chunkX, int chunkZ, BlockState[] blocks) {
        // Ignores the seed; the game spaces these by a seeded random within larger regions.
        if (Math.floorMod(chunkX, 8) == 0 && Math.floorMod(chunkZ, 8) == 0) {
            this.structures.add((long) chunkX << 32 | chunkZ & 0xFFFFFFFFL);
        }
    }

    public boolean hasStructureAt(int x, int y, int z) {
        return this.structures.contains((long) (x >> 4) << 32 | (z >> 4) & 0xFFFFFFFFL);
    }

    public List<String> getSpawnList() {
        return this.spawnList;
    }
}

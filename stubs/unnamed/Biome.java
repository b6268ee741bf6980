// Stand-in for the game's biome: id, height, variation, temperature and spawn lists; it lays a plain surface.
package unnamed;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Biome {
    public static final Biome excludedBiomeA = new Biome(2, 0.125F, 0.05F, 2.0F);
    public static final Biome excludedBiomeB = new Biome(17, 0.45F, 0.3F, 2.0F);
    public final int id;
    public final float height;
    public final float variation;
    public final float temperature;
    private final Map<CreatureType, List<String>> spawnLists = new EnumMap<>(CreatureType.class);

    public Biome(int id, float height, float variation, float temperature) {
        this.id = id;
        this.height = height;
        this.variation = variation;
        this.temperature = temperature;
        for (CreatureType type : CreatureType.values()) {
            this.spawnLists.put(type, new ArrayList<>());
        }
    }

    public List<String> getSpawnableList(CreatureType type) {
        return this.spawnLists.get(type);
    }

    /**
     * Lays the surface of the column at (x, z): its topmost stone at or above the water level
     * becomes grass, and the stone under it dirt, 3 + noise blocks deep.
     */
    public void generateTerrainBlocks(World world, Random random, BlockState[] blocks, byte[] meta, int x, int z, double noise) {
        int column = (x & 15) << 12 | (z & 15) << 8;
        int y = 255;
        while (y >= 63 && blocks[column | y] != Blocks.solid) {
            y--;
        }
        if (y < 63) {
            return;
        }
        blocks[column | y] = Blocks.grass;
        for (int depth = (int) (3.0D + noise); depth > 0 && blocks[column | y - 1] == Blocks.solid; depth--) {
            blocks[column | --y] = Blocks.dirt;
        }
    }

    public void decorate(World world, Random random, int x, int z) {
    }
}

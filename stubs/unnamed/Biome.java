// Stand-in for the game's biome: id, height, variation, temperature and spawn lists.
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

    public void generateTerrainBlocks(World world, Random random, BlockState[] blocks, byte[] meta, int x, int z, double noise) {
    }

    public void decorate(World world, Random random, int x, int z) {
    }
}

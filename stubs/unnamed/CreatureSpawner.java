// Stand-in for the game's initial creature spawner (no entities are simulated here).
package unnamed;

import java.util.Random;

public class CreatureSpawner {
    public static void spawnInitialCreatures(World world, Biome biome, int x, int z, int width, int depth, Random random) {
    }
}

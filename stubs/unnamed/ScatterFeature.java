// Stand-in for the game's dungeon feature (not built here).
package unnamed;

import java.util.Random;

public class ScatterFeature {
    public boolean generate(World world, Random random, int x, int y, int z) {
        return false;
    }
}

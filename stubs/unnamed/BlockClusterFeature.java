// Stand-in for the game's lake feature: a 3 x 3 pool of its block sunk into solid ground.
package unnamed;

import java.util.Random;

public class BlockClusterFeature {
    private final BlockState block;

    public BlockClusterFeature(BlockState block) {
        this.block = block;
    }

    public boolean generate(World world, Random random, int x, int y, int z) {
        if (!world.getBlockState(x, y - 1, z).isFullCube()) {
            return false;
        }
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                world.setBlockState(x + dx, y, z + dz, this.block);
            }
        }
        return true;
    }
}

// Stand-in for the game's block table: the fire block.
package unnamed;

public class Blocks {
    public static final BlockState fire = new BlockState(13, "fire", Material.air, 0);
}

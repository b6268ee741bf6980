// Stand-in for the game's block table: the blocks that terrain, structures and the fire overlay use.
package unnamed;

public class Blocks {
    public static final BlockState solid = new BlockState(1, "stone", Material.solid, 1);
    public static final BlockState fluid = new BlockState(2, "water", Material.liquid, 0);
    public static final BlockState ore = new BlockState(3, "lava", Material.liquid, 0);
    public static final BlockState ice = new BlockState(4, "ice", Material.solid, 79);
    /**
     * Snow layer and the crops get Material.air here, unlike the game's snow and plant materials.
     */
    public static final BlockState snowLayer = new BlockState(5, "snow_layer", Material.air, 78);
    public static final BlockState PRIMARY_ROW_BLOCK = new BlockState(6, "carrots", Material.air, 391);
    public static final BlockState SECONDARY_ROW_BLOCK = new BlockState(7, "potatoes", Material.air, 392);
    public static final BlockState DEFAULT_ROW_BLOCK = new BlockState(8, "wheat", Material.air, 296);
    public static final BlockState EMPTY_FILL = BlockState.AIR;
    public static final BlockState BED_FLOOR = new BlockState(9, "farmland", Material.solid, 60);
    public static final BlockState BORDER_BLOCK = new BlockState(10, "log", Material.solid, 17);
    public static final BlockState CENTER_STRIP = new BlockState(11, "flowing_water", Material.liquid, 0);
    public static final BlockState FOUNDATION_BLOCK = new BlockState(12, "cobblestone", Material.solid, 4);
    public static final BlockState fire = new BlockState(13, "fire", Material.air, 0);
    /**
     * Grass and dirt have no item here (id 0), unlike the game.
     */
    public static final BlockState grass = new BlockState(14, "grass", Material.solid, 0);
    public static final BlockState dirt = new BlockState(15, "dirt", Material.solid, 0);
}

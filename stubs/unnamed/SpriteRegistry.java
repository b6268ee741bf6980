// Stand-in for the game's block constants that terrain and structures place.
package unnamed;

public class SpriteRegistry {
    public static final BlockState solid = new BlockState("stone", Material.solid, 1);
    public static final BlockState fluid = new BlockState("water", Material.liquid, 0);
    public static final BlockState ore = new BlockState("lava", Material.liquid, 0);
    public static final BlockState surfaceBlock = new BlockState("ice", Material.solid, 79);
    public static final BlockState waterSurface = new BlockState("snow_layer", Material.air, 78);
    public static final BlockState PRIMARY_ROW_BLOCK = new BlockState("carrots", Material.air, 391);
    public static final BlockState SECONDARY_ROW_BLOCK = new BlockState("potatoes", Material.air, 392);
    public static final BlockState DEFAULT_ROW_BLOCK = new BlockState("wheat", Material.air, 296);
    public static final BlockState EMPTY_FILL = BlockState.AIR;
    public static final BlockState BED_FLOOR = new BlockState("farmland", Material.solid, 60);
    public static final BlockState BORDER_BLOCK = new BlockState("log", Material.solid, 17);
    public static final BlockState CENTER_STRIP = new BlockState("flowing_water", Material.liquid, 0);
    public static final BlockState FOUNDATION_BLOCK = new BlockState("cobblestone", Material.solid, 4);
}

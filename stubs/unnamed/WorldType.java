// Stand-in for the game's world types.
package unnamed;

public class WorldType {
    public static final WorldType normal = new WorldType();
    public static final WorldType amplified = new WorldType();
}

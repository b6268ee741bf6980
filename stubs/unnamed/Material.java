// Stand-in for the game's block materials.
package unnamed;

public class Material {
    public static final Material air = new Material();
    public static final Material liquid = new Material();
    public static final Material solid = new Material();
}

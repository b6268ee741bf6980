// Stand-in for the game's structure start: where the structure is.
package unnamed;

public class StructureStart {
    public final int x;
    public final int y;
    public final int z;

    public StructureStart(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}

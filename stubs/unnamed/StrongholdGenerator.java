// Stand-in for the game's stronghold generator: a stronghold every 1024 blocks on each axis.
package unnamed;

public class StrongholdGenerator extends CaveGenerator {
    public StructureStart findNearest(World world, int x, int y, int z) {
        return new StructureStart(Math.round(x / 1024.0F) * 1024 + 8, 40, Math.round(z / 1024.0F) * 1024 + 8);
    }
}

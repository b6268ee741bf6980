// Stand-in for the game's block state: a fixed id, a name, a material and the id of its item (0 for none).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BlockState {
    /** Every block state, in the order of their ids. */
    public static final List<BlockState> states = new ArrayList<>();
    public static final IdMap stateIds = new IdMap();
    public static final BlockState AIR = new BlockState(0, "air", Material.air, 0);
    private final int id;
    public final String name;
    private final Material material;
    public final int itemId;

    public BlockState(int id, String name, Material material, int itemId) {
        this.id = id;
        this.name = name;
        this.material = material;
        this.itemId = itemId;
        int index = 0;
        while (index < states.size() && states.get(index).id < id) {
            index++;
        }
        states.add(index, this);
    }

    public static class IdMap {
        public int getId(BlockState state) {
            return state.id;
        }

        /**
         * The state with the id; the classes that hold block states are loaded first, so each
         * fixed id has its state whichever was used before.
         */
        public BlockState byId(int id) {
            List.of(Blocks.fire);
            return states.stream().filter(state -> state.id == id).findFirst().orElseThrow();
        }
    }

    public Material getMaterial() {
        return this.material;
    }

    public boolean isFullCube() {
        return this.material == Material.solid;
    }

    public double getMinX() { return 0.0D; }

    public double getMinY() { return 0.0D; }

    public double getMinZ() { return 0.0D; }

    public double getMaxX() { return 1.0D; }

    public double getMaxZ() { return 1.0D; }

    /**
     * Frame i of the block's texture in the atlas: a 16 px cell of a 256 px atlas.
     */
    public TextureSprite getSprite(int frame) {
        return new TextureSprite(frame / 16.0F, 0.0F, (frame + 1) / 16.0F, 1 / 16.0F);
    }

    @Override
    public String toString() {
        return this.name;
    }
}

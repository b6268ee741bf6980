// Stand-in for the game's item of a block state.
package unnamed;

public class ItemSlot {
    private final int id;

    private ItemSlot(int id) {
        this.id = id;
    }

    /**
     * The block's item, or null for a block without one.
     */
    public static ItemSlot of(BlockState state) {
        return state.itemId > 0 ? new ItemSlot(state.itemId) : null;
    }

    public static int getId(ItemSlot slot) {
        return slot.id;
    }
}

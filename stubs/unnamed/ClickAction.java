// Stand-in for the game's item stack that a GUI cell draws.
package unnamed;

public class ClickAction {
    public final ItemSlot item;

    public ClickAction(ItemSlot item) {
        this.item = item;
    }
}

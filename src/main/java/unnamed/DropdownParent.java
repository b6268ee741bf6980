package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel a dropdown belongs to: its items, its height, the height of the view it is shown in,
 * and the label selected last.
 */
public class DropdownParent {
    /**
     * The live list; callers add items to it directly.
     */
    private final List<DropdownItem> items = new ArrayList<>();
    private final float height;
    private final float viewHeight;
    /**
     * Null until select is first called.
     */
    private String selected;

    public DropdownParent(float height, float viewHeight) {
        this.height = height;
        this.viewHeight = viewHeight;
    }

    public List<DropdownItem> getItems() {
        return items;
    }

    public float getHeight() {
        return height;
    }

    public float getViewHeight() {
        return viewHeight;
    }

    /**
     * The window is the game instance.
     */
    public Minecraft getWindow() {
        return Minecraft.getInstance();
    }

    public void select(String label) {
        this.selected = label;
    }

    public String getSelected() {
        return selected;
    }
}

package unnamed;

/**
 * A row of a dropdown: an icon and a label.
 */
public class DropdownItem {
    /**
     * Both fields are final, so a row's icon and label never change.
     */
    private final ResourceLocation icon;
    private final String label;

    public DropdownItem(ResourceLocation icon, String label) {
        this.icon = icon;
        this.label = label;
    }

    public ResourceLocation getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}

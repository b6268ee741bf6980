package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * A client feature with its settings, its place on screen and its on/off flag. Its handlers are
 * registered on the client's event bus.
 */
public class Module {
    private final String name;
    private final List<Setting> settings = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private ScreenAnchor anchor;
    private float x;
    private float y;
    /**
     * Modules start on; Config switches its debug module off.
     */
    private boolean enabled = true;
    private String label;
    private float labelScale;
    private float partialTicks;
    protected float screenWidth;
    protected float screenHeight;

    public Module(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The live list that saveConfig walks, one line per setting.
     */
    public List<Setting> getSettings() {
        return settings;
    }

    /**
     * Values set while a config other than "default" is active.
     */
    public List<Object> getValues() {
        return values;
    }

    public void setAnchor(ScreenAnchor anchor) {
        this.anchor = anchor;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The sample text and scale that the module is laid out with.
     */
    public void setLabel(String label, float scale) {
        this.label = label;
        this.labelScale = scale;
    }

    public void setPartialTicks(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public void setSize(int width, int height) {
        // Whole pixel sizes are stored as floats for layout arithmetic.
        this.screenWidth = width;
        this.screenHeight = height;
    }

    public <T> void registerHandler(Class<T> type, Consumer<T> handler) {
        // Goes to the bus of the current ClientInstance, so it needs one built first; during its
        // constructor, getInstance already returns it.
        ClientInstance.getInstance().getEventBus().register(type, handler);
    }
}

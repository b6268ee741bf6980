/*
 * Base for widgets on an integer grid: subclasses override the empty render, drawScreen and mouse
 * hooks, and each instance gets its own GL state.
 */
package unnamed;

/**
 * A widget on an integer grid, drawn at a GUI scale.
 */
public abstract class AbstractWidget {
    public int x;
    public int y;
    public int width;
    public int height;
    protected int underlineOffset;
    protected float scale;
    /**
     * This is read once, when the widget is built, so it is null if no ClientInstance has been
     * constructed yet.
     */
    protected final ClientInstance clientInstance = ClientInstance.getInstance();
    protected final GlState glState = new GlState();

    public AbstractWidget(float scale) {
        this.scale = scale;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
    }

    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
    }

    public void mouseReleased(int mouseX, int mouseY, int mouseButton) {
    }
}

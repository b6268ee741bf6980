/*
 * Adapts Widget for list-style elements: draw forwards to drawList, and handleTouch forwards to
 * mouseClicked, which consumes nothing until a subclass overrides it. drawPanel stores the bounds
 * that isHovered tests.
 */
package unnamed;

/**
 * A widget that is laid out by drawPanel, draws itself as a list and takes mouse clicks.
 */
public abstract class UiElement extends Widget {
    /**
     * This is read once, at construction, and is null if no ClientInstance exists yet.
     */
    protected final ClientInstance clientInstance = ClientInstance.getInstance();

    protected void drawPanel(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void updateScreen() {
    }

    protected abstract void drawList(float mouseX, float mouseY, boolean canDraw);

    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean canClick) {
        return false;
    }

    @Override
    protected void draw(float mouseX, float mouseY, boolean hoverEnabled) {
        drawList(mouseX, mouseY, hoverEnabled);
    }

    @Override
    public boolean handleTouch(float x, float y, int button, boolean active) {
        return mouseClicked(x, y, button, active);
    }
}

package unnamed;

/**
 * A widget with float bounds that draws itself and takes touches.
 */
public abstract class Widget {
    public float x;
    public float y;
    public float width;
    public float height;

    public boolean isHovered(float mouseX, float mouseY) {
        // Half-open: with x 10 and width 20, 10 is inside and 30 is not.
        return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    protected abstract void draw(float mouseX, float mouseY, boolean hoverEnabled);

    /**
     * True when the touch was consumed.
     */
    public abstract boolean handleTouch(float x, float y, int button, boolean active);
}

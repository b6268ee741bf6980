/*
 * Drags and draws a vertical scrollbar for content taller than its strip. Each frame must pair
 * beginScroll, which pushes the GL matrix translated by the scroll offset, with endScroll, which
 * pops it and then draws the bar. A left click on the bar starts a drag, and update ends it once
 * the button is up. A drag keeps the offset between 0 and -(contentHeight - height).
 */
package unnamed;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

/**
 * A vertical scrollbar for content taller than its strip; its bar is dragged with the left button.
 */
public class Scrollbar {
    private final UiElement owner;
    private float x;
    private float y;
    private int width;
    private float height;
    private float contentHeight;
    private float scrollOffset;
    private boolean dragging;
    private float dragOffset;

    public Scrollbar(UiElement owner) {
        this.owner = owner;
    }

    public void setBounds(float x, float y, int width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void setContentHeight(float contentHeight) {
        this.contentHeight = contentHeight;
    }

    public void update() {
        // The drag ends when the button is polled as up, not on a release event.
        if (dragging && !Mouse.isButtonDown(0)) {
            dragging = false;
        }
    }

    private boolean overflows() {
        return contentHeight > height;
    }

    /**
     * The bar's length is the visible share of the strip: a strip 100 high over 400 of content
     * gives a bar 25 high.
     */
    private float barHeight() {
        return height * height / contentHeight;
    }

    /**
     * This maps the offset back to the bar's top. With the numbers above, an offset of -150 puts
     * the bar at 150/300 * 75 = 37.5.
     */
    private float barY() {
        return -scrollOffset / (contentHeight - height) * (height - barHeight());
    }

    /**
     * Moves the bar with a drag, then shifts what follows up by the scroll.
     */
    public void beginScroll(float mouseX, float mouseY, boolean canDraw) {
        if (dragging && overflows()) {
            // The bar's top follows the mouse, less the point where it was grabbed, clamped so the
            // bar stays inside the strip.
            float bar = Math.max(0.0F, Math.min(height - barHeight(), mouseY - dragOffset - y));
            scrollOffset = -bar / (height - barHeight()) * (contentHeight - height);
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0F, scrollOffset, 0.0F);
    }

    public void endScroll(float mouseX, float mouseY, boolean canDraw) {
        GL11.glPopMatrix();
        if (overflows()) {
            int color = isHovered(mouseX, mouseY) || dragging ? 0xAFFFFFFF : 0x4FFFFFFF;
            GuiComponent.drawRect(x, y + barY(), x + width, y + barY() + barHeight(), color);
        }
    }

    /**
     * The shift of the content, 0 or negative.
     */
    public float getScrollOffset() {
        return scrollOffset;
    }

    public boolean isDragging() {
        return dragging;
    }

    public boolean isHovered(float mouseX, float mouseY) {
        return overflows() && owner.isHovered(mouseX, mouseY)
                && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public boolean mouseClicked(float mouseX, float mouseY, int button, boolean canClick) {
        if (canClick && button == 0 && isHovered(mouseX, mouseY)) {
            dragging = true;
            // Stores where on the bar the press landed, so the bar keeps that grip point under the
            // cursor instead of jumping.
            dragOffset = Math.max(0.0F, Math.min(barHeight(), mouseY - y - barY()));
            return true;
        }
        return false;
    }
}

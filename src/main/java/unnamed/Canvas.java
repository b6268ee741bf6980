package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * The client's drawing helpers, drawn through the game's GUI drawing.
 */
public class Canvas {
    /**
     * A three-stop vertical gradient: top to middle, then middle to bottom.
     */
    public static void drawRect(float x1, float y1, float x2, float y2, int top, int middle, int bottom) {
        // The midpoint splits the two gradients; for y1 10 and y2 30 they meet at 20.
        float mid = (y1 + y2) / 2.0F;
        GuiComponent.fillGradient(x1, y1, x2, mid, 0.0F, top, middle);
        GuiComponent.fillGradient(x1, mid, x2, y2, 0.0F, middle, bottom);
    }

    /**
     * A texture drawn in a square of twice the size, from (x, y).
     */
    public static void drawIcon(ResourceLocation texture, float size, float x, float y) {
        // Size is half the drawn side: size 8 draws a 16 by 16 square.
        GuiComponent.drawTexture(texture, x, y, size * 2.0F, size * 2.0F);
    }

    /**
     * Clips drawing to the GUI box (x1, y1)-(x2, y2); the window is windowHeight pixels high for a
     * view of viewHeight GUI units.
     */
    public static void scissor(int x1, int y1, int x2, int y2, float windowHeight, int viewHeight) {
        // Window pixels per GUI unit; a 1080 pixel window over 540 units gives 2.
        float factor = windowHeight / viewHeight;
        // GL counts y up from the window bottom, so the box's lower edge is flipped: y2 100 at
        // factor 2 starts 1080 - 200 = 880 up.
        GL11.glScissor((int) (x1 * factor), (int) (windowHeight - y2 * factor), (int) ((x2 - x1) * factor), (int) ((y2 - y1) * factor));
    }
}

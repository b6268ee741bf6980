// Stand-in for the game's GUI drawing: keeps every rectangle, gradient and texture it is asked to draw.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GuiComponent {
    public static final List<Rect> drawn = new ArrayList<>();

    public record Rect(float x1, float y1, float x2, float y2, int color, int color2, String texture) {
    }

    /**
     * This stub records the corners as given, while the game's drawRect draws with GL and swaps
     * reversed corners first.
     */
    public static void drawRect(float x1, float y1, float x2, float y2, int color) {
        drawn.add(new Rect(x1, y1, x2, y2, color, color, null));
    }

    public static void drawRectF(float x1, float y1, float x2, float y2, int color) {
        drawRect(x1, y1, x2, y2, color);
    }

    public static void fill(int x1, int y1, int x2, int y2, int color) {
        drawRect(x1, y1, x2, y2, color);
    }

    public static void fillGradient(float x1, float y1, float x2, float y2, float depth, int top, int bottom) {
        drawn.add(new Rect(x1, y1, x2, y2, top, bottom, null));
    }

    public static void drawTexture(ResourceLocation texture, float x, float y, float width, float height) {
        Minecraft.getInstance().getTextureManager().bindTexture(texture);
        drawn.add(new Rect(x, y, x + width, y + height, -1, -1, texture.location));
    }
}

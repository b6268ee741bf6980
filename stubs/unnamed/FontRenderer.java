// Stand-in for the game's font renderer: 6 pixels a character, 9 high; keeps the strings it draws.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    public int fontHeight = 9;
    public final List<Text> drawn = new ArrayList<>();

    public record Text(String text, float x, float y, int color) {
    }

    public int getStringWidth(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') {
                i++;
            } else {
                width += 6;
            }
        }
        return width;
    }

    /**
     * The longest start of the text that is no wider than width.
     */
    public String trimStringToWidth(String text, int width, boolean reverse) {
        // Ignores reverse; the game's renderer then keeps the end instead.
        int end = 0;
        while (end < text.length() && this.getStringWidth(text.substring(0, end + 1)) <= width) {
            end++;
        }
        return text.substring(0, end);
    }

    public int drawString(String text, float x, float y, int color) {
        this.drawn.add(new Text(text, x, y, color));
        return this.getStringWidth(text);
    }

    public int drawString(String text, float x, float y, int color, boolean shadow) {
        return this.drawString(text, x, y, color);
    }

    public int drawCenteredString(String text, float x, float y, int color) {
        return this.drawString(text, x - this.getStringWidth(text) / 2.0F, y, color);
    }
}

// Stand-in for the game's screen: its bounds and the item ids selected on it.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GuiScreen {
    public int x;
    public int y;
    public int width;
    public int height;
    public final Selection selected = new Selection();

    public boolean isMouseOver(int mouseX, int mouseY) {
        return mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height;
    }

    public static class Selection {
        private final List<Integer> ids = new ArrayList<>();

        public List<Integer> getIds() {
            return this.ids;
        }

        public boolean isEmpty() {
            return this.ids.isEmpty();
        }
    }
}

// Stand-in for the game's in-game GUI: its tick counter and its chat.
package unnamed;

public class GuiIngame {
    private int updateCounter;
    public final ChatGui chat;

    public GuiIngame(Minecraft mc) {
        this.chat = new ChatGui(mc);
    }

    public int getUpdateCounter() {
        return this.updateCounter;
    }

    public void tick() {
        this.updateCounter++;
    }
}

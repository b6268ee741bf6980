// Stand-in for the game's chat line: the tick it was added, its component and its id.
package unnamed;

public class ChatLine {
    private final int updateCounter;
    private final IChatComponent component;
    private final int id;

    public ChatLine(int updateCounter, IChatComponent component, int id) {
        this.updateCounter = updateCounter;
        this.component = component;
        this.id = id;
    }

    public int getUpdatedCounter() {
        return this.updateCounter;
    }

    public IChatComponent getChatComponent() {
        return this.component;
    }

    public int getChatLineID() {
        return this.id;
    }
}

// Stand-in for the game's key binding: a key code, negative for a mouse button less 100.
package unnamed;

public class KeyBinding {
    private final int key;

    public KeyBinding(int key) {
        this.key = key;
    }

    public int getKey() {
        return this.key;
    }
}

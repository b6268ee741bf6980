package unnamed;

/**
 * Posted for a mouse click; button 0 is the left button.
 */
public class ClickEvent {
    /**
     * Fixed at construction; handlers read it through getButton.
     */
    private final int button;

    public ClickEvent(int button) {
        this.button = button;
    }

    public int getButton() {
        return button;
    }
}

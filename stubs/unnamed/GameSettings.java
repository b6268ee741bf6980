// Stand-in for the game's options: the chat options and shadows.
package unnamed;

public class GameSettings {
    public ChatVisibility chatVisibility = ChatVisibility.FULL;
    public float chatOpacity = 1.0F;
    public float chatWidth = 1.0F;
    public float chatHeightFocused = 1.0F;
    public float chatHeightUnfocused = 0.44366196F;
    public float chatScale = 1.0F;
    public boolean chatColours = true;
    public boolean shadows = true;
}

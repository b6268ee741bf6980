// Stand-in for the game's chat screen: the area that its own chat is drawn in.
package unnamed;

public class GuiChat extends GuiScreen {
    public final GuiScreen chatGui = new GuiScreen();
}

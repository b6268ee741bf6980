// Stand-in for the game's multiplayer screen.
package unnamed;

public class GuiMultiplayer extends GuiScreen {
}

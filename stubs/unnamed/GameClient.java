// Stand-in for the game's local session: the local player and whether a world is being played.
package unnamed;

public class GameClient {
    private static final GameClient instance = new GameClient();
    public Session player = new Session("Player", "00000000-0000-0000-0000-000000000000");
    public boolean isInGame;

    public static GameClient getInstance() {
        return instance;
    }

    /**
     * The local player's session, which holds its id string.
     */
    public Session getSession() {
        return this.player;
    }
}

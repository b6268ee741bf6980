// Stand-in for the game's session: the local player's name and id.
package unnamed;

public class Session {
    private final String username;
    private final String id;

    public Session(String username, String id) {
        this.username = username;
        this.id = id;
    }

    public String getUsername() {
        return this.username;
    }

    public String getLocalName() {
        return this.id;
    }
}

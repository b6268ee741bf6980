// Stand-in for the game's server: its RSA key pair, online mode, player list and sign-in service.
package unnamed;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

public class OwnerComponent {
    private final KeyPair keyPair;
    /**
     * Fixed when the object is made in this stub, while the game's server can change online mode
     * through a setter.
     */
    private final boolean onlineMode;
    private final PlayerList playerList = new PlayerList();
    private final SessionService sessionService = new SessionService();

    public OwnerComponent(boolean onlineMode) throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        this.keyPair = generator.generateKeyPair();
        this.onlineMode = onlineMode;
    }

    public KeyPair getKeyPair() {
        return this.keyPair;
    }

    public boolean isOnlineMode() {
        return this.onlineMode;
    }

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    public SessionService getSessionService() {
        return this.sessionService;
    }
}

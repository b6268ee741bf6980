// Stand-in for the sign-in service: it knows only the players that signed in to it.
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

public class SessionService {
    private final Map<String, GameProfile> signedIn = new HashMap<>();

    public void signIn(GameProfile profile) {
        this.signedIn.put(profile.getName(), profile);
    }

    /**
     * The full profile of a player that signed in under this name, or null.
     */
    public GameProfile hasJoinedServer(String name) {
        return this.signedIn.get(name);
    }
}

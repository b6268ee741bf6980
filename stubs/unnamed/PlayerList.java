// Stand-in for the game's server player list: a ban list, and the players that joined.
package unnamed;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayerList {
    private final Map<String, String> bans = new HashMap<>();
    public final List<Player> players = new ArrayList<>();

    public void ban(String name, String reason) {
        this.bans.put(name, reason);
    }

    /**
     * Null lets the player in; otherwise the reason the player is refused.
     */
    public String authenticate(SocketAddress address, GameProfile profile) {
        // Checks name bans only; the game also checks whitelist and IP bans.
        return this.bans.get(profile.getName());
    }

    public Player createPlayer(GameProfile profile) {
        return new Player(profile);
    }

    public void initialize(Connection connection, Player player) {
        player.connection = connection;
        this.players.add(player);
    }

    public static class Player {
        public final GameProfile profile;
        public Connection connection;

        Player(GameProfile profile) {
            this.profile = profile;
        }
    }
}

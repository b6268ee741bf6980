package unnamed;

import java.util.UUID;

/**
 * The client's voice chat: whether it is switched on, and its connection to a voice server.
 */
public class VoiceChat {
    /**
     * On unless switched off.
     */
    private boolean enabled = true;
    private VoiceServer connection;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public VoiceServer getConnection() {
        return connection;
    }

    /**
     * Replaces the held server; the previous one is only dropped from here.
     */
    public void connect(VoiceServer server) {
        this.connection = server;
    }

    /**
     * The player of the connected channel with this id, or null.
     */
    public VoicePlayer getVoicePlayer(UUID uuid) {
        // Null before any connect.
        if (connection == null) {
            return null;
        }
        for (VoicePlayer player : connection.getChannelPlayers()) {
            // The first player with a matching id is returned.
            if (player.getUuid().equals(uuid)) {
                return player;
            }
        }
        return null;
    }
}

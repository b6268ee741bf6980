/*
 * Holds a voice-channel player's id and name. VoiceChat.getVoicePlayer finds entries by matching
 * the id.
 */
package unnamed;

import java.util.UUID;

/**
 * A player in the voice chat's channel.
 */
public class VoicePlayer {
    private final UUID uuid;
    private final String name;

    public VoicePlayer(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}

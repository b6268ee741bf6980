// Stand-in for the voice server: reports the players of the channel.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class VoiceServer {
    private final List<VoicePlayer> channelPlayers = new ArrayList<>();

    public void join(VoicePlayer player) {
        this.channelPlayers.add(player);
    }

    public List<VoicePlayer> getChannelPlayers() {
        return this.channelPlayers;
    }
}

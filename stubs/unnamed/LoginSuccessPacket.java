// Stand-in for the game's login success packet.
package unnamed;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

public class LoginSuccessPacket extends Packet {
    private GameProfile profile;

    public LoginSuccessPacket(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.profile = new GameProfile(UUID.fromString(buf.readString(36)), buf.readString(16));
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.profile.getId().toString());
        buf.writeString(this.profile.getName());
    }

    /**
     * Empty in this stub; the game's packet passes itself to the handler's login success method.
     */
    @Override
    public void handle(NetHandler handler) {
    }

    public GameProfile getProfile() {
        return this.profile;
    }
}

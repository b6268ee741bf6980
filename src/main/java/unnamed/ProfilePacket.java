/*
 * Carries a player profile by name only: write sends the profile's name, read rebuilds a
 * GameProfile from a string of at most 16 characters, and handle passes the packet to the handler
 * as a ProfilePacketVisitor.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.io.IOException;
import java.util.UUID;

public class ProfilePacket extends Packet {
    private GameProfile profile;

    public ProfilePacket() {
    }

    public ProfilePacket(GameProfile profile) {
        this.profile = profile;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        // No UUID is sent, so the rebuilt profile always has a null id.
        this.profile = new GameProfile((UUID) null, buf.readString(16));
    }

    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(this.profile.getName());
    }

    public void accept(ProfilePacketVisitor visitor) {
        visitor.visit(this);
    }

    public GameProfile getProfile() {
        return this.profile;
    }

    @Override
    public void handle(NetHandler handler) {
        // The cast throws ClassCastException if the handler is not a ProfilePacketVisitor.
        this.accept((ProfilePacketVisitor) handler);
    }
}

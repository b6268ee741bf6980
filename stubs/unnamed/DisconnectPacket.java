// Stand-in for the game's login disconnect packet.
package unnamed;

import java.io.IOException;

public class DisconnectPacket extends Packet {
    private ChatComponentText reason;

    public DisconnectPacket(ChatComponentText reason) {
        this.reason = reason;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.reason = new ChatComponentText(buf.readString(32767));
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.reason.getText());
    }

    /**
     * Empty in this stub; the game's packet passes itself to the handler's disconnect method.
     */
    @Override
    public void handle(NetHandler handler) {
    }

    public ChatComponentText getReason() {
        return this.reason;
    }
}

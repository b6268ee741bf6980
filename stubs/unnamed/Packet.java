// Stand-in for the game's network packet: one write, one read and one dispatch call for every packet.
package unnamed;

import java.io.IOException;

public abstract class Packet {
    public abstract void read(PacketBuffer buf) throws IOException;

    public abstract void write(PacketBuffer buf) throws IOException;

    public abstract void handle(NetHandler handler);

    public String describe() {
        return this.getClass().getSimpleName();
    }
}

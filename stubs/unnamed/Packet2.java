// Stand-in for the game's second packet base: one write, one read and one dispatch call.
package unnamed;

import java.io.IOException;

public abstract class Packet2 {
    public abstract void write(PacketBuffer buf) throws IOException;

    public abstract void read(PacketBuffer buf) throws IOException;

    public abstract void accept(PacketHandler2 handler);

    /**
     * Writes the array's length as a VarInt, then its bytes.
     */
    protected void writeBytes(PacketBuffer buf, byte[] data) {
        buf.writeByteArray(data);
    }
}

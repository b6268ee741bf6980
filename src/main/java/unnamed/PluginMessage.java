/*
 * Carries a named channel and a raw byte payload as a packet. The constructors record the payload
 * length and reject sizes of Short.MAX_VALUE or more. read and write use the same order: a channel
 * string, then a short length, then the bytes. handle passes the packet to a PacketHandler.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

public class PluginMessage extends Packet
{
    private String channel;
    private int length;
    private byte[] data;

    public PluginMessage()
    {
    }

    public PluginMessage(String channel, ByteBuf data)
    {
        // Takes the buffer's backing array as the payload; a buffer without one, such as a direct
        // buffer, makes array() throw.
        this( channel, data.array() );
    }

    public PluginMessage(String channel, byte[] data)
    {
        this.channel = channel;
        this.data = data;
        if ( data != null )
        {
            this.length = data.length;
            // 32767 bytes throws and 32766 passes; null data skips the check and leaves length at
            // 0.
            if ( length >= Short.MAX_VALUE )
            {
                throw new IllegalArgumentException( "Payload may not be larger than 32k" );
            }
        }
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        channel = buf.readString(20);
        length = buf.readShort();

        // A zero or negative length reads no bytes and leaves data unchanged, which is null on a
        // freshly built instance.
        if ( length > 0 && length < Short.MAX_VALUE )
        {
            data = new byte[length];
            buf.readBytes(data);
        }
    }


    @Override
    public void write(PacketBuffer buf) throws IOException {
        buf.writeString(channel);

        // The cast cannot truncate for constructed messages, because the constructor keeps length
        // below Short.MAX_VALUE.
        buf.writeShort((short) length);
        if (data != null)
            buf.writeBytes(data);
    }

    public void handle(PacketHandler handler)
    {
        handler.handle( this );
    }

    public String getChannel()
    {
        return channel;
    }

    public byte[] getData()
    {
        return data;
    }

    @Override
    public void handle(NetHandler handler) {
        // Narrows the generic handler to PacketHandler; any other NetHandler fails with
        // ClassCastException.
        handle((PacketHandler)handler);
    }
}

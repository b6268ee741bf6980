// Stand-in for the game's packet buffer: the protocol's VarInts and strings over a netty ByteBuf.
package unnamed;

import io.netty.buffer.ByteBuf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public int readVarInt() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = this.buf.readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
        } while ((b & 0x80) != 0 && shift < 35);
        return value;
    }

    public void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            this.buf.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        this.buf.writeByte(value);
    }

    public String readString(int max) throws IOException {
        int length = this.readVarInt();
        if (length < 0 || length > max * 4) {
            throw new IOException("The received encoded string buffer length is invalid (" + length + " > " + max * 4 + ")");
        }
        byte[] data = new byte[length];
        this.buf.readBytes(data);
        String s = new String(data, StandardCharsets.UTF_8);
        if (s.length() > max) {
            throw new IOException("The received string length is longer than maximum allowed (" + s.length() + " > " + max + ")");
        }
        return s;
    }

    /**
     * No length check here; the game's writer refuses strings that encode to over 32767 bytes.
     */
    public void writeString(String s) {
        this.writeByteArray(s.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads an array written by writeByteArray: its length as a VarInt, then its bytes.
     */
    public byte[] readByteArray() {
        byte[] data = new byte[this.readVarInt()];
        this.buf.readBytes(data);
        return data;
    }

    public void writeByteArray(byte[] data) {
        this.writeVarInt(data.length);
        this.buf.writeBytes(data);
    }

    public int readInt() { return this.buf.readInt(); }

    public void writeInt(int value) { this.buf.writeInt(value); }

    public short readShort() { return this.buf.readShort(); }

    public void writeShort(int value) { this.buf.writeShort(value); }

    public float readFloat() { return this.buf.readFloat(); }

    public void writeFloat(float value) { this.buf.writeFloat(value); }

    public long readLong() { return this.buf.readLong(); }

    public void writeLong(long value) { this.buf.writeLong(value); }

    public boolean readBoolean() { return this.buf.readBoolean(); }

    public void writeBoolean(boolean value) { this.buf.writeBoolean(value); }

    public short readUnsignedByte() { return this.buf.readUnsignedByte(); }

    public void writeByte(int value) { this.buf.writeByte(value); }

    public void readBytes(byte[] data) { this.buf.readBytes(data); }

    public void writeBytes(byte[] data) { this.buf.writeBytes(data); }
}

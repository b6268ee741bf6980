/*
 * Wraps either an input or an output stream in Java's data streams, so an instance built with one
 * constructor only reads and one built with the other only writes. Strings use modified UTF, with
 * a caller's length cap checked on reading.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The stream tags are read from or written to.
 */
public class DataStream {
    private final DataInputStream in;
    private final DataOutputStream out;

    /**
     * The output side stays null, so only the read methods may be called on a stream built this
     * way.
     */
    public DataStream(InputStream in) {
        this.in = new DataInputStream(in);
        this.out = null;
    }

    public DataStream(OutputStream out) {
        this.in = null;
        this.out = new DataOutputStream(out);
    }

    /**
     * Fails when the string is longer than max characters.
     */
    public String readUTF(int max) throws IOException {
        String s = in.readUTF();
        // The whole string is read before the cap is checked, so the cap limits what is returned
        // but not what is consumed.
        if (s.length() > max) {
            throw new IOException("String too long: " + s.length() + " > " + max);
        }
        return s;
    }

    public void writeUTF(String s) throws IOException {
        out.writeUTF(s);
    }

    public boolean readBoolean() throws IOException {
        return in.readBoolean();
    }

    public void writeBoolean(boolean b) throws IOException {
        out.writeBoolean(b);
    }

    public byte readByte() throws IOException {
        return in.readByte();
    }

    public void writeByte(int b) throws IOException {
        out.writeByte(b);
    }

    /**
     * Gives 0 to 65535, while writeShort keeps only the low 16 bits, so writing 70000 reads back
     * as 4464.
     */
    public int readUnsignedShort() throws IOException {
        return in.readUnsignedShort();
    }

    public void writeShort(int s) throws IOException {
        out.writeShort(s);
    }
}

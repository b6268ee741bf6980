/*
 * Declares how frames are read for a world between read bounds, then sent, received, flushed and
 * closed.
 */
package unnamed;

import java.io.IOException;

public interface PacketCodec {
    PacketFrame readFrame(World world, int minRead, int maxRead) throws IOException;

    void sendFrame(World world, PacketFrame frame) throws ProtocolException;

    void receiveFrame(World world, PacketFrame frame);

    void flush();

    void close();
}

// Stand-in for the game's network connection: keeps what is sent, the close reason and the key.
package unnamed;

import io.netty.util.concurrent.GenericFutureListener;

import java.net.SocketAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.SecretKey;

public class Connection {
    public final Queue<FutureListenerHolder> sendQueue = new ConcurrentLinkedQueue<>();
    private final SocketAddress address;
    private final boolean localChannel;
    public IChatComponent closeReason;
    public SecretKey encryptionKey;

    public Connection(SocketAddress address, boolean localChannel) {
        this.address = address;
        this.localChannel = localChannel;
    }

    public void send(Packet packet, GenericFutureListener... listeners) {
        this.sendQueue.add(new FutureListenerHolder(packet, listeners));
    }

    /**
     * Takes the oldest packet sent, or null when none is queued.
     */
    public Packet poll() {
        FutureListenerHolder holder = this.sendQueue.poll();
        return holder == null ? null : holder.packet;
    }

    public void close(ChatComponentText reason) {
        this.closeReason = reason;
    }

    public void enableEncryption(SecretKey key) {
        this.encryptionKey = key;
    }

    public SocketAddress getAddress() {
        return this.address;
    }

    public boolean isLocalChannel() {
        return this.localChannel;
    }
}

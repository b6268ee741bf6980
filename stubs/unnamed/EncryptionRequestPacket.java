// Stand-in for the game's encryption request: server id, the server's public key and a nonce.
package unnamed;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class EncryptionRequestPacket extends Packet {
    private String serverId;
    private PublicKey publicKey;
    private byte[] nonce;

    public EncryptionRequestPacket(String serverId, PublicKey publicKey, byte[] nonce) {
        this.serverId = serverId;
        this.publicKey = publicKey;
        this.nonce = nonce;
    }

    @Override
    public void read(PacketBuffer buf) throws IOException {
        this.serverId = buf.readString(20);
        try {
            this.publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(buf.readByteArray()));
        } catch (Exception e) {
            throw new IOException(e);
        }
        this.nonce = buf.readByteArray();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeString(this.serverId);
        buf.writeByteArray(this.publicKey.getEncoded());
        buf.writeByteArray(this.nonce);
    }

    /**
     * Empty in this stub; the game's packet passes itself to the client handler's encryption
     * request method.
     */
    @Override
    public void handle(NetHandler handler) {
    }

    public PublicKey getPublicKey() {
        return this.publicKey;
    }

    public byte[] getNonce() {
        return this.nonce;
    }
}

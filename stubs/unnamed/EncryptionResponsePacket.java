// Stand-in for the game's encryption response: the encrypted secret key and nonce, as EncryptedKeyPacket writes them.
package unnamed;

import java.security.PrivateKey;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionResponsePacket extends Packet {
    private byte[] encryptedKey = new byte[0];
    private byte[] encryptedNonce = new byte[0];

    @Override
    public void read(PacketBuffer buf) {
        this.encryptedKey = buf.readByteArray();
        this.encryptedNonce = buf.readByteArray();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByteArray(this.encryptedKey);
        buf.writeByteArray(this.encryptedNonce);
    }

    @Override
    public void handle(NetHandler handler) {
        ((PacketListener) handler).handleKey(this);
    }

    public SecretKey getSecretKey(PrivateKey key) {
        return new SecretKeySpec(RsaCipher.decrypt(key, this.encryptedKey), "AES");
    }

    public byte[] getVerifyToken(PrivateKey key) {
        return RsaCipher.decrypt(key, this.encryptedNonce);
    }
}

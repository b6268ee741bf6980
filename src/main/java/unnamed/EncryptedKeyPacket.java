/*
 * Builds an outgoing packet holding a secret key and an IV, each passed through RsaCipher with a
 * public key; only writing does anything.
 */
package unnamed;

import java.security.PublicKey;

import javax.crypto.SecretKey;

public class EncryptedKeyPacket extends Packet2 {
    private byte[] encryptedKey = new byte[0];
    private byte[] encryptedIv = new byte[0];

    public EncryptedKeyPacket(SecretKey key, PublicKey cryptKey, byte[] iv) {
        encryptedKey = RsaCipher.encrypt(cryptKey, key.getEncoded());
        encryptedIv = RsaCipher.encrypt(cryptKey, iv);
    }

    @Override
    public void write(PacketBuffer buf) {
        // The key bytes go out before the IV bytes.
        writeBytes(buf, this.encryptedKey);
        writeBytes(buf, this.encryptedIv);
    }

    @Override
    public void read(PacketBuffer buf) {
        // Incoming data is ignored, so the fields keep whatever values they already had.
        return;
    }

    @Override
    public void accept(PacketHandler2 handler) {
        return;
    }
}

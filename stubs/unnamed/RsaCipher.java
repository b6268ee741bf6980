// Stand-in for the game's crypt helper: RSA through javax.crypto.
package unnamed;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

public class RsaCipher {
    public static byte[] encrypt(PublicKey key, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] decrypt(PrivateKey key, byte[] data) {
        return run(Cipher.DECRYPT_MODE, key, data);
    }

    /**
     * Throws on failure here; the game's helper logs and returns null.
     */
    private static byte[] run(int mode, Key key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("RSA failed", e);
        }
    }
}

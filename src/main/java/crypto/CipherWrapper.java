package crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) over one key given as raw bytes: whole arrays, or a decrypt cipher
 * for streaming.
 */
public final class CipherWrapper {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private final SecretKeySpec keySpec;

    public CipherWrapper(byte[] key) {
        this.keySpec = new SecretKeySpec(key, "AES");
    }

    public Cipher getDecryptCipher() throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher;
    }

    public byte[] encrypt(byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        return cipher.doFinal(data);
    }

    public byte[] encrypt(String text) throws Exception {
        return encrypt(text.getBytes(StandardCharsets.UTF_8));
    }

    public byte[] decrypt(byte[] data) throws Exception {
        return getDecryptCipher().doFinal(data);
    }
}

/*
 * Encrypts a UTF-8 string to a hex string with AES in CBC mode with PKCS5 padding, and decrypts it
 * back, deriving both key and IV from one password. The key is the SHA-256 of the password. The IV
 * is the first 16 bytes of a SHA-256 over the key's hex form followed by the password, so
 * encryptCBC and decryptCBC must derive both in exactly the same way to work together. The
 * singleton holds no state, since every cipher method is static.
 */
package app.util4;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCbcCipher {
    /**
     * Set once by getInstance under the class lock; volatile, so a thread that sees it non-null
     * also sees a fully constructed object.
     */
    public static volatile AesCbcCipher instance;

    public static AesCbcCipher getInstance() {
        if (instance == null) {
            synchronized (AesCbcCipher.class) {
                if (instance == null) {
                    instance = new AesCbcCipher();
                }
            }
        }

        return instance;
    }

    public static String decryptCBC(String encryptedText, String password) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] encryptedData = HexUtils.toByte(encryptedText);
        byte[] initData = password.getBytes("UTF-8");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        MessageDigest dig = MessageDigest.getInstance("SHA-256");
        // A SHA-256 digest is 32 bytes, so the password always yields an AES-256 key, whatever its
        // length.
        byte[] key = dig.digest(initData);
        SecretKeySpec k = new SecretKeySpec(key, "AES");
        // digest() resets the MessageDigest, so reusing dig here hashes only the new input. CBC
        // needs a 16-byte IV, hence the copy that keeps the first half of the 32-byte hash.
        byte[] iva = dig.digest((HexUtils.bytesToHex(key) + password).getBytes("UTF-8"));
        byte[] a = Arrays.copyOf(iva, 16);
        IvParameterSpec iv = new IvParameterSpec(a);
        c.init(Cipher.DECRYPT_MODE, k, iv);
        // A wrong password or altered text usually fails here with BadPaddingException rather than
        // returning garbage.
        byte[] message = c.doFinal(encryptedData);
        return new String(message, "UTF-8");
    }

    public static String encryptCBC(String msg, String pwd) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException, ShortBufferException {
        byte[] dataToEncrypt = msg.getBytes("utf-8");

        byte[] initData = pwd.getBytes("UTF-8");
        MessageDigest dig = MessageDigest.getInstance("SHA-256");
        byte[] key = dig.digest(initData);
        byte[] iva = dig.digest((HexUtils.bytesToHex(key) + pwd).getBytes("UTF-8"));
        SecretKeySpec k = new SecretKeySpec(key, "AES");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] a = Arrays.copyOf(iva, 16);
        IvParameterSpec iv = new IvParameterSpec(a);

        c.init(Cipher.ENCRYPT_MODE, k, iv);

        // Sized for the padded result: PKCS5 always adds 1 to 16 bytes, so a 5-byte message gives
        // 16 bytes and a 16-byte one gives 32, which is 64 hex characters.
        byte[] out = new byte[c.getOutputSize(dataToEncrypt.length)];
        int outLength = c.update(dataToEncrypt, 0, dataToEncrypt.length, out, 0);
        // Appends the final padded block after the bytes that update wrote; the whole buffer is
        // then hex-encoded.
        c.doFinal(out, outLength);

        return HexUtils.bytesToHex(out);
    }

    /**
     * encryptCBC, or "" when it fails (the failure is logged).
     */
    public static String encryptCBCOrEmpty(String msg, String pwd) {
        // Catches every Exception, including a NullPointerException from a null msg or pwd.
        try {
            return encryptCBC(msg, pwd);
        } catch (Exception e) {
            app.log.Logger2.exception(e);
            return "";
        }
    }
}

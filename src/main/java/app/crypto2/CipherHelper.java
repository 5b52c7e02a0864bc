/*
 * Builds AES-GCM ciphers and decrypts Base64 text with them. To decrypt, a caller makes a cipher
 * with createCipher in decrypt mode, using the same key and IV that encryption used, then passes
 * it to decrypt together with the Base64 ciphertext.
 */
package app.crypto2;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public abstract class CipherHelper {
    public static Cipher createCipher(int opmode, byte[] iv, SecretKey key)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The IV is used as given, and Encryptor supplies 12 bytes; with this tag size, GCM output
        // is the plaintext length plus 16 bytes.
        GCMParameterSpec params = new GCMParameterSpec(128, iv); //128 bit auth tag length
        cipher.init(opmode, key, params);
        return cipher;
    }

    public static String decrypt(Cipher c, String ciphertext) throws IOException {
        byte[] input = Base64.decode(ciphertext, Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(input);
        // Bytes are pulled through the cipher one at a time until read returns -1, boxed into a
        // list, then copied into an exact-size array.
        CipherInputStream cis = new CipherInputStream(bis, c);
        int b;
        ArrayList<Byte> arr = new ArrayList<>();
        while ((b = cis.read()) != -1) {
            arr.add((byte) b);
        }
        byte[] result = new byte[arr.size()];
        for (int i = 0; i < arr.size(); i++) {
            result[i] = arr.get(i);
        }
        // The bytes are decoded as UTF-8, matching how Encryptor turns the plaintext into bytes.
        return new String(result, "UTF-8");
    }
}

/*
 * Encrypts a string with AES-GCM under the caller's key and a fresh 12-byte IV on each call,
 * returning two Base64 strings: the IV first, then the ciphertext. Both are needed to decrypt, the
 * IV through CipherHelper.createCipher and the ciphertext through CipherHelper.decrypt.
 */
package app.crypto2;

import android.util.Base64;
import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public final class Encryptor {

    public static Pair<String, String> encrypt(SecretKey key, String plaintext) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
        //generate 12 byte IV
        SecureRandom sr = new SecureRandom();
        byte[] iv = sr.generateSeed(12);

        Cipher c = CipherHelper.createCipher(Cipher.ENCRYPT_MODE, iv, key);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        CipherOutputStream cos = new CipherOutputStream(bos, c);
        cos.write(plaintext.getBytes("UTF-8"));
        // Closing the cipher stream finalizes the cipher and flushes the last block and GCM tag
        // into bos, so it must come before toByteArray.
        cos.close();

        byte[] output = bos.toByteArray();
        bos.close();

        String outputString = Base64.encodeToString(output, Base64.DEFAULT);

        return new Pair<>(Base64.encodeToString(iv, Base64.DEFAULT), outputString);
    }


}

/*
 * Encrypts and decrypts raw binary data with a CipherWrapper keyed by a string, taken from
 * NativeKey for a Context or supplied by the caller. No Base64 step is applied, and both
 * makeRequestData methods return null, so HttpRequestClient.executeRequest sends a GET with this
 * handler. decrypt(String) rewrites a downloaded file in place, and two helpers return hex text of
 * SHA-256 digests of a byte array or a file.
 */
package net.rentarex;

import android.content.Context;

import com.dorvira.alyac.common_utils.utils.NativeKey;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;

import okhttp3.RequestBody;

import app.log.Logger2;

import app.util4.HexUtils;

import app.util4.StringUtils;

import crypto.CipherWrapper;

public class NativeKeyDataHandler implements DataHandler {
    public final CipherWrapper cipher;

    public NativeKeyDataHandler(Context context) {
        // The key string's bytes, in the platform default charset, become the cipher key.
        String key = NativeKey.getCDNSatelliteDataManagerKey(context);
        this.cipher = new CipherWrapper(key.getBytes());
    }

    public NativeKeyDataHandler(String key) {
        this.cipher = new CipherWrapper(key.getBytes());
    }

    @Override
    public byte[] decrypt(byte[] data) throws Exception {
        // Null or empty input fails here with a plain Exception instead of reaching the cipher.
        if (data == null || data.length == 0)
            throw new Exception("decrypt data is empty");

        data = this.cipher.decrypt(data);

        return data;
    }

    @Override
    public byte[] encrypt(byte[] data) throws Exception {
        return this.cipher.encrypt(data);

    }

    @Override
    public String makeRequestData(byte[] data) {
        return null;
    }

    /**
     * 해당 데이터의 SHA256 Hash 값 리턴
     */
    public String extractFileHashSHA256(byte[] data) throws Exception {
        MessageDigest sh = MessageDigest.getInstance("SHA-256");
        byte[] partialHash = sh.digest(data);
        // The 32-byte digest is turned into text by HexUtils.
        String hashStr = HexUtils.ByteToHex(partialHash);
        return hashStr;
    }

    /**
     * 파일의 SHA256 Hash 값 값 리턴
     */
    public String extractFileHashSHA256(String filePath) throws Exception {
        RandomAccessFile file = null;
        byte[] partialHash = null;
        try {
            file = new RandomAccessFile(filePath, "r");
            MessageDigest sh = MessageDigest.getInstance("SHA-256");
            // Chunks are 16384 bytes: a 40000-byte file is hashed as 16384, 16384 and 7232 bytes.
            int size = 64 * 256;
            byte[] buffer = new byte[size];
            long fileLen = file.length();
            for (long i = 0; i < fileLen; i += size) {
                // The last chunk is cut to the remaining length so only bytes of the file reach
                // the digest.
                int len = (int) (fileLen - i >= size ? size : fileLen - i);
                file.read(buffer, 0, len);
                sh.update(buffer, 0, len);
            }
            partialHash = sh.digest();

        } catch (NoSuchAlgorithmException | IOException e) {
            Logger2.exception(e);
            throw e;
        } finally {
            if (file != null) {
                file.close();
            }
        }
        if (partialHash != null) {
            String hashStr = HexUtils.ByteToHex(partialHash);
            return hashStr;
        } else {
            throw new NullPointerException("partialHash is null! ");
        }
    }

    @Override
    public RequestBody makeRequestData(int rawCode) {
        return null;
    }

    @Override
    public void decrypt(String srcPath) throws Exception {
        BufferedInputStream cryptoStream = null;
        FileOutputStream fos = null;

        // Plaintext goes to an underscore-suffixed sibling, which replaces the source only after
        // doFinal succeeds.
        String path = StringUtils.concat(srcPath,"_");
        try {
            cryptoStream = new BufferedInputStream(new FileInputStream(srcPath));
            fos = new FileOutputStream(path);

            Cipher decryptCipher = cipher.getDecryptCipher();
            byte[] buf = new byte[1024];
            int numRead;
            while((numRead = cryptoStream.read(buf)) != -1) {
                // Chunks go to the cipher as read, with no Base64 decoding, since this handler
                // works on raw ciphertext.
                fos.write(decryptCipher.update(buf, 0, numRead));
            }
            fos.write(decryptCipher.doFinal());
        } catch(Exception ex) {
            Logger2.exception(ex);
            throw ex;
        } finally {
            try {
                if(fos != null) {
                    fos.close();
                }
            } catch(IOException closeEx) {
                Logger2.exception(closeEx);
            }

            try {
                if(cryptoStream != null) {
                    cryptoStream.close();
                }
            } catch(IOException closeEx) {
                Logger2.exception(closeEx);
            }
        }

        // Skipped when decryption throws, leaving the original file and the partial underscore
        // file.
        File f = new File(srcPath);
        f.delete();
        f = new File(path);
        f.renameTo(new File(srcPath));
    }
}

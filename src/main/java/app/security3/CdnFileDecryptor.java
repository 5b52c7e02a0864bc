/*
 * Decrypts files and byte arrays with a cipher built once, in the constructor, from a key string
 * obtained through NativeKey, and computes SHA-256 hashes of files as lowercase hex. File
 * decryption streams the ciphertext through the cipher into a sibling file whose name has an
 * underscore appended. It then deletes the original and renames the sibling into its place, so
 * afterwards the same path holds the decrypted content.
 */
package app.security3;

import android.content.Context;

import com.dorvira.alyac.common_utils.utils.NativeKey;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

import javax.crypto.Cipher;

import app.log.Logger2;
import crypto.CipherWrapper;
import app.util4.StringUtils;

public class CdnFileDecryptor {
    public final CipherWrapper cipher;

    public CdnFileDecryptor(Context context) {
        this.cipher = new CipherWrapper(NativeKey.getAYCdnFileHelperKey(context).getBytes());
    }

    /**
     * The output is completed before the original is deleted, so an exception from reading or from
     * doFinal leaves the source file in place and only a partial underscore file behind.
     */
    public void decrypt(String filePath) throws Exception {
        String tempFilePath = StringUtils.concat(filePath, "_");

        try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(filePath));
             FileOutputStream out = new FileOutputStream(tempFilePath)) {

            Cipher decryptCipher = cipher.getDecryptCipher();
            byte[] buffer = new byte[1024];
            int length;

            while ((length = in.read(buffer)) != -1)
                out.write(decryptCipher.update(buffer, 0, length));

            // doFinal emits whatever the cipher still holds after the last update; without it the
            // tail of the output would be missing.
            out.write(decryptCipher.doFinal());

            out.close();
            in.close();

            File originalFile = new File(filePath);
            originalFile.delete();

            File decryptedFile = new File(tempFilePath);
            decryptedFile.renameTo(originalFile);
        }
    }

    public byte[] decrypt(byte[] content) throws Exception {
        return cipher.decrypt(content);
    }

    public String extractFileHashSHA256(String filePath) throws Exception {
        String hash = "";
        try {
            RandomAccessFile f = new RandomAccessFile(filePath, "r");
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] b = new byte[16 * 1024];
            long nread = 0;
            long pos = 0;

            long len = f.length();

            while (pos < len) {
                // Each pass takes at most one 16 KiB buffer; a 40,000-byte file is read as 16384,
                // 16384 and 7232 bytes.
                nread = ((len - pos) < b.length? (len - pos):b.length);
                f.read(b, 0, (int)nread);
                md.update(b, 0, (int)nread);
                pos += nread;
            }
            f.close();
            byte byteData[] = md.digest();

            // convert the digest bytes to hex format
            StringBuilder sb = new StringBuilder();
            for (byte aByteData : byteData)
                sb.append(Integer.toString((aByteData & 0xff) + 0x100, 16).substring(1));

            hash = sb.toString();
        } catch (FileNotFoundException e) {
            Logger2.exception(e);
        }
        // The result stays the empty string when the file cannot be opened.
        return hash;
    }
}

package app.core.main.system.storage.file;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.crypto2.CipherHelper;
import com.dorvira.alyac.util.AYFileUtilMgr;

/**
 * Seals and opens stored files with AES-GCM. The 256-bit key is made on first use and kept in the
 * app's no-backup files folder, so each install has its own key and a restored backup brings none.
 * Sealed bytes are the 12-byte IV followed by the ciphertext and its 16-byte tag.
 */
public class FileCipher {
    private static final String KEY_FILE_NAME = "file_cipher.key";
    private static final int IV_LENGTH = 12;

    private final File keyFile;

    public FileCipher(Context context) {
        this.keyFile = new File(context.getNoBackupFilesDir(), KEY_FILE_NAME);
    }

    /**
     * encrypt true seals the bytes; false opens bytes that transform(bytes, true) sealed, and throws
     * when they were changed or sealed under another key.
     */
    public byte[] transform(byte[] data, boolean encrypt) throws GeneralSecurityException, IOException {
        SecretKey key = loadKey();
        if (encrypt) {
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            byte[] sealed = CipherHelper.createCipher(Cipher.ENCRYPT_MODE, iv, key).doFinal(data);
            byte[] result = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
            System.arraycopy(sealed, 0, result, IV_LENGTH, sealed.length);
            return result;
        }

        byte[] iv = Arrays.copyOf(data, IV_LENGTH);
        return CipherHelper.createCipher(Cipher.DECRYPT_MODE, iv, key).doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    /**
     * The install's key, made and stored when there is none yet. It is written to a temporary file
     * and renamed, so an interrupted write leaves no short key behind.
     */
    private SecretKey loadKey() throws GeneralSecurityException, IOException {
        synchronized (FileCipher.class) {
            if (!keyFile.exists()) {
                KeyGenerator generator = KeyGenerator.getInstance("AES");
                generator.init(256);
                File tempFile = new File(keyFile.getPath() + ".tmp");
                try (FileOutputStream out = new FileOutputStream(tempFile)) {
                    out.write(generator.generateKey().getEncoded());
                }
                if (!tempFile.renameTo(keyFile)) {
                    throw new IOException("cannot store the key at " + keyFile);
                }
            }
            return new SecretKeySpec(AYFileUtilMgr.readFileTobyte(keyFile, 0), "AES");
        }
    }
}

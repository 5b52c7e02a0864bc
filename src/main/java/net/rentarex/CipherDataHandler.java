/*
 * Encrypts and decrypts data as Base64 text over a CipherWrapper keyed from the device hash, and
 * builds form bodies for HttpRequestClient. A caller first registers form data with setDataRaw,
 * which returns a code. Passing that code to makeRequestData(int) takes the pending builder out of
 * pendingBuilders and appends the device fields. decrypt(String) rewrites a downloaded file in
 * place after saveStream has written it.
 */
package net.rentarex;

import android.content.Context;
import android.util.SparseArray;

import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import app.util4.DeviceUtils;

import app.security3.HashUtils;

import app.security3.VersionUtils;

import app.log.Logger2;

import crypto.CipherWrapper;

import crypto.Base64Codec;

import app.util4.StringUtils;

public class
CipherDataHandler implements DataHandler {
    /**
     * Static, so codes are unique across all handler instances, while pendingBuilders belongs to
     * one instance: a code must be consumed by the handler that issued it.
     */
    public static AtomicInteger	rawCode = new AtomicInteger(0);
    public static final String	DATA_RAW = "rawData";

    public final CipherWrapper cipher;
    public final String deviceIdHash;
    /**
     * Maps each code from setDataRaw to its FormBody.Builder; an entry is removed when consumed,
     * so it feeds exactly one body.
     */
    public final SparseArray	pendingBuilders = new SparseArray();
    public final String netVersion;
    public final String macHash;

    public CipherDataHandler(Context context) {
        this(context, DeviceUtils.getDeviceHash(context));
    }

    public CipherDataHandler(Context context, String deviceHash) {
        this.deviceIdHash = deviceHash;
        this.netVersion = VersionUtils.getNetVersionCode(context);
        this.macHash = HashUtils.getMacHash(context);

        // The key is the SHA-256 of the device hash bytes passed through AYCSourceWrapper.dummy,
        // so deviceIdHash must be assigned before this line.
        byte[] key = AYCSourceWrapper.dummy(HashUtils.SHA256(this.deviceIdHash.getBytes()));
        this.cipher = new CipherWrapper(key);
    }

    @Override
    public byte[] decrypt(byte[] data) throws Exception {
        if (data == null || data.length == 0)
            throw new Exception("decrypt data is empty");

        // Input arrives as Base64 text and is decoded to raw ciphertext before the cipher runs.
        data = Base64Codec.decode(new String(data));
        data = this.cipher.decrypt(data);

        return data;
    }

    @Override
    public byte[] encrypt(byte[] data) {
        try {
            // On any encryption failure the exception is logged and the input is returned as
            // given, so the caller still gets bytes back.
            return Base64Codec.encode(this.cipher.encrypt(data)).getBytes();
        } catch (Exception ex) {
            Logger2.exception(ex);
            return data;
        }
    }

    @Override
    public String makeRequestData(byte[] data) throws Exception {
        // Returns null; this handler builds its form body through makeRequestData(int) instead.
        return null;
    }

    @Override
    public RequestBody makeRequestData(int rawCode) throws Exception {
        SparseArray		saPendingBuilder = this.pendingBuilders;
        FormBody.Builder pendingBuilder = (FormBody.Builder)saPendingBuilder.get(rawCode);
        // Removing the entry right after reading it means a second call with the same code gets
        // only the default fields.
        saPendingBuilder.remove(rawCode);

        String netVersion = this.netVersion;
        String macHash = this.macHash;

        RequestBody requestBody;
        String deviceHash = this.deviceIdHash;
        // Both branches append the same four fields; the only difference is whether the rawData
        // field from setDataRaw comes first.
        if (pendingBuilder == null) {
            requestBody = new FormBody.Builder()
                    .add("macHash", macHash)
                    .add("deviceIDHash", deviceHash)
                    .add("version", netVersion)
                    .add("isNew", "Y")
                    .build();
        } else {
            requestBody = pendingBuilder
                    .add("macHash", macHash)
                    .add("deviceIDHash", deviceHash)
                    .add("version", netVersion)
                    .add("isNew", "Y")
                    .build();
        }

        return requestBody;
    }

    @Override
    public void decrypt(String srcPath) throws Exception {
        BufferedInputStream cryptoStream = null;
        FileOutputStream fos = null;

        // Output goes to a sibling path with an underscore suffix, which replaces the source only
        // after decryption finishes.
        String path = StringUtils.concat(srcPath,"_");
        try {
            cryptoStream = new BufferedInputStream(new FileInputStream(srcPath));
            fos = new FileOutputStream(path);

            Cipher decryptCipher = cipher.getDecryptCipher();
            byte[] buf = new byte[1024];
            int numRead;

            while ((numRead = cryptoStream.read(buf)) != -1) {
                // Each chunk is Base64-decoded on its own before update; a full 1024-byte chunk
                // without padding decodes to 768 bytes of ciphertext.
                fos.write(decryptCipher.update(Base64Codec.decode(buf, numRead)));
            }
            // doFinal emits the cipher's buffered last block; without it the tail of the plaintext
            // would be missing.
            fos.write(decryptCipher.doFinal());
        } catch (Exception ex) {
            Logger2.exception(ex);
            throw ex;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException closeEx) {
                Logger2.exception(closeEx);
            }

            try {
                if (cryptoStream != null) {
                    cryptoStream.close();
                }
            } catch (IOException closeEx) {
                Logger2.exception(closeEx);
            }

        }

        // Reached only when nothing above threw, so a failed decryption leaves both the original
        // file and the underscore file on disk.
        File f = new File(srcPath);
        f.delete();
        f = new File(path);
        f.renameTo(new File(srcPath));
    }

    public int setDataRaw(byte[] rawData, boolean isEncrypt) {
        // getAndAdd returns the value before incrementing: the first call gets 0, the next 1.
        int rawCode = CipherDataHandler.rawCode.getAndAdd(1);
        FormBody.Builder pendingBuilder = new FormBody.Builder();

        String rawDataValue;
        if(isEncrypt) {
            // With isEncrypt the value is the Base64 ciphertext from encrypt, or the plain bytes
            // if encryption failed.
            rawDataValue = new String(encrypt(rawData));
        } else {
            rawDataValue = new String(rawData);
        }
        pendingBuilder.add(DATA_RAW, rawDataValue);
        this.pendingBuilders.put(rawCode, pendingBuilder);
        return rawCode;
    }
}

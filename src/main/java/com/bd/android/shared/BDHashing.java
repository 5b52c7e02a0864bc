/*
 * Computes hex digests of strings and files with java.security.MessageDigest, plus a 31-multiplier
 * string hash. make_hash and file_digest format results the same way, padding the digest to twice
 * its byte length in hex. They report failure differently: make_hash returns an empty string,
 * while file_digest returns DIGEST_ERROR. doMd5 and file_md5 are fixed-algorithm shortcuts, and
 * each call builds its own MessageDigest, so nothing is shared between calls.
 */
package com.bd.android.shared;

import android.util.Log;

import androidx.annotation.NonNull;

import app.util3.MiscUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class BDHashing {
    private static final String TAG = "BdCloudWrapper";
    public static final String MD5 = "MD5";
    public static final String SHA1 = "SHA1";
    public static final String DIGEST_ERROR = "digesterror";

    /**
     * Source-only marker annotation with no members; it carries nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ALGORITHM {
    }

    public static String doMd5(String input) {
        // Always lowercase, since upperCase is false.
        return make_hash(MD5, input, false);
    }

    // Returns the file's digest as zero-padded lowercase hex, or DIGEST_ERROR on failure.
    private static String file_digest(String algorithm, String path) {
        FileInputStream fileInputStream = null;
        try {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                File file = new File(path);
                fileInputStream = new FileInputStream(file);
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    // read returns -1 at end of file; with a 4096-byte buffer it never returns 0,
                    // so the loop ends only at EOF.
                    if (read <= 0) {
                        break;
                    }
                    messageDigest.update(buffer, 0, read);
                }
                // For MD5 the digest is 16 bytes, giving the pattern %032x; BigInteger with signum
                // 1 keeps the value non-negative, and the zero padding restores leading zero bytes
                // the number would drop.
                String format = String.format("%0" + messageDigest.getDigestLength() * 2 + "x", new BigInteger(1, messageDigest.digest()));
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    BDUtils.logDebugError(TAG, "IOException: " + Log.getStackTraceString(e));
                }
                return format;
            } catch (NoSuchAlgorithmException | IOException e) {
                BDUtils.logDebugError(TAG, "Error file_digest in BDHashing for Alghoritm: " + algorithm + " error: " + e.toString());
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException closeError) {
                        BDUtils.logDebugError(TAG, "IOException: " + Log.getStackTraceString(closeError));
                    }
                }
                return DIGEST_ERROR;
            }
        } catch (Throwable t) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeError) {
                    BDUtils.logDebugError(TAG, "IOException: " + Log.getStackTraceString(closeError));
                }
            }
            throw t;
        }
    }

    public static String file_md5(String path) {
        return file_digest(MD5, path);
    }

    // Same recurrence as String.hashCode(): hash * 31 + c.
    public static int hash_String(String s) {
        int length = s.length();
        int hash = 0;
        for (int index = 0; index < length; index++) {
            // (hash << 5) - hash is hash * 31, wrapping on int overflow; for "ab" the hash is 97,
            // then 97 * 31 + 98 = 3105.
            hash = s.charAt(index) + ((hash << 5) - hash);
        }
        return hash;
    }

    public static String make_hash(@NonNull String algorithm, @NonNull String input, boolean upperCase) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            // Input is encoded as UTF-8, so the same text hashes the same regardless of the
            // platform default charset.
            messageDigest.update(input.getBytes("UTF-8"));
            String format = String.format("%0" + messageDigest.getDigestLength() * 2 + "x", new BigInteger(1, messageDigest.digest()));
            // Locale.ENGLISH keeps the a-f hex letters free of locale-specific case mapping.
            return upperCase ? format.toUpperCase(Locale.ENGLISH) : format;
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            BDUtils.logDebugError(TAG, MiscUtils.concatToBuilder("Error make_hash in BDHashing for Alghoritm: ", algorithm, " error: ") + Log.getStackTraceString(e));
            return "";
        }
    }
}

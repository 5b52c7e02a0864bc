package com.dorvira.encryptor;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digests of texts and bytes.
 */
public final class Hash {
    private Hash() {
    }

    public static byte[] SHA256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The digest of the text's UTF-8 bytes; 32 bytes, usable as an AES-256 key. */
    public static byte[] SHA256(String text) {
        return SHA256(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }

    /** The digest of the bytes as lower-case hex. */
    public static String getHexHash(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte b : SHA256(data)) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}

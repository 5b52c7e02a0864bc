package com.dorvira.encryptor;

/**
 * Turns cipher text written as hex digits back into its bytes.
 */
public final class Encryptor {
    private Encryptor() {
    }

    /** "0aff" gives {0x0a, 0xff}; whitespace between the digits is skipped. */
    public static byte[] asBytes(String hex) {
        String digits = hex.replaceAll("\\s", "");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}

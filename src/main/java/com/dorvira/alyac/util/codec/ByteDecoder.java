package com.dorvira.alyac.util.codec;

/**
 * Turns a hash column that was stored as hexadecimal text back into its bytes.
 */
public final class ByteDecoder {

    private ByteDecoder() {
    }

    public static byte[] decode(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int index = 0; index < bytes.length; index++) {
            int high = Character.digit(hex.charAt(index * 2), 16);
            int low = Character.digit(hex.charAt(index * 2 + 1), 16);
            bytes[index] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}

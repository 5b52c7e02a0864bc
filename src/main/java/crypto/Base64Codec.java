package crypto;

import android.util.Base64;

/**
 * Standard Base64 (android.util.Base64.DEFAULT) for the encrypted request and file data.
 */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    /** Decodes the first length bytes of buf. */
    public static byte[] decode(byte[] buf, int length) {
        return Base64.decode(buf, 0, length, Base64.DEFAULT);
    }
}

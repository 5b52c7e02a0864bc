/*
 * Maps a leading ISO 2022 escape sequence to a Java charset name, and returns null when no known
 * sequence matches.
 */
package app.text.charset;

public abstract class Iso2022CharsetUtil {

    /**
     * Each test checks the length before indexing, so a short array falls through to null instead
     * of throwing. Matching looks only at the prefix, and any later bytes are ignored.
     */
    public static String convertISO2022CharsetToJavaCharset(byte[] bytes) {

        // ESC % G		UTF-8
        if (bytes.length > 2 && bytes[0] == 0x1B && bytes[1] == 0x25 && bytes[2] == 0x47)
            return "UTF-8";

        // ESC . A		ISO-8859-1
        if (bytes.length > 2 && bytes[0] == 0x1B && bytes[1] == 0x2E && bytes[2] == 0x41)
            return "ISO-8859-1";
        // ESC, the bytes E2 80 A2, A		ISO-8859-1
        if (bytes.length > 4 && bytes[0] == 0x1B && (bytes[3] & 0xff |
                (bytes[2] & 0xff) << 8 | (bytes[1] & 0xff) << 16)
                == 0xE280A2 && bytes[4] == 0x41)
            return "ISO-8859-1";
        // ESC - A		ISO-8859-1
        if (bytes.length > 2 && bytes[0] == 0x1B && bytes[1] == 0x2D && bytes[2] == 0x41)
            return "ISO-8859-1";

        return null;
    }
}

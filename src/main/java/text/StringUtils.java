package text;

/**
 * String joining helpers shared by the decompiled callers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** first followed by second. */
    public static String j(String first, String second) {
        return first + second;
    }
}

package app.common.util;

/**
 * String helpers that accept null.
 */
public final class CommonStringUtils {
    private CommonStringUtils() {
    }

    /**
     * The trimmed value, or null for null.
     */
    public static String safeTrim(String value) {
        return value == null ? null : value.trim();
    }
}

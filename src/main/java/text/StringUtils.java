package text;

/**
 * Ends a data-class style toString: appends the last value and the closing character.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static String appendIntAndClose(StringBuilder sb, int value, char close) {
        return sb.append(value).append(close).toString();
    }

    public static String appendLongAndClose(StringBuilder sb, long value, char close) {
        return sb.append(value).append(close).toString();
    }
}

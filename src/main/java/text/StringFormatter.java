package text;

import java.util.Arrays;

/**
 * String helpers shared by the decompiled callers.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /**
     * Formats with the first count arguments. expression only names the call for error reports.
     */
    public static String format(Object[] args, int count, String format, String expression) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}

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

    /** A new builder that starts with value. */
    public static StringBuilder newBuilder(String value) {
        return new StringBuilder(String.valueOf(value));
    }

    /** Appends first and second to sb and returns the whole text. */
    public static String appendToString(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }

    /** Appends label1, value1, label2 and value2 to sb, in that order. */
    public static void appendPairs(StringBuilder sb, String label1, String value1, String label2, String value2) {
        sb.append(label1).append(value1).append(label2).append(value2);
    }

    /** Appends label1, value1, label2 and value2 to sb, in that order. */
    public static void appendLabeledInts(int value1, int value2, String label1, String label2, StringBuilder sb) {
        sb.append(label1).append(value1).append(label2).append(value2);
    }

    /** As appendLabeledInts, then returns the whole text. */
    public static String appendLabeledIntsToString(int value1, int value2, String label1, String label2, StringBuilder sb) {
        appendLabeledInts(value1, value2, label1, label2, sb);
        return sb.toString();
    }

    /** Appends label and value to sb and returns the whole text. */
    public static String appendLabeledIntToString(StringBuilder sb, String label, int value) {
        return sb.append(label).append(value).toString();
    }
}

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

    /** A builder holding prefix, label, separator, value and suffix, in that order. */
    public static StringBuilder concat(int value, String prefix, String label, String separator, String suffix) {
        return new StringBuilder(prefix).append(label).append(separator).append(value).append(suffix);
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

    /** A new builder holding label1, value1, label2, value2 and label3, in that order. */
    public static StringBuilder buildLogMessage(int value1, int value2, String label1, String label2, String label3) {
        return new StringBuilder().append(label1).append(value1).append(label2).append(value2).append(label3);
    }

    /** Replaces every match of regex in input with replacement. */
    public static String replaceAll(String regex, String input, String replacement) {
        return input.replaceAll(regex, replacement);
    }

    /** Appends separator and name to the path builder and returns the whole path. */
    public static String appendPath(StringBuilder sb, String separator, String name) {
        return sb.append(separator).append(name).toString();
    }

    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /** Gives prefix, requestId, middle, code and suffix in that order. */
    public static StringBuilder buildErrorMessage(int requestId, int code, String prefix, String middle, String suffix) {
        return new StringBuilder(prefix).append(requestId).append(middle).append(code).append(suffix);
    }

    /** Drops the last count characters of value; the middle argument is not used. */
    public static String trimEnd(int count, int unused, String value) {
        return value.substring(0, value.length() - count);
    }

    /** The prefix followed by the id, such as "scan_3". */
    public static String buildFileName(int id, String prefix) {
        return prefix + id;
    }
}

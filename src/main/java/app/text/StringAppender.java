/*
 * Appends two strings to a builder, copies its contents into another builder, and returns a new
 * one.
 */
package app.text;

public abstract class StringAppender {
    public static StringBuilder appendAll(StringBuilder sb, String a, String b, StringBuilder result, String reset) {
        sb.append(a);
        sb.append(b);
        result.append(sb.toString());
        return new StringBuilder(reset);
    }
}

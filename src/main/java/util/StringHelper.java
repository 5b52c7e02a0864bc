package util;

public final class StringHelper {
    private StringHelper() {
    }

    /** The string less fromEnd characters at its end and fromStart characters at its start. */
    public static String cut(int fromEnd, int fromStart, String str) {
        return str.substring(fromStart, str.length() - fromEnd);
    }
}

package y0;

/**
 * Path string helpers.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /**
     * Cuts fromEnd characters off the end and fromStart characters off the start of path.
     */
    public static String trimChars(int fromEnd, int fromStart, String path) {
        return path.substring(fromStart, path.length() - fromEnd);
    }
}

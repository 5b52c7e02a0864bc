package app.text;

public abstract class StringUtils {
    /**
     * Returns a followed by b.
     */
    public static String append(String a, String b) {
        return a + b;
    }
}

package text;

/**
 * StringBuilder and arithmetic helpers shared by the decompiled callers.
 */
public final class BuilderAppender {
    private BuilderAppender() {
    }

    /** A new builder holding first, then second. */
    public static StringBuilder append(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** A new builder holding first, then second. */
    public static StringBuilder builderOf(String first, String second) {
        return append(first, second);
    }

    /** A new builder holding first, then second. */
    public static StringBuilder concatPair(String first, String second) {
        return append(first, second);
    }

    /** value times factor, plus base, plus addend. */
    public static int multiplyAdd(int value, int factor, int base, int addend) {
        return value * factor + base + addend;
    }
}

package clock;

/**
 * The wall clock the vendor modules read their timestamps from.
 */
public final class SystemClock2 {
    private SystemClock2() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

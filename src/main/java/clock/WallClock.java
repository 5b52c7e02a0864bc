package clock;

/**
 * The wall clock the vendor modules read their timestamps from.
 */
public final class WallClock {
    private WallClock() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}

// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: its number comparison helper.
package com.naver.gfpsdk.internal.util;

public final class NumberUtils {
    private NumberUtils() {
    }

    /** True when both values are the same double, as Double.compare counts it. */
    public static boolean equalsDouble(double a, double b) {
        return Double.compare(a, b) == 0;
    }
}

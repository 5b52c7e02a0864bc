package com.dorvira.alyac.util;

import app.util4.DateUtils2;

/**
 * Calendar-day comparisons of the legacy screens.
 */
public class DateUtils {

    /**
     * True when the two timestamps fall on different calendar days in the default time zone.
     */
    public static boolean isDifferentDay(long time1, long time2) {
        return !DateUtils2.isSameDay(time1, time2);
    }

    /** True when a whole day (24 h) has passed from last to now; a last time of 0 always has. */
    public static boolean hasIntervalPassed(long last, long now) {
        return now - last >= 24L * 60 * 60 * 1000;
    }
}

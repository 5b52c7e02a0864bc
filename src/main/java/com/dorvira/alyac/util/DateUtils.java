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
}

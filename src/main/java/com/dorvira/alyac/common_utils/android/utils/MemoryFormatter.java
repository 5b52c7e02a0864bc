package com.dorvira.alyac.common_utils.android.utils;

import java.util.Locale;

/**
 * Byte counts as text with a unit, such as "1.5 GB".
 */
public final class MemoryFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private MemoryFormatter() {
    }

    /** The size with the given number of decimals, e.g. formatSize(1572864, 1) gives "1.5 MB". */
    public static String formatSize(long bytes, int decimals) {
        double value = Math.max(bytes, 0);
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return ((long) value) + UNITS[0];
        }
        return String.format(Locale.US, "%." + decimals + "f", value) + UNITS[unit];
    }

    public static String formatSize(long bytes) {
        return formatSize(bytes, 2);
    }

    public static String format(long bytes, int decimals) {
        return formatSize(bytes, decimals);
    }
}

package com.dorvira.alyac.common_utils.android.utils;

import java.util.Locale;

/** Byte counts as short text, in steps of 1024: e.g. 1536 gives "1.5 KB". */
public final class SizeUtils {
    private SizeUtils() {
    }

    public static String toSizeString(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", value, units[unit]);
    }
}

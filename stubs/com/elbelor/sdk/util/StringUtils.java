// Stand-in for the ElbeLor SDK's string helpers, which can't be had.
package com.elbelor.sdk.util;

import android.text.TextUtils;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean notEquals(String a, String b) {
        return !TextUtils.equals(a, b);
    }
}

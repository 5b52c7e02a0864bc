// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: its argument and state checks (a name the in-tree copy lacks).
package com.naver.gfpsdk.internal.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.Collection;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Validate {
    private Validate() {
    }

    @NotNull
    public static <T> T checkNotNull(@Nullable T value) {
        return checkNotNull(value, "Value is null.");
    }

    @NotNull
    public static <T> T checkNotNull(@Nullable T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static String checkStringNotBlank(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static int checkGreaterThan(int value, int bound, String message) {
        if (value <= bound) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static long checkGreaterThan(long value, long bound, String message) {
        if (value <= bound) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static <M extends Map<?, ?>> M checkMapNotEmpty(M map, String name) {
        if (map == null || map.isEmpty()) {
            throw new IllegalArgumentException(name + " is null or empty.");
        }
        return map;
    }

    public static <C extends Collection<?>> C checkCollectionElementsNotNull(C collection, String name) {
        checkNotNull(collection, name + " is null.");
        for (Object element : collection) {
            if (element == null) {
                throw new NullPointerException(name + " contains a null element.");
            }
        }
        return collection;
    }

    public static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("This must not be called on the main thread.");
        }
    }

    public static boolean hasLocationPermission(Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasReadPhonePermission(Context context) {
        return hasPermission(context, Manifest.permission.READ_PHONE_STATE);
    }

    private static boolean hasPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

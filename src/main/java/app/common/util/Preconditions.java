package app.common.util;

import android.os.Looper;

import java.util.Collection;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Argument and state checks that throw at once: NullPointerException for a null reference,
 * IllegalArgumentException for a blank or empty value, IllegalStateException for a false state.
 */
public final class Preconditions {
    private Preconditions() {
    }

    @NotNull
    public static <T> T checkNotNull(@Nullable T reference) {
        return checkNotNull(reference, "Reference is null.");
    }

    @NotNull
    public static <T> T checkNotNull(@Nullable T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Takes value and name in turns and throws NullPointerException naming the first null value.
     */
    public static void checkNotNullParameters(Object... valuesAndNames) {
        for (int i = 0; i + 1 < valuesAndNames.length; i += 2) {
            checkNotNull(valuesAndNames[i], valuesAndNames[i + 1] + " is null.");
        }
    }

    public static void checkState(boolean expression) {
        checkState(expression, "Illegal state.");
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static int checkGreaterThan(int value, int bound, String message) {
        if (value <= bound) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static String checkStringNotBlank(String value) {
        return checkStringNotBlank(value, "String is blank.");
    }

    public static String checkStringNotBlank(String value, String message) {
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    public static <T extends Collection<?>> T checkCollectionNotEmpty(T collection, String name) {
        if (collection == null || collection.isEmpty()) {
            throw new IllegalArgumentException(name + " is empty.");
        }
        return collection;
    }

    public static <T extends Map<?, ?>> T checkMapNotEmpty(T map, String name) {
        if (map == null || map.isEmpty()) {
            throw new IllegalArgumentException(name + " is empty.");
        }
        return map;
    }

    public static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main thread.");
        }
    }
}

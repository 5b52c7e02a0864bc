/*
 * Map helpers that treat a key mapped to null the same as a missing key.
 */
package app.util4;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class MapExtensions {

    public static final <T, K> K getOrDefaultLolipop(@NotNull Map<T, ? extends K> map, T key, K defaultValue) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        K k = map.get(key);
        // A key that is present with a null value also yields defaultValue.
        return k == null ? defaultValue : k;
    }

    public static final <T, K> void putIfAbsentLolipop(@NotNull Map<T, K> map, T key, K defaultValue) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        K k = map.get(key);
        // Also overwrites an existing null mapping, because get cannot tell it apart from a
        // missing key.
        if (k == null) {
            map.put(key, defaultValue);
        }
    }

    public static final <T, K> void putIfContains(@NotNull Map<T, K> map, T key, K defaultValue) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        K k = map.get(key);
        // Only a non-null value is replaced; absent keys and keys mapped to null are left as they
        // are.
        if (k != null) {
            map.put(key, defaultValue);
        }
    }
}

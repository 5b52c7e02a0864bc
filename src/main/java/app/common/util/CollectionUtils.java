/*
 * Null-tolerant helpers for collections, maps and strings: the emptiness checks treat null as
 * empty, each defaultIfEmpty returns the fallback when the input is null or empty, and a filter
 * drops null and blank strings while keeping order.
 */
package app.common.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectionUtils {

    @NotNull
    public static final CollectionUtils INSTANCE = new CollectionUtils();

    private CollectionUtils() {}

    public static boolean isEmpty(@Nullable Collection<?> self) {
        return self == null || self.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Collection<?> self) {
        return !isEmpty(self);
    }

    @NotNull
    public static List<String> toNotBlankStringList(@NotNull String... src) {
        final List<String> toBeReturned = new ArrayList<>();
        for (int i = 0, j = src.length; i < j; i++) {
            final String str = src[i];
            if (str != null && !isBlank(str)) {
                toBeReturned.add(str);
            }
        }
        return toBeReturned;
    }

    // A string is blank when it is empty or holds only whitespace or space characters.
    private static boolean isBlank(String str) {
        for (int i = 0; i < str.length(); i++) {
            final char ch = str.charAt(i);
            // Both checks are needed: isWhitespace is false for a non-breaking space, while
            // isSpaceChar is false for tab and newline, so a string of either kind still counts as
            // blank.
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                return false;
            }
        }
        return true;
    }

    @NotNull
    public static <T> List<T> defaultIfEmpty(@Nullable List<? extends T> self, @NotNull List<? extends T> defaultList) {
        // The given list itself is returned, not a copy, so later writes through the result reach
        // the caller's list; the cast only widens the element type.
        return self == null || self.isEmpty() ? (List<T>) defaultList : (List<T>) self;
    }

    @NotNull
    public static <T> Set<T> defaultIfEmpty(@Nullable Set<? extends T> self, @NotNull Set<? extends T> defaultSet) {
        return self == null || self.isEmpty() ? (Set<T>) defaultSet : (Set<T>) self;
    }

    public static boolean isEmpty(@Nullable Map<?,?> self) {
        return self == null || self.isEmpty();
    }

    public static boolean isNotEmpty(@Nullable Map<?,?> self) {
        return !isEmpty(self);
    }

    @NotNull
    public static <K,V> Map<K,V> defaultIfEmpty(@Nullable Map<K, ? extends V> self, @NotNull Map<K, ? extends V> defaultMap) {
        // Like the list and set versions, an empty map is replaced just as a null one is, and the
        // chosen map is returned as is.
        return self == null || self.isEmpty() ? (Map<K, V>) defaultMap : (Map<K, V>) self;
    }

    /** The three parts joined in order. */
    public static String concatMessage(String first, String second, String third) {
        // Java string concatenation turns a null part into the text null, e.g. ("a", null, "c")
        // gives "anullc".
        return first + second + third;
    }
}

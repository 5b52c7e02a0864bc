package ads.vast;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * List helpers for the VAST parsers: an element's text is kept only when the element had some.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> void addIfNotNull(@NotNull List<T> list, @Nullable T item) {
        if (item != null) {
            list.add(item);
        }
    }

    /** Adds one parsed element content; a missing content adds nothing. */
    public static <T> void addContent(@NotNull List<T> list, @Nullable T content) {
        addIfNotNull(list, content);
    }
}

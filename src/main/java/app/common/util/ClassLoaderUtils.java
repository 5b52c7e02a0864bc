package app.common.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClassLoaderUtils {

    private ClassLoaderUtils() {
    }

    /**
     * Loads the named class. Returns null when it is not a subtype of the given type; a class that
     * cannot be found throws ClassNotFoundException.
     */
    @Nullable
    public static <T> Class<? extends T> loadClass(@NotNull String className, @NotNull Class<T> type)
            throws ClassNotFoundException {
        Class<?> loaded = Class.forName(className);
        if (!type.isAssignableFrom(loaded)) {
            return null;
        }
        return loaded.asSubclass(type);
    }
}

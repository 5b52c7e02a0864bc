package app.common.util;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Provide delegation to set the value only once.
 *
 * It can be used for a variable allowed to assign the value only once.
 */
public final class ValueDelegate<T> {

    public T value;

    @Nullable
    public final T getValue(@Nullable Object thisRef, @NotNull KProperty<?> property) {
        return value;
    }

    public final void setValue(@Nullable Object thisRef, @NotNull KProperty<?> property, @Nullable T value) {
        // The first non-null value sticks and later sets are ignored. Setting null before then
        // leaves it unset.
        this.value = this.value != null ? this.value : value;
    }
}

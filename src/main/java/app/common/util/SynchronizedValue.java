/*
 * Kotlin property delegate that holds one value and guards every read and write with a lock on the
 * delegate itself, so threads sharing the property see each other's latest write.
 */
package app.common.util;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedValue<T> implements ReadWriteProperty<Object, T> {
    public T value;

    @Override
    public T getValue(@NotNull Object thisRef, @NotNull KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Locking on this makes each single get or set atomic; a read followed by a write across
        // two calls is not atomic.
        synchronized(this) {
            return this.value;
        }
    }

    @Override
    public void setValue(@NotNull Object thisRef, @NotNull KProperty<?> property, T value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        synchronized(this) {
            this.value = value;
        }
    }

    public SynchronizedValue(T obj) {
        this.value = obj;
    }
}

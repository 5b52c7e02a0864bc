/*
 * Concurrent map that never changes its contents in place: each write copies the current HashMap
 * snapshot, edits the copy and swaps it in with a compare-and-set on the volatile current field.
 * Readers call get on whatever snapshot is current, without locking. When a swap fails because
 * another thread replaced the snapshot first, the write restarts from the new snapshot, so
 * concurrent writers do not drop each other's entries.
 */
package app.util;

import kotlin.collections.MapsKt;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CopyOnWriteMap {
    /**
     * The updater finds the current field by its name, so renaming that field breaks the updater
     * when the class loads.
     */
    public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(CopyOnWriteMap.class, Object.class, "current");
    @NotNull
    private volatile Object current = MapsKt.emptyMap();

    @NotNull
    public final Object computeIfAbsent(@NotNull Object key, @NotNull Function1 producer) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(producer, "producer");
        while (true) {
            Map map = (Map) this.current;
            Object existing = map.get(key);
            if (existing != null) {
                return existing;
            }
            HashMap hashMap = new HashMap(map);
            // The producer runs before the swap, so under contention it may run more than once for
            // the same key, and only one result is kept.
            Object produced = producer.invoke(key);
            hashMap.put(key, produced);
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = updater;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, map, hashMap)) {
                    return produced;
                }
            } while (atomicReferenceFieldUpdater.get(this) == map);
        }
    }

    @Nullable
    public final Object get(@NotNull Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return ((Map) this.current).get(key);
    }

    @Nullable
    public final Object put(@NotNull Object key, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        while (true) {
            Map map = (Map) this.current;
            // This compares identity, not equals: storing the exact same object skips the copy,
            // but an equal yet distinct object still replaces it.
            if (map.get(key) == value) {
                return value;
            }
            HashMap hashMap = new HashMap(map);
            Object put = hashMap.put(key, value);
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = updater;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, map, hashMap)) {
                    return put;
                }
            } while (atomicReferenceFieldUpdater.get(this) == map);
        }
    }

    @Nullable
    public final Object remove(@NotNull Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        while (true) {
            Map map = (Map) this.current;
            // A missing key returns null without copying or swapping.
            if (map.get(key) == null) {
                return null;
            }
            HashMap hashMap = new HashMap(map);
            Object remove = hashMap.remove(key);
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = updater;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, map, hashMap)) {
                    return remove;
                }
            } while (atomicReferenceFieldUpdater.get(this) == map);
        }
    }

    public final void set(@NotNull Object key, @NotNull Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        put(key, value);
    }
}

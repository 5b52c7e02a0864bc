/*
 * Context key that wraps one Mutex and compares by that mutex alone. A new key built around the
 * same mutex therefore finds an element stored under an earlier key, so code can rebuild the key
 * from the mutex instead of keeping the first key object. It also offers data-class style
 * accessors, copying and a text form.
 */
package com.moloco.sdk.internal.utils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Key for a coroutine context element that holds a reentrant [kotlinx.coroutines.sync.Mutex].
 * Used to propagate reentrant mutex context in coroutine contexts.
 *
 * @property mutex The reentrant [kotlinx.coroutines.sync.Mutex] instance associated with this key.
 */
public final class ReentrantMutexContextKey implements kotlin.coroutines.CoroutineContext.Key {
    public static final int STABILITY = 8;
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.sync.Mutex mutex;
    
    public ReentrantMutexContextKey(@org.jetbrains.annotations.NotNull()
    kotlinx.coroutines.sync.Mutex mutex) {
        super();
        this.mutex = mutex;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.sync.Mutex component1() {
        return mutex;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final kotlinx.coroutines.sync.Mutex getMutex() {
        return mutex;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.moloco.sdk.internal.utils.ReentrantMutexContextKey copy(@org.jetbrains.annotations.NotNull()
    kotlinx.coroutines.sync.Mutex mutex) {
        return new ReentrantMutexContextKey(mutex);
    }
    
    // Bit 0 of the mask set means "keep the current mutex".
    public static ReentrantMutexContextKey copy$default(ReentrantMutexContextKey key, kotlinx.coroutines.sync.Mutex mutex, int mask, Object marker) {
        // For example, copy$default(key, other, 1, null) returns a key over key.mutex and ignores
        // other, while mask 0 uses other.
        return key.copy((mask & 1) != 0 ? key.mutex : mutex);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReentrantMutexContextKey)) {
            return false;
        }
        ReentrantMutexContextKey otherKey = (ReentrantMutexContextKey) other;
        // Only the mutex is compared, as in hashCode, so equal keys always hash alike.
        if (!Intrinsics.areEqual(mutex, otherKey.mutex)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        return mutex.hashCode();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // The text form embeds the mutex's own toString output.
        return "ReentrantMutexContextKey(mutex=" + mutex + ")";
    }
}

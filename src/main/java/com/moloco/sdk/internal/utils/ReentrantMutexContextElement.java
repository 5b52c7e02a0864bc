/*
 * Coroutine context element that uses a ReentrantMutexContextKey as its own key, so a context can
 * be searched for that key with get. The key's equality depends only on its mutex. So two elements
 * built from keys over the same mutex take the same slot, and adding a second one replaces the
 * first. All context operations defer to the standard Element default behavior.
 */
package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A [CoroutineContext.Element] for [ReentrantMutexContextKey],
 * used to propagate reentrant mutex context in coroutine contexts.
 *
 * @property key The [ReentrantMutexContextKey] associated with this element.
 */
public final class ReentrantMutexContextElement implements kotlin.coroutines.CoroutineContext.Element {
    public static final int STABILITY = 8;
    @org.jetbrains.annotations.NotNull()
    public final com.moloco.sdk.internal.utils.ReentrantMutexContextKey key;
    
    public ReentrantMutexContextElement(@org.jetbrains.annotations.NotNull()
    com.moloco.sdk.internal.utils.ReentrantMutexContextKey key) {
        super();
        this.key = key;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public com.moloco.sdk.internal.utils.ReentrantMutexContextKey getKey() {
        return key;
    }
    
    @java.lang.Override()
    public <R> R fold(R initial, @org.jetbrains.annotations.NotNull()
    Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public <E extends CoroutineContext.Element> E get(@org.jetbrains.annotations.NotNull()
    CoroutineContext.Key<E> key) {
        // Returns this element only when the requested key equals its own key, which here means a
        // key wrapping the same mutex; otherwise it returns null.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public CoroutineContext minusKey(@org.jetbrains.annotations.NotNull()
    CoroutineContext.Key<?> key) {
        // Yields the empty context when the key matches; otherwise it returns this element
        // unchanged.
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public CoroutineContext plus(@org.jetbrains.annotations.NotNull()
    CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}

/*
 * Lets Java code give an element the standard single-element context behavior, with $this as the
 * element.
 */
package coroutine.scope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static forwarders giving a context element its get, minusKey, plus and fold. Each call is passed
 * unchanged to CoroutineContext.Element.DefaultImpls.
 */
public abstract class ContextElements {

    @Nullable
    public static <S, E extends kotlin.coroutines.CoroutineContext.Element> E get(@NotNull final kotlin.coroutines.CoroutineContext.Element $this, @NotNull final kotlin.coroutines.CoroutineContext.Key<E> key) {
        // Returns $this when its key equals the given key, otherwise null.
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.get($this, key);
    }

    @NotNull
    public static <S> kotlin.coroutines.CoroutineContext minusKey(@NotNull final kotlin.coroutines.CoroutineContext.Element $this, @NotNull final kotlin.coroutines.CoroutineContext.Key<?> key) {
        // A matching key yields EmptyCoroutineContext; any other key leaves $this unchanged.
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.minusKey($this, key);
    }

    @NotNull
    public static <S> kotlin.coroutines.CoroutineContext plus(@NotNull final kotlin.coroutines.CoroutineContext.Element $this, @NotNull final kotlin.coroutines.CoroutineContext context) {
        // Adding EmptyCoroutineContext returns $this unchanged; otherwise elements of context
        // replace those with equal keys.
        return kotlin.coroutines.CoroutineContext.Element.DefaultImpls.plus($this, context);
    }

    public static <S, R> R fold(@NotNull final kotlin.coroutines.CoroutineContext.Element $this, final R initial, @NotNull final kotlin.jvm.functions.Function2 operation) {
        // Calls operation once, with initial and $this, and returns its result.
        return (R) kotlin.coroutines.CoroutineContext.Element.DefaultImpls.fold($this, initial, operation);
    }
}

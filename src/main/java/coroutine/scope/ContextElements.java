package coroutine.scope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Static forwarders giving ContextSource its get, minusKey, plus and fold. Each call is passed
 * unchanged to fl0.j.
 */
public abstract class ContextElements {

    @Nullable
    public static <S, E extends fl0.k_2> E get(@NotNull final ContextSource $this, @NotNull final fl0.l key) {
        return fl0.j.get($this, key);
    }

    @NotNull
    public static <S> kotlin.coroutines.CoroutineContext minusKey(@NotNull final ContextSource $this, @NotNull final fl0.l key) {
        return fl0.j.minusKey($this, key);
    }

    @NotNull
    public static <S> kotlin.coroutines.CoroutineContext plus(@NotNull final ContextSource $this, @NotNull final kotlin.coroutines.CoroutineContext context) {
        return fl0.j.plus($this, context);
    }

    public static <S, R> R fold(@NotNull final ContextSource $this, final R initial, @NotNull final ql0.p operation) {
        return fl0.j.fold($this, initial, operation);
    }
}

/*
 * Image loader contract: enqueue a request for a handle or execute it as a suspending call, read
 * components, defaults and the nullable caches, get a builder, or shut down.
 */
package app.imageload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageLoader2 {
    @NotNull
    x6.e_2 enqueue(@NotNull x6.i request);

    @Nullable
    Object execute(@NotNull x6.i request, @NotNull kotlin.coroutines.Continuation<? super x6.k_2> continuation);

    @NotNull
    DeviceInfo2 getComponents();

    @NotNull
    x6.c_2 getDefaults();

    @Nullable
    p6.d_2 getDiskCache();

    @Nullable
    v6.f_2 getMemoryCache();

    @NotNull
    AdPrefs newBuilder();

    void shutdown();
}

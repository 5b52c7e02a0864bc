package com.naver.gfpsdk.internal.deferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps a completed Deferred to the result of the continuation.
 */
public interface DeferredContinuation<TResult, TContinuationResult> {
    @Nullable
    TContinuationResult then(@NotNull Deferred<TResult> deferred) throws Exception;
}

package com.moloco.sdk.internal.error.crash;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import zk0.r0;

/**
 * flush is suspending. The returned Object is either the result or the suspension marker.
 */
public interface CrashReporter {

    @Nullable
    Object flush(@NotNull Continuation<? super r0> continuation);
}

/*
 * Exposes a suspending flush for crash reports; the call completes with Unit through its
 * continuation or returns the coroutine suspension marker.
 */
package com.moloco.sdk.internal.error.crash;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public interface CrashReporter {

    @Nullable
    Object flush(@NotNull Continuation<? super Unit> continuation);
}

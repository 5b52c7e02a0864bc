/*
 * Suspending parser contract: parse takes the raw string and completes its continuation with a
 * TokenResult, or returns the coroutine suspension marker.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.TokenResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OrtbParser {


    @Nullable
    Object parse(@NotNull String str, @NotNull Continuation<? super TokenResult> continuation);
}

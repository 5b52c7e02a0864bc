/*
 * Suspending source of bid tokens: fetchToken takes a string input and completes its continuation
 * with a TokenResult, returning either that result or the coroutine suspension marker.
 */
package com.moloco.sdk.internal.bidtoken;

import com.moloco.sdk.internal.TokenResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BidTokenSource {

    @Nullable
    Object fetchToken(@NotNull String str, @NotNull Continuation<? super TokenResult> continuation);
}

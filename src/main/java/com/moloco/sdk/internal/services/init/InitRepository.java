/*
 * Contract for running SDK init and exposing its latest response. initialize and clear are suspend
 * functions in Continuation form. getState may return null. The otherwise = 5 setting marks clear
 * for use from tests only.
 */
package com.moloco.sdk.internal.services.init;

import androidx.annotation.VisibleForTesting;

import com.moloco.sdk.InitResponse;
import com.moloco.sdk.internal.TokenResult;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitRepository {
   @Nullable
   InitResponse getState();

   @VisibleForTesting(
      otherwise = 5
   )
   @Nullable
   Object clear(@NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object initialize(@NotNull String appKey, @NotNull MediationInfo mediationInfo, @NotNull Continuation<? super TokenResult> continuation);
}

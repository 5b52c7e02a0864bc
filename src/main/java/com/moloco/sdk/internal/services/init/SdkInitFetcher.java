/*
 * Contract for fetching an SDK init result for an app key as a suspend function. The mediation
 * info may be null, and a MetricRecorder is passed through. The 3000 ms timeout equals
 * InitConfig.timeoutMillis, and config points at the shared InitConfig.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.MetricRecorder;
import com.moloco.sdk.internal.TokenResult;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SdkInitFetcher {
   long timeoutMillis = 3000L;
   @NotNull
   InitConfig config = InitConfig.instance;

   @Nullable
   Object fetchInitResult(@NotNull String appKey, @Nullable MediationInfo mediationInfo, @NotNull MetricRecorder recorder, @NotNull Continuation<? super TokenResult> continuation);
}

/*
 * Suspending contract for caching init responses under a CacheKey, where each cache operation is
 * given a MetricRecorder. readCacheState returns the cached response or null, and readCache also
 * takes a response argument. clearCache is marked for use from tests only. The shared factory
 * builds the SharedPreferences-backed implementation.
 */
package com.moloco.sdk.internal.services.init;

import androidx.annotation.VisibleForTesting;

import com.moloco.sdk.InitResponse;
import com.moloco.sdk.acm.recorder.MetricRecorder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitStore
{
  @NotNull
  public static final InitStoreFactory factory = InitStoreFactory.instance;
  
  @Nullable
  public abstract Object writeCache(@NotNull CacheKey cacheKey, @NotNull MetricRecorder recorder, @NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object readCache(@NotNull CacheKey cacheKey, @NotNull MetricRecorder recorder, @NotNull InitResponse response, @NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object readCacheState(@NotNull CacheKey cacheKey, @NotNull MetricRecorder recorder, @NotNull Continuation<? super InitResponse> continuation);
  
  @VisibleForTesting(
    otherwise = 5
  )
  @Nullable
  public abstract Object clearCache(@NotNull Continuation<? super Unit> continuation);
}

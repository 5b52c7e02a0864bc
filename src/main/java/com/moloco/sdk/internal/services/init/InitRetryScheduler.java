/*
 * Suspending hooks for the delays between init attempts. waitFor takes only a delay, while
 * scheduleRetry also receives the failed FetchResult that led to the retry.
 */
package com.moloco.sdk.internal.services.init;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InitRetryScheduler
{
  @Nullable
  public abstract Object waitFor(long delayMillis, @NotNull Continuation<? super Unit> continuation);
  
  @Nullable
  public abstract Object scheduleRetry(@NotNull FetchResult fetchResult, long delayMillis, @NotNull Continuation<? super Unit> continuation);
}

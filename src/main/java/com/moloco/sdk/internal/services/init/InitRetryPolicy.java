/*
 * Decides whether a failed init fetch should be retried. Only HTTP errors are judged by their
 * status code; any other error, such as a typed error, is always treated as retryable.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.internal.TokenResult;

import io.ktor.http.HttpStatusCode;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class InitRetryPolicy {
   @NotNull
   public static final String TAG = "InitService";

   public static final boolean isRetryableResult(@NotNull TokenResult.Failure $this$isRetryableResult) {
      Intrinsics.checkNotNullParameter($this$isRetryableResult, "<this>");
      // A non-HTTP failure returns true without its error being inspected further.
      return $this$isRetryableResult.getError() instanceof FetchResult.HttpError ? isRetryableStatusCode(((FetchResult.HttpError) $this$isRetryableResult.getError()).getHttpCode()) : true;
   }

   // Client errors are final, except for 429 and 408.
   public static final boolean isRetryableStatusCode(int statusCode) {
      HttpStatusCode.Companion companion = HttpStatusCode.Companion;
      // Example: 404 gives false, while 429, 408, 302 and 503 give true. Codes below 400, such as
      // 200, also give true.
      return statusCode == companion.getTooManyRequests().getValue()
         || statusCode == companion.getRequestTimeout().getValue()
         || statusCode < 400
         || statusCode >= 500;
   }
}

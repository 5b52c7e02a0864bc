/*
 * A closed set of failure outcomes for an init fetch: either an HTTP status code or a typed
 * InitErrorType. The base class has no state. Its marker constructor only delegates, which lets
 * the nested subclasses call super(null).
 */
package com.moloco.sdk.internal.services.init;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FetchResult {
   public static final int $stable = 0;

   public FetchResult() {
   }

   public FetchResult(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   public static final class HttpError extends FetchResult {
      public static final int $stable = 0;
      /**
       * Holds the raw status code. InitRetryPolicy reads it to decide whether a failure is
       * retryable.
       */
      public final int httpCode;

      public HttpError(int httpCode) {
         super(null);
         this.httpCode = httpCode;
      }

      public final int getHttpCode() {
         return this.httpCode;
      }
   }

   public static final class TypedError extends FetchResult {
      public static final int $stable = 0;
      @NotNull
      public final InitErrorType errorType;

      public TypedError(@NotNull InitErrorType errorType) {
         super(null);
         // The null check reports this parameter under the name "type".
         Intrinsics.checkNotNullParameter(errorType, "type");
         this.errorType = errorType;
      }

      @NotNull
      public final InitErrorType getErrorType() {
         return this.errorType;
      }
   }
}

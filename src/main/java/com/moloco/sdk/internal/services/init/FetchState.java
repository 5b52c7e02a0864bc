/*
 * Pairs the token result of an SDK init with a fetch type string, as an immutable value. copy,
 * equals, hashCode and toString cover both fields. getSdkInitResult and getInitResult return the
 * same field, as do getFetchTypeName and getFetchType, so callers may use either name.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.internal.TokenResult;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FetchState {
   public static final int $stable = 0;
   @NotNull
   public final TokenResult sdkInitResult;
   @NotNull
   public final String fetchType;

   /**
    * Throws if either argument is null. The fetch type string is otherwise unchecked, so any text
    * is accepted.
    */
   public FetchState(@NotNull TokenResult sdkInitResult, @NotNull String fetchType) {
      Intrinsics.checkNotNullParameter(sdkInitResult, "sdkInitResult");
      Intrinsics.checkNotNullParameter(fetchType, "fetchType");
      this.sdkInitResult = sdkInitResult;
      this.fetchType = fetchType;
   }

   @NotNull
   public final TokenResult getSdkInitResult() {
      return this.sdkInitResult;
   }

   @NotNull
   public final String getFetchTypeName() {
      return this.fetchType;
   }

   @NotNull
   public final TokenResult getInitResult() {
      return this.sdkInitResult;
   }

   @NotNull
   @Override
   public String toString() {
      return "FetchState(sdkInitResult=" + this.sdkInitResult + ", fetchType=" + this.fetchType + ')';
   }

   @NotNull
   public final FetchState copy(@NotNull TokenResult sdkInitResult, @NotNull String fetchType) {
      Intrinsics.checkNotNullParameter(sdkInitResult, "sdkInitResult");
      Intrinsics.checkNotNullParameter(fetchType, "fetchType");
      return new FetchState(sdkInitResult, fetchType);
   }

   // Each bit set in mask takes that argument from the given state instead.
   public static FetchState copy$default(FetchState state, TokenResult sdkInitResult, String fetchType, int mask, Object marker) {
      // Example: mask 2 keeps the given sdkInitResult and reuses state's fetchType; mask 3 yields
      // a copy equal to state.
      if ((mask & 1) != 0) {
         sdkInitResult = state.sdkInitResult;
      }

      if ((mask & 2) != 0) {
         fetchType = state.fetchType;
      }

      return state.copy(sdkInitResult, fetchType);
   }

   @NotNull
   public final String getFetchType() {
      return this.fetchType;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FetchState)) {
         return false;
      } else if (!Intrinsics.areEqual(this.sdkInitResult, ((FetchState) other).sdkInitResult)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.fetchType, ((FetchState) other).fetchType);
      }
   }

   @Override
   public int hashCode() {
      // Folds the two field hashes with 31, matching equals, which checks both fields.
      return this.sdkInitResult.hashCode() * 31 + this.fetchType.hashCode();
   }
}

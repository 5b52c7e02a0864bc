/*
 * Wraps an app key as a value whose equality and hash depend only on that key. getAppKey and
 * getAppKeyValue return the raw key. getVersionedKey appends a fixed suffix, so "abc" becomes
 * "abc___v1". getTags always returns an empty list.
 */
package com.moloco.sdk.internal.services.init;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheKey {
   public static final int $stable = 0;
   @NotNull
   public final String appKey;

   public CacheKey(@NotNull String appKey) {
      Intrinsics.checkNotNullParameter(appKey, "appKey");
      this.appKey = appKey;
   }

   @NotNull
   public final String getAppKey() {
      return this.appKey;
   }

   @NotNull
   public final String getAppKeyValue() {
      return this.appKey;
   }

   @NotNull
   public final String getVersionedKey() {
      // The suffix is constant, so each app key maps to exactly one versioned string.
      return this.appKey + "___v1";
   }

   @NotNull
   public final List<String> getTags() {
      // Returns a read-only empty list; adding tags to it throws.
      return CollectionsKt.emptyList();
   }

   @NotNull
   @Override
   public String toString() {
      return "CacheKey(appKey=" + this.appKey + ')';
   }

   @NotNull
   public final CacheKey copy(@NotNull String appKey) {
      Intrinsics.checkNotNullParameter(appKey, "appKey");
      return new CacheKey(appKey);
   }

   // Bit 1 of mask takes the app key from the given key instead.
   public static CacheKey copy$default(CacheKey key, String appKey, int mask, Object marker) {
      // Example: copy$default(key, null, 1, null) returns a new key with key's app key.
      if ((mask & 1) != 0) {
         appKey = key.appKey;
      }

      return key.copy(appKey);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Only appKey decides equality, which matches hashCode below.
      if (this == other) {
         return true;
      } else if (!(other instanceof CacheKey)) {
         return false;
      } else if (!Intrinsics.areEqual(this.appKey, ((CacheKey) other).appKey)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.appKey.hashCode();
   }
}

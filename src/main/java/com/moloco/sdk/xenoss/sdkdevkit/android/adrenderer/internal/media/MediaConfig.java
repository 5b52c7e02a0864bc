/*
 * Immutable value holding four media settings: chunk size, a streaming flag, a minimum playable
 * duration in seconds used on timeout, and a disk clean-up limit. The public final fields are also
 * exposed through getters and componentN accessors. copy, equals, hashCode and toString all cover
 * the four fields in the same order.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaConfig {
   public final int chunkSize;
   public final boolean isStreamingEnabled;
   public final double minStreamingPlayableDurationOnTimeoutSecs;
   public final int mediaCacheDiskCleanUpLimit;

   public MediaConfig(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit) {
      this.chunkSize = chunkSize;
      this.isStreamingEnabled = isStreamingEnabled;
      this.minStreamingPlayableDurationOnTimeoutSecs = minStreamingPlayableDurationOnTimeoutSecs;
      this.mediaCacheDiskCleanUpLimit = mediaCacheDiskCleanUpLimit;
   }

   /**
    * component1 to component4 return the fields in constructor order, so destructuring yields
    * chunkSize, isStreamingEnabled, minStreamingPlayableDurationOnTimeoutSecs, then
    * mediaCacheDiskCleanUpLimit.
    */
   public final int component1() {
      return this.chunkSize;
   }

   public final boolean component2() {
      return this.isStreamingEnabled;
   }

   public final double component3() {
      return this.minStreamingPlayableDurationOnTimeoutSecs;
   }

   public final int component4() {
      return this.mediaCacheDiskCleanUpLimit;
   }

   /**
    * Every field must be passed explicitly; to change one setting, pass the current values for the
    * other three.
    */
   @NotNull
   public final MediaConfig copy(int chunkSize, boolean isStreamingEnabled, double minStreamingPlayableDurationOnTimeoutSecs, int mediaCacheDiskCleanUpLimit) {
      return new MediaConfig(chunkSize, isStreamingEnabled, minStreamingPlayableDurationOnTimeoutSecs, mediaCacheDiskCleanUpLimit);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MediaConfig)) {
         return false;
      } else {
         MediaConfig config = (MediaConfig)other;
         // Fields are compared in declaration order. The double uses Double.compare, which treats
         // NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
         if (this.chunkSize != config.chunkSize) {
            return false;
         } else if (this.isStreamingEnabled != config.isStreamingEnabled) {
            return false;
         } else if (Double.compare(this.minStreamingPlayableDurationOnTimeoutSecs, config.minStreamingPlayableDurationOnTimeoutSecs) != 0) {
            return false;
         } else {
            return this.mediaCacheDiskCleanUpLimit == config.mediaCacheDiskCleanUpLimit;
         }
      }
   }

   public final int getChunkSize() {
      return this.chunkSize;
   }

   public final boolean isStreamingEnabled() {
      return this.isStreamingEnabled;
   }

   public final double getMinStreamingPlayableDurationOnTimeoutSecs() {
      return this.minStreamingPlayableDurationOnTimeoutSecs;
   }

   public final int getMediaCacheDiskCleanUpLimit() {
      return this.mediaCacheDiskCleanUpLimit;
   }

   @Override
   public int hashCode() {
      // The fields are combined as ((h1*31 + h2)*31 + h3)*31 + h4. Double.hashCode agrees with
      // Double.compare, so configs that are equal always hash alike.
      int hash = Integer.hashCode(this.chunkSize);
      int result = (hash * 31 + Boolean.hashCode(this.isStreamingEnabled)) * 31;
      hash = Double.hashCode(this.minStreamingPlayableDurationOnTimeoutSecs);
      int limitHash = Integer.hashCode(this.mediaCacheDiskCleanUpLimit);
      return (result + hash) * 31 + limitHash;
   }

   @Override
   @NotNull
   public String toString() {
      // The default config renders as MediaConfig(chunkSize=512000, isStreamingEnabled=false,
      // minStreamingPlayableDurationOnTimeoutSecs=1.0, mediaCacheDiskCleanUpLimit=209715200).
      StringBuilder builder = new StringBuilder();
      builder.append("MediaConfig(chunkSize=");
      builder.append(this.chunkSize);
      builder.append(", isStreamingEnabled=");
      builder.append(this.isStreamingEnabled);
      builder.append(", minStreamingPlayableDurationOnTimeoutSecs=");
      builder.append(this.minStreamingPlayableDurationOnTimeoutSecs);
      builder.append(", mediaCacheDiskCleanUpLimit=");
      builder.append(this.mediaCacheDiskCleanUpLimit);
      builder.append(')');
      return builder.toString();
   }
}

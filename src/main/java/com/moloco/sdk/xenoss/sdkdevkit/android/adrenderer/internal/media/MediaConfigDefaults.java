/*
 * Holds one shared MediaConfig with streaming off; getDefault returns that same instance.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import org.jetbrains.annotations.NotNull;

public abstract class MediaConfigDefaults {
   @NotNull
   public static final MediaConfig DEFAULT = new MediaConfig(512000, false, 1.0D, 209715200);

   @NotNull
   public static final MediaConfig getDefault() {
      return DEFAULT;
   }
}

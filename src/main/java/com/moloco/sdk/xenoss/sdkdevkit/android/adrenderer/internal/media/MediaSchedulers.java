/*
 * Supplies two TokenResult values, one from getIoDispatcher and one from getMainDispatcher.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import com.moloco.sdk.internal.TokenResult;

import org.jetbrains.annotations.NotNull;

public interface MediaSchedulers {
   @NotNull
   TokenResult getIoDispatcher();

   @NotNull
   TokenResult getMainDispatcher();
}

/*
 * Contract for downloading media from a URL into a local file under a key, and for checking
 * whether a file is cached or complete.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.MediaProgressListener;

public interface MediaCacheManager {
   /**
    * A suspending call: the MediaLoadResult comes through the continuation or is returned
    * directly, and the progress listener may be null.
    */
   @Nullable
   Object download(@NotNull String url, @NotNull File file, @NotNull String key, @Nullable MediaProgressListener progressListener, @NotNull Continuation<? super MediaLoadResult> continuation);

   boolean isCached(@NotNull File file);

   boolean isComplete(@NotNull File file);
}

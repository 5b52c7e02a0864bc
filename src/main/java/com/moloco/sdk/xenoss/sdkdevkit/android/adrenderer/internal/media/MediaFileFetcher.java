/*
 * Contract for a suspending fetch of a URL into a given file that completes with a
 * MediaLoadResult; it may throw MediaDownloadException, which toFailure maps to
 * InvalidDataFailure.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MediaFileFetcher {
   @Nullable
   Object fetch(@NotNull String url, @NotNull File file, @NotNull Continuation<? super MediaLoadResult> continuation) throws MediaDownloadException;
}

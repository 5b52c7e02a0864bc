/*
 * Contract for loading media by URL. loadMedia and loadStream suspend and complete with a
 * MediaLoadResult or a DownloadState, with loadStream also taking a key. openStream returns a
 * DownloadState without suspending, observeProgress returns a Flow for a URL, and getScope exposes
 * a Job.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.DownloadState;

public interface MediaStreamLoader {
   @NotNull
   Job getScope();

   @Nullable
   Object loadMedia(@NotNull String url, @NotNull Continuation<? super MediaLoadResult> continuation);

   @Nullable
   Object loadStream(@NotNull String url, @NotNull String key, @NotNull Continuation<? super DownloadState> continuation);

   @NotNull
   DownloadState openStream(@NotNull String url);

   @NotNull
   Flow observeProgress(@NotNull String url);
}

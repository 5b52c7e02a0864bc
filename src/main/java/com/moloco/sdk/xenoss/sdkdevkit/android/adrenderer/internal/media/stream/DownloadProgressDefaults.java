/*
 * Exposes one shared DownloadProgress of zero bytes downloaded out of zero total, both as a public
 * field and through a getter that returns that same instance.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import org.jetbrains.annotations.NotNull;

public abstract class DownloadProgressDefaults {

    @NotNull
    public static final DownloadState.DownloadProgress emptyProgress = new DownloadState.DownloadProgress(0, 0);

    @NotNull
    public static final DownloadState.DownloadProgress getEmptyProgress() {
        return emptyProgress;
    }
}

/*
 * Adapts three static BulkProgress$Callbacks handlers to a one-argument Function1: invoke passes
 * the stored copier and its argument to the handler chosen by id and returns that handler's
 * result.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import transfer.Copier;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class StreamDispatcher implements Function1 {

    // Selects which callback invoke() forwards to.
    public final int id;

    public final Copier copier;

    public StreamDispatcher(Copier copier, int id) {
        this.id = id;
        this.copier = copier;
    }

    @Override
    public final Object invoke(Object obj) {
        // id 0 casts the argument to File, 1 to DownloadComplete and any other value to
        // DownloadFailure; an argument of the wrong type throws ClassCastException.
        switch (this.id) {
            case 0:
                return BulkProgress$Callbacks.onFile(this.copier, (File) obj);
            case 1:
                return BulkProgress$Callbacks.onComplete(this.copier, (DownloadState.DownloadComplete) obj);
            default:
                return BulkProgress$Callbacks.onFailure(this.copier, (DownloadState.DownloadFailure) obj);
        }
    }
}

/*
 * A MediaProjection callback that, on stop, clears the shared MediaProjectionService initialized
 * flag and marks the given service instance with wasStarted = true.
 */
package com.dorvira.alyac.screenshot.ui;

import android.media.projection.MediaProjection;

public final class MediaProjectionCallback extends MediaProjection.Callback {
    public final MediaProjectionService service;

    public MediaProjectionCallback(MediaProjectionService service) {
        super();
        this.service = service;
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaProjectionService.Companion.setMediaProjectionInitialized(false);
        service.wasStarted = true;
    }
}

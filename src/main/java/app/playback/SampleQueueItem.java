package app.playback;

import com.google.android.exoplayer2.drm.DrmSessionManager;

/**
 * The metadata a sample queue shares between samples: the DRM session reference to release when
 * the span is dropped.
 */
public final class SampleQueueItem {
    public final DrmSessionManager.DrmSessionReference drmSessionReference;

    public SampleQueueItem(DrmSessionManager.DrmSessionReference drmSessionReference) {
        this.drmSessionReference = drmSessionReference;
    }
}

package com.bd.android.shared.sphoto;

import android.widget.FrameLayout;

/**
 * Host of the snap photo camera preview, notified about the capture result.
 */
public interface ISPhotoContainer {
    /**
     * Callbacks for the two capture outcomes, success and cancel.
     */
    void onPhotoSuccess();

    void onPhotoCancel();

    SPhotoManager.Screen getScreen();

    FrameLayout getPreviewFrame();
}

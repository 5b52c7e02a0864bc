/*
 * Adapts a Kotlin Function0 to MediaScannerConnection's scan-completed listener: each completed
 * scan runs the callback, and the scanned path and URI are ignored.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class ScanCompletedCallback implements MediaScannerConnection.OnScanCompletedListener {
    public final Function0<?> callback;

    public ScanCompletedCallback(Function0<?> callback) {
        this.callback = callback;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        ExifWriter.Companion companion = ExifWriter.Companion;
        // The callback's return value is discarded.
        this.callback.invoke();
    }
}

/*
 * Static wrappers over newer platform APIs: driving and configuring a MediaParser, taking control
 * of a window-insets animation, and reading past process-exit records. Each forwards its arguments
 * to one platform call and keeps no state.
 */
package platform.media;

import android.app.ActivityManager;
import android.media.MediaParser;
import android.os.CancellationSignal;
import android.view.WindowInsetsAnimationControlListener;
import android.view.WindowInsetsController;

import java.io.IOException;
import java.util.List;

public abstract class PlatformMediaHelper {
    public static void advanceParser(MediaParser mediaParser, MediaParser.SeekableInputReader seekableInputReader) throws IOException {
        // Each call consumes some input from the reader; an IOException from reading propagates.
        mediaParser.advance(seekableInputReader);
    }

    public static WindowInsetsAnimationControlListener asInsetsAnimationListener(Object obj) {
        // Unchecked cast: throws ClassCastException if obj does not implement the listener
        // interface.
        return (WindowInsetsAnimationControlListener) obj;
    }

    public static void controlWindowInsetsAnimation(WindowInsetsController windowInsetsController, int i, CancellationSignal cancellationSignal, WindowInsetsAnimationControlListener windowInsetsAnimationControlListener) {
        // A duration of -1 means no predetermined length, and the null interpolator means no
        // interpolation curve.
        windowInsetsController.controlWindowInsetsAnimation(i, -1L, null, cancellationSignal, windowInsetsAnimationControlListener);
    }

    public static void enableEagerTrackTypeExposure(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", Boolean.TRUE);
    }

    public static void enableInBandCryptoInfo(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.TRUE);
    }

    public static void enableSupplementalData(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", Boolean.TRUE);
    }

    public static List historicalExitReasons(ActivityManager activityManager) {
        // A null package means the caller's own, and the two zeros drop the pid and count filters,
        // so all retained records are returned.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void setParserParameter(MediaParser mediaParser, String str, Object obj) {
        mediaParser.setParameter(str, obj);
    }
}

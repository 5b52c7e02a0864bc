/*
 * Logs a throttled warning when frames with no known format (format -1) arrive in quick
 * succession. Each call appends the current elapsed-realtime timestamp to a queue capped at five
 * entries. Once five such frames span less than 5000 ms, one warning is logged, and further
 * warnings are suppressed for five seconds. Both fields carry state between calls on the same
 * instance.
 */
package app.frame;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.common.InputImage;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

/**
 * Warns when camera frames are passed to the detector as Bitmap objects at a high rate.
 */
public class FrameFormatChecker
{
    public static final GmsLogger logger = new GmsLogger("StreamingFormatChecker", "");

    /**
     * Holds at most the five latest timestamps of format -1 frames, oldest first.
     */
    public final LinkedList recentFrameTimes = new LinkedList<>();
    /**
     * -1 means no warning has been logged yet, so the first qualifying burst always warns.
     */
    public long lastWarnTimeMs = -1;

    @KeepForSdk
    public void check(@NonNull InputImage image) {
        if (image.getFormat() != -1) {
            // Only frames without a known format are tracked.
            return;
        }
        long timeMs = SystemClock.elapsedRealtime();
        LinkedList times = recentFrameTimes;
        times.add(timeMs);
        if (times.size() > 5) {
            // Dropping the oldest entry keeps the window at five frames.
            times.removeFirst();
        }
        // Frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 ms, which passes this check; a span
        // of 5000 ms or more, or fewer than five frames, ends the call here.
        if (times.size() != 5
                || timeMs - Preconditions.checkNotNull((Long) times.peekFirst()).longValue() >= 5000) {
            return;
        }
        if (lastWarnTimeMs != -1
                && timeMs - lastWarnTimeMs < TimeUnit.SECONDS.toMillis(5L)) {
            return;
        }
        // Recording the time before logging starts the five-second quiet period.
        lastWarnTimeMs = timeMs;
        logger.w("StreamingFormatChecker",
                "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
    }
}

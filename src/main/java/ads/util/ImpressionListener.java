package ads.util;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.ViewObserver.ObserverEntry;

import exposure.ObserverCallback;

/**
 * Fulfilled once the view has been visible enough, by ratio or by pixel count, for reserveMills
 * without a break; with reserveMills 0 on the first visible enough check.
 */
public final class ImpressionListener extends ObserverState {

    public final double impressionRatio;
    /** Integer.MIN_VALUE selects the ratio. */
    public final int rows;
    public final long reserveMills;

    public long accumulatedMillis;
    public boolean wasIntersecting;

    public ImpressionListener(double impressionRatio, long reserveMills, @NonNull ObserverCallback callback) {
        super(false, callback);
        this.impressionRatio = impressionRatio;
        this.rows = Integer.MIN_VALUE;
        this.reserveMills = reserveMills;
    }

    public ImpressionListener(int rows, long reserveMills, @NonNull ObserverCallback callback) {
        super(false, callback);
        this.impressionRatio = Double.MIN_VALUE;
        this.rows = rows;
        this.reserveMills = reserveMills;
    }

    @Override
    public void onEntryChanged(@NonNull ObserverEntry entry) {
        long now = SystemClock.uptimeMillis();
        boolean intersecting = rows == Integer.MIN_VALUE
                ? entry.getIntersectingRatio() >= impressionRatio
                : entry.getIntersectingPx() >= rows;

        if ((wasIntersecting || reserveMills == 0) && intersecting) {
            if (getLastTimestamp() != Long.MIN_VALUE) {
                accumulatedMillis += now - getLastTimestamp();
            }
            if (accumulatedMillis >= reserveMills) {
                fulfill(entry);
            }
        } else {
            accumulatedMillis = 0;
        }
        setLastTimestamp(now);
        wasIntersecting = intersecting;
    }

    @Override
    public void reset(boolean sticky) {
        super.reset(sticky);
        accumulatedMillis = 0;
        wasIntersecting = false;
    }
}

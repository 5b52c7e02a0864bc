package mt;

import android.os.SystemClock;

import com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning.MessengerProgressingGroupView;

import gx.TextFormatter;

/**
 * Advances a messenger summary row's progress text while its scan runs. The percent is estimated
 * from the time passed against the expected duration (the stored estimate of earlier scans) and
 * stays below 100 until the scan finishes; without an estimate it holds at 0.
 */
public final class RefreshRunnable implements Runnable {
    private static final long INTERVAL_MILLIS = 100L;

    public final MessengerProgressingGroupView view;
    public final long durationMillis;
    private final long startTime = SystemClock.elapsedRealtime();

    public RefreshRunnable(MessengerProgressingGroupView view, long durationMillis) {
        this.view = view;
        this.durationMillis = durationMillis;
    }

    @Override
    public void run() {
        if (view.calculated) {
            return;
        }
        int percent = 0;
        if (durationMillis > 0) {
            long passed = SystemClock.elapsedRealtime() - startTime;
            percent = (int) Math.min(99L, passed * 100L / durationMillis);
        }
        view.totalSizeView.setText(new TextFormatter().get(view.getContext(), percent));
        view.handler.postDelayed(this, INTERVAL_MILLIS);
    }
}

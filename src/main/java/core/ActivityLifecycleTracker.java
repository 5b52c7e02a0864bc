package core;

import android.util.Log;

import com.bd.android.shared.crash.ICrashReporter;

/**
 * The crash reporter the shared utilities use until the host app sets its own: logs and caught
 * errors go to the system log.
 */
public final class ActivityLifecycleTracker implements ICrashReporter {
    private static final String TAG = "CrashReporter";

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }

    @Override
    public void report(Throwable throwable) {
        Log.e(TAG, "caught", throwable);
    }
}

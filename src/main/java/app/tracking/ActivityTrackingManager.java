/*
 * Static entry points that start activity tracking when it is enabled and tracking rules exist.
 * Each method first asks CrashShieldHandler whether this class is flagged as crashing and returns
 * at once if so. Any Throwable is routed to handleThrowable instead of escaping.
 */
package app.tracking;

import android.app.Activity;

import androidx.annotation.UiThread;

import com.facebook.FacebookSdk;
import com.facebook.g_2;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTrackingManager {
    @NotNull
    public static final ActivityTrackingManager INSTANCE = new ActivityTrackingManager();
    /**
     * Gates onActivityResumed; it is false by default, so no activity is tracked until it is set
     * to true.
     */
    public static boolean enabled;

    // Schedules the setup work on the SDK executor.
    public static final void enable() {
        if (CrashShieldHandler.isObjectCrashing(ActivityTrackingManager.class)) return;
        try {
            try {
                // If submitting the work fails with an Exception, the failure is only logged.
                FacebookSdk.getExecutor().execute(new g_2(16));
            } catch (Exception e) {
                Utility.logd("mx.a", e);
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ActivityTrackingManager.class);
        }
    }

    @UiThread
    public static final void onActivityResumed(@NotNull Activity activity) {
        if (CrashShieldHandler.isObjectCrashing(ActivityTrackingManager.class)) return;
        try {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Exceptions from tracking are dropped silently here; a null activity instead fails
            // the check above and reaches handleThrowable.
            try {
                // Needs both the flag and a non-empty rule list; with no rules, a resumed activity
                // is ignored even when tracking is enabled.
                if (enabled && !TrackingRules.Companion.getRules().isEmpty()) {
                    ActivityTracker.Companion.startTrackingActivity(activity);
                }
            } catch (Exception e) {
            }
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ActivityTrackingManager.class);
        }
    }
}

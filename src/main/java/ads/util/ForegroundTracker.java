/*
 * Tracks whether the app counts as foreground, using activity start and stop callbacks plus an
 * enabled switch, and tells listeners when that changes. All state is static and shared by every
 * caller. updateForeground recomputes foreground as enabled && started and notifies listeners only
 * when the value flips.
 */
package ads.util;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ForegroundTracker {

    @NotNull
    public static final ForegroundTracker instance = new ForegroundTracker();

    @NotNull
    public static final CopyOnWriteArrayList<BooleanListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The tracker starts enabled but not in the foreground, so isBackground() returns true until
     * the first activity starts.
     */
    public static boolean enabled = true;
    public static boolean started = false;
    public static int activityCount = 0;
    public static boolean foreground = false;

    public final void addListener(@NotNull BooleanListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        listeners.add(callback);
    }

    public final void removeListener(@NotNull BooleanListener callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        listeners.remove(callback);
    }

    public final boolean isBackground() {
        return !foreground;
    }

    public final void setEnabled(boolean enabled2) {
        enabled = enabled2;
        updateForeground();
    }

    public final void updateForeground() {
        boolean newForeground = enabled && started;
        if (newForeground != foreground) {
            foreground = newForeground;
            // Listeners are told whether the app is now in the background
            notifyListeners(!newForeground);
        }
    }

    public final void notifyListeners(boolean background) {
        // Iterates over a copy-on-write snapshot, so listeners added or removed during a callback
        // don't affect this round.
        for (BooleanListener listener : listeners) {
            listener.onBooleanChanged(background);
        }
    }

    public final void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int i = activityCount + 1;
        activityCount = i;
        // Only the step from 0 to 1 counts, so a second activity starting while one is already
        // running leaves started alone.
        if (!started && i == 1) {
            started = true;
            updateForeground();
        }
    }

    public final void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int i = activityCount;
        // Clamped at zero, so an unmatched stop can't push the count below zero.
        if (i > 0) {
            activityCount = i - 1;
        }
        int i2 = activityCount;
        // A stop during a configuration change keeps started true even at count 0, and the next
        // start finds started already set and fires nothing. Example: start A, start B, stop A,
        // stop B gives counts 1, 2, 1, 0, and listeners receive false and then true.
        if (started && i2 == 0 && !activity.isChangingConfigurations()) {
            started = false;
            updateForeground();
        }
    }
}

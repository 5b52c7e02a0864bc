/*
 * Keeps a shared set of started activities and notifies the in-app notification manager each time
 * a tracked activity starts. The constructor's pair holds that state: first is the HashSet of
 * started activities, second the List of activity classes to ignore. Starts add to the set and
 * stops remove from it. When the last tracked activity stops,
 * InAppNotificationManager.isInAppMessageTrackerMoved is cleared.
 */
package app.messaging;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.List;

import androidx.core.util.Pair;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final Pair tracker;

    public ActivityLifecycleTracker(Pair pair) {
        this.tracker = pair;
    }

    @Override
    public void onActivityCreated(final @NonNull Activity activity, final @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(final @NonNull Activity activity) {
        Pair pair = this.tracker;
        Class<? extends Activity> activityClass = activity.getClass();
        // Called only for its effect: a null pair throws NullPointerException here, before any
        // cast.
        pair.getClass();
        // Excluded activity classes are not tracked
        if (((List) pair.second).contains(activityClass)) {
            return;
        }
        ((HashSet) pair.first).add(activity);
        // Runs on every start of a tracked activity, not just the first, and passes null as the
        // second argument.
        InAppNotificationManager.onInAppReminderActivityCreated(activity.getApplicationContext(), null);
    }

    @Override
    public void onActivityDestroyed(final @NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(final @NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(final @NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(final @NonNull Activity activity) {
        Pair pair = this.tracker;
        Class<? extends Activity> activityClass = activity.getClass();
        pair.getClass();
        if (((List) pair.second).contains(activityClass)) {
            return;
        }
        HashSet activities = (HashSet) pair.first;
        activities.remove(activity);
        // Example: A and B start, so the set holds 2; A stops, leaving 1; B stops, leaving 0, so
        // the flag resets. Exclusion matches the exact class only, so subclasses of an excluded
        // class are still counted.
        if (activities.isEmpty()) {
            InAppNotificationManager.isInAppMessageTrackerMoved = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(final @NonNull Activity activity, final @NonNull Bundle bundle) {
    }
}

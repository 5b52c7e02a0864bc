/*
 * Tracks layout passes of activities' root views. A static map keyed by each Activity's hash code
 * holds one tracker per activity; start registers that tracker as a global-layout listener on the
 * root view's ViewTreeObserver, and stop removes it again. Each layout callback, and the first
 * registration, goes through checkLayout, which runs a DispatchRunnable for the tracker on the
 * main thread. When checkLayout is called from another thread, it posts that runnable through a
 * main-looper Handler instead. Every entry point is wrapped in CrashShieldHandler checks, so once
 * the class or a tracker is flagged, calls return without doing anything and throwables go to the
 * handler.
 */
package app.view.track;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import app.dispatch2.DispatchRunnable;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import com.facebook.appevents.internal.AppEventUtility;

/**
 * Listens for global layout changes of an Activity's root view and processes them on the main thread.
 */
@SuppressWarnings("unused")
public final class ActivityLayoutTracker implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Weak, so an entry in the static observers map does not keep the activity alive; get() may
     * return null once the activity is collected.
     */
    public final WeakReference<Activity> activityRef;

    /**
     * Bound to the main looper, so runnables posted from checkLayout run on the UI thread.
     */
    public final Handler handler;

    /**
     * Becomes true on start and false on stop; getAndSet lets exactly one of several concurrent
     * start or stop calls go on past the check.
     */
    public final AtomicBoolean isTracking;

    public ActivityLayoutTracker(Activity activity) {
        activityRef = new WeakReference<>(activity);
        handler = new Handler(Looper.getMainLooper());
        isTracking = new AtomicBoolean(false);
    }

    /**
     * Static entry point. Once CrashShieldHandler flags the class, this is a no-op, and any Throwable goes
     * to CrashShieldHandler instead of reaching the caller.
     */
    public static final void startTrackingActivity(@NotNull Activity activity) {
        if (CrashShieldHandler.isObjectCrashing(ActivityLayoutTracker.class)) return;
        try {
            Companion.startTrackingActivity(activity);
        } catch (Throwable disableThrow) {
            CrashShieldHandler.handleThrowable(disableThrow, ActivityLayoutTracker.class);
        }
    }

    /**
     * Shielded the same way as startTrackingActivity: it does nothing once the class is flagged
     * and hands any throwable to CrashShieldHandler.
     */
    public static final void stopTrackingActivity(@NotNull Activity activity) {
        if (CrashShieldHandler.isObjectCrashing(ActivityLayoutTracker.class)) return;
        try {
            Companion.stopTrackingActivity(activity);
        } catch (Throwable disableThrow) {
            CrashShieldHandler.handleThrowable(disableThrow, ActivityLayoutTracker.class);
        }
    }

    /**
     * Runs the layout processing directly on the main thread, or posts it there from other threads.
     */
    public final void checkLayout() {
        if (CrashShieldHandler.isObjectCrashing(this)) return;
        try {
            final Runnable useCase = new DispatchRunnable(this, 22);
            // Compares against the main looper's thread: on the UI thread the work runs inline
            // with no queue delay, and from any other thread the same runnable is queued.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                useCase.run();
            } else {
                handler.post(useCase);
            }
        } catch (Throwable disableThrow) {
            CrashShieldHandler.handleThrowable(disableThrow, this);
        }
    }


    @Override
    public void onGlobalLayout() {
        if (CrashShieldHandler.isObjectCrashing(this)) return;
        try {
            // Layout listeners are called on the UI thread, so checkLayout takes its inline branch
            // here.
            checkLayout();
        } catch (Throwable disableThrow) {
            CrashShieldHandler.handleThrowable(disableThrow, this);
        }
    }


    /**
     * Holds the start and stop logic; the static wrappers on the outer class delegate to its
     * single instance.
     */
    public static final class Companion {
        private Companion() {}
        public final void startTrackingActivity(@NotNull Activity activity) {
            final int activityHashCode = activity.hashCode();
            final HashMap map = observers;
            // The hash code is boxed into an Integer key, so a second start for the same activity
            // finds and reuses the tracker stored by the first.
            final Object key = activityHashCode;
            Object value = map.get(key);
            if (value == null) {
                value = new ActivityLayoutTracker(activity);
                observers.put(key, value);
            }
            final ActivityLayoutTracker layoutTracker = (ActivityLayoutTracker) value;
            if (CrashShieldHandler.isObjectCrashing(ActivityLayoutTracker.class)) return;
            try {
                if (CrashShieldHandler.isObjectCrashing(layoutTracker)) return;

                try {
                    // Returns if this tracker is already tracking, so repeated start calls never
                    // add the listener twice.
                    if (layoutTracker.isTracking.getAndSet(true)) {
                        return;
                    }

                    final Activity trackedActivity = layoutTracker.activityRef.get();
                    View rootView = AppEventUtility.getRootView(trackedActivity);
                    if (rootView == null) {
                        return;
                    }
                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                    // A dead observer cannot take listeners, so registration and the first check
                    // are skipped.
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.addOnGlobalLayoutListener(layoutTracker);
                        // Processes the current layout at once instead of waiting for the next
                        // layout pass.
                        layoutTracker.checkLayout();
                    }
                } catch (Throwable disableThrow) {
                    CrashShieldHandler.handleThrowable(disableThrow, layoutTracker);
                }

            } catch (Throwable disableThrow) {
                CrashShieldHandler.handleThrowable(disableThrow, ActivityLayoutTracker.class);
            }
        }

        public final void stopTrackingActivity(@NotNull Activity activity) {
            final int activityHashCode = activity.hashCode();
            // The entry is removed before any check, so a later start always builds a new tracker.
            ActivityLayoutTracker layoutTracker = (ActivityLayoutTracker) observers.remove(activityHashCode);
            if (layoutTracker == null) {
                return;
            } else if (CrashShieldHandler.isObjectCrashing(ActivityLayoutTracker.class)) {
                return;
            }
            try {
                if (CrashShieldHandler.isObjectCrashing(layoutTracker)) {
                    return;
                }

                try {
                    // A tracker that is not tracking needs no listener removal, so this returns
                    // after only the map removal has been done.
                    if (!layoutTracker.isTracking.getAndSet(false)) {
                        return;
                    }

                    final Activity trackedActivity = layoutTracker.activityRef.get();
                    final View rootView = AppEventUtility.getRootView(trackedActivity);
                    if (rootView == null) {
                        return;
                    }
                    ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
                    if (viewTreeObserver.isAlive()) {
                        viewTreeObserver.removeOnGlobalLayoutListener(layoutTracker);
                    }
                } catch (Throwable disableThrow) {
                    CrashShieldHandler.handleThrowable(disableThrow, layoutTracker);
                }

            } catch (Throwable disableThrow) {
                CrashShieldHandler.handleThrowable(disableThrow, ActivityLayoutTracker.class);
            }
        }


    }

    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Shared static state for all Companion calls, mapping Integer hash codes to
     * ActivityLayoutTracker instances.
     */
    public static final HashMap observers = new HashMap();
}

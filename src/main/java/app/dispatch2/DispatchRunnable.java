/*
 * Runs one deferred action on a stored target, chosen by an integer kind fixed at construction:
 * reporting an ad load failure, notifying camera registry listeners, handling a back press, hiding
 * a splash layout, attaching click listeners for suggested events, or running a nested Runnable at
 * raised priority. The target is cast to the type its kind expects, so a mismatch throws
 * ClassCastException when run is called. Any kind without a case throws IllegalArgumentException.
 */
package app.dispatch2;

import app.ads.mediation.AdProvider;
import app.ads.mediation.LoadState;
import app.ads.mediation.PlacementLoader;
import app.log.Logger2;
import app.home.SplashAnimatorListener;
import app.view.track.ActivityLayoutTracker;

import android.app.Activity;
import android.view.View;

import androidx.camera.core.impl.CameraStateRegistry;

import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.user_interface.MainActivity;
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils;
import com.facebook.appevents.internal.AppEventUtility;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;




import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;





/**
 * Runs one of several deferred actions on the target object, chosen by kind.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in run; only 2, 4, 5, 9, 10, 22 and 23 are accepted.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                PlacementLoader loader = (PlacementLoader)target;
                AdvertisementPlacementId placementId = loader.placementId;
                AdProvider provider = loader.getCurrentProvider();
                if (provider != null) {
                    provider.getAdName();
                }
                Objects.toString(placementId);
                // Reports the load as failed to the loader, whether or not it has a current
                // provider.
                loader.onLoadResult(LoadState.LoadFail);
                break;
            case 4:
                ((CameraStateRegistry.OnOpenAvailableListener) target).onOpenAvailable();
                break;
            case 5:
                ((CameraStateRegistry.OnConfigureAvailableListener) target).onConfigureAvailable();
                break;
            case 9:
                String str = MainActivity.MAIN_MOVE_TAB;
                MainActivity mainActivity = (MainActivity) target;
                try {
                    final var instance = mainActivity.backPressCallback;
                    if (instance != null) {
                        // The callback is disabled before the back press is dispatched, so the
                        // dispatcher passes the event on instead of handing it back to the same
                        // callback. With no callback, nothing happens.
                        instance.setEnabled(false);
                        mainActivity.getOnBackPressedDispatcher().onBackPressed();
                    }
                } catch (IllegalStateException ex) {
                    // An IllegalStateException during dispatch is logged and the whole task is
                    // closed with finishAffinity; a NullPointerException is only logged.
                    Logger2.exception(ex);
                    mainActivity.finishAffinity();
                } catch (NullPointerException ex) {
                    Logger2.exception(ex);
                }
                break;
            case 10:
                ((SplashAnimatorListener) target).activity.introLayout.setVisibility(View.GONE);
                break;
            case 22:
                ActivityLayoutTracker activityLayoutTracker = (ActivityLayoutTracker) target;

                ActivityLayoutTracker.Companion companion2 = ActivityLayoutTracker.Companion;
                if (!CrashShieldHandler.isObjectCrashing(ActivityLayoutTracker.class)) {
                    // Exceptions while scanning views are swallowed by the inner catch; only other
                    // Throwables, such as Errors, reach CrashShieldHandler.
                    try {
                        Intrinsics.checkNotNullParameter(activityLayoutTracker, "this$0");
                        try {
                            // activityRef.get() can return null, so both the root view and the
                            // activity are checked before scanning.
                            View rootView = AppEventUtility.getRootView(activityLayoutTracker.activityRef.get());
                            Activity activity = activityLayoutTracker.activityRef.get();
                            if (rootView != null && activity != null) {
                                for (View view : SuggestedEventViewHierarchy.getAllClickableViews(rootView)) {
                                    // Views flagged as sensitive user data are skipped, and only
                                    // clickable views whose text is 1 to 300 characters long get a
                                    // listener; empty or longer text is ignored.
                                    if (!SensitiveUserDataUtils.isSensitiveUserData(view)) {
                                        String text = SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
                                        if (text.length() > 0 && text.length() <= 300) {
                                            ViewOnClickListener.Companion companion3 = ViewOnClickListener.Companion;
                                            String className = activity.getLocalClassName();
                                            Intrinsics.checkNotNullExpressionValue(className, "activity.localClassName");
                                            companion3.attachListener$facebook_core_release(view, rootView, className);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    } catch (Throwable th3) {
                        CrashShieldHandler.handleThrowable(th3, ActivityLayoutTracker.class);
                    }
                }
                break;
            case 23:
                // Raises the calling thread's priority (lower values mean higher priority) before
                // running the wrapped task; the new priority stays on the thread after run
                // returns.
                android.os.Process.setThreadPriority(-16);
                ((Runnable) target).run();
                break;
            default:
                // Kinds such as 0, 1 or 3 reach here and fail immediately rather than being
                // ignored.
                throw new IllegalArgumentException("No task of kind " + kind);
        }
    }
}

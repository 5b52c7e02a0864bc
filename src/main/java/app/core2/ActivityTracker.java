/*
 * Tracks activity lifecycle events in a shared ActivityTrackerState. It keeps a list of created
 * activities, a list of resumed activities and the current activity. Setup runs when the first
 * tracked activity is created, and teardown runs when the created list empties. The resumed list
 * and the foreground flag on PublicBoard skip dialog and app-locker activities, so those never
 * change the reported foreground state. Resuming writes TRUE, and the pause that empties the
 * resumed list writes FALSE.
 */
package app.core2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.popups.notification.OngoingPageNotificationTouchActivity;
import com.dorvira.alyac.user_interface.AppLockerActivity;
import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity;
import com.ixvotor.webview.IxvoTorInAppWebViewActivity;

import java.util.HashSet;
import java.util.List;

import app.ad.AdRewardFacade;
import board.Permit;
import board.PublicBoard;
import app.bottomsheet.BottomSheetManager;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.di.DialogManager;
import app.event.EventType;
import app.glide.AppIconLoader;
import app.notify.WindowStyler;
import app.injection.ValreLixManager;
import app.notification2.ForegroundNotificationManager;
import app.notification3.PromotedIssueNotifier;
import app.home.FragmentScreenTracker;
import app.home.VisitDayTracker;
import app.util4.VersionChecks;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final ActivityTrackerState state;
    public ActivityTracker(ActivityTrackerState state) {
        this.state = state;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // An in-app web view is finished right away unless the last resumed activity is a
        // MainActivity. The rest of this method still runs for it.
        if (activity instanceof IxvoTorInAppWebViewActivity && !(state.currentActivity instanceof MainActivity)) {
            activity.finish();
        }
        WindowStyler.Companion.setViewInsets(activity.getWindow().getDecorView());

        // Only exact classes listed in trackedClasses are counted, because getClass is compared
        // rather than using instanceof. Subclasses of a tracked class do not match.
        if (((HashSet) state.trackedClasses).contains(activity.getClass())) {
            List<Activity> list = (List<Activity>) state.createdActivities;
            // The listener is registered only when the list goes from empty to one entry. This
            // pairs with the unregister in onActivityDestroyed when the list empties again.
            if (list.isEmpty()) {
                UserModeManager.INSTANCE.registerSharedPreferencesListener(((MainApplication) state.application).getApplicationContext());
            }

            list.add(activity);

            // Creating MainActivity replays the last requested bottom sheet and dialog.
            if (activity instanceof MainActivity) {
                BottomSheetManager.INSTANCE.showLastRequestBottomSheet();
                DialogManager.INSTANCE.showLastRequestDialog();
            }

            AdRewardFacade.INSTANCE.initializeForActivity(activity);

            // The shortcut notification is refreshed only when the ongoing notification is not
            // active and the version check passes.
            if (!ForegroundNotificationManager.INSTANCE.isOnGoingActive(activity) && VersionChecks.isOverU()) {
                PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
            }
        }

        // The fragment tracker may be null. Registration is per activity and is undone in
        // onActivityDestroyed.
        FragmentScreenTracker fragmentScreenTracker = ((MainApplication) state.application).fragmentScreenTracker;
        if (fragmentScreenTracker != null) {
            fragmentScreenTracker.registerFragmentLifecycleCallback(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        List<Activity> list = (List<Activity>) state.createdActivities;
        // Removal runs for every activity. An untracked one is not in the list, so the list stays
        // unchanged.
        list.remove(activity);

        // The field is cleared only if it still points to this activity, so a newer current
        // activity is kept.
        if (state.currentActivity == activity) {
            state.currentActivity = null;
        }

        DialogManager.INSTANCE.dismissDialog(activity);

        // This check runs after every destroy. Destroying an untracked activity while no tracked
        // ones remain repeats the teardown.
        if (list.isEmpty()) {
            UserModeManager.INSTANCE.unregisterSharedPreferencesListener(((MainApplication) state.application).getApplicationContext());
            EventBuses.unregisterBusStops(EventTarget.toCardViews, EventTarget.toPageFragments, EventTarget.toProgressFragments);
            // If the last destroyed activity is an OngoingPageNotificationTouchActivity, the icon
            // cache and ad resources are kept.
            if (!(activity instanceof OngoingPageNotificationTouchActivity)) {
                AppIconLoader.clearMemoryCache(((MainApplication) state.application).getApplicationContext());
                AdRewardFacade.INSTANCE.releaseResource();
            }
        }

        FragmentScreenTracker fragmentScreenTracker = ((MainApplication) state.application).fragmentScreenTracker;
        if (fragmentScreenTracker != null) {
            fragmentScreenTracker.unregisterFragmentLifecycleCallback(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Dialog and app-locker activities are skipped here, matching onActivityResumed, so they
        // never remove entries or change the foreground flag.
        if (activity instanceof DialogActivity || activity instanceof AppLockerActivity) {
            return;
        }

        List<Activity> list = (List<Activity>) state.resumedActivities;
        list.remove(activity);
        // Foreground is reported false only when no counted activity remains resumed.
        if (list.isEmpty()) {
            PublicBoard.INSTANCE.write(state.foregroundPermit, Boolean.FALSE);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

        if (!(activity instanceof DialogActivity) && !(activity instanceof AppLockerActivity)) {
            List<Activity> list = (List<Activity>) state.resumedActivities;
            list.add(activity);
            // The current activity is the most recently resumed activity that is neither a dialog
            // nor the app locker.
            state.currentActivity = activity;
            PublicBoard.INSTANCE.write(state.foregroundPermit, Boolean.TRUE);
            // The same exact-class check as creation, so only tracked screens record a visit.
            if (((HashSet) state.trackedClasses).contains(activity.getClass())) {
                new VisitDayTracker(activity).startAction(new Event(EventType.OnBtnClicked));
            }
        }
        // Runs for every resumed activity, including dialog and app-locker ones.
        ValreLixManager.INSTANCE.usedMemoryCheckEnable();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}

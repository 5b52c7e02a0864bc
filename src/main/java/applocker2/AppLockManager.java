/*
 * Keeps the app-lock feature running as one shared instance. It stores which packages are locked,
 * listens on the event bus for foreground-app changes, screen on/off and whitelist updates, and
 * starts AppLockerActivity when a locked package comes to the front. Locked targets live in an
 * in-memory set that is loaded from and saved to a comma-separated preference string, with
 * whitelisted packages dropped both ways. Unlock state is held only in memory: either the last
 * unlocked package or, in unlock-until-screen-off mode, a set that is cleared on screen off.
 * initialize must run first, since it fills mContext through injection and gets the keyguard
 * service that later calls use.
 */
package applocker2;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import app.core.EventBusHolder;

import app.actions.ItemProvider;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.locker2.LockerBasePage;
import app.notification2.ForegroundNotificationManager;
import app.notification2.NoOpNotificationCallback;
import app.notification3.PromotedIssueNotifier;
import app.prefs.AppLockerPreferences;
import app.scan3.EventType;
import app.task3.Initializable;
import app.toast.ToastUtils;
import app.trigger.ForegroundAppMonitor;
import app.trigger.ScreenTrigger;
import app.util4.PackageUtils;
import app.util4.PermissionUtils;

import analytics.AnalyticsEvents;

import applock.AppLockType;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.AppLockerActivity;

import app.whitelist.WhiteListManager;
import app.whitelist.WhiteListManager.WhiteListUpdateEvent;

import app.readiness.ReadinessChecker;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public enum AppLockManager implements Initializable {

    INSTANCE;

    private final String DEBUG_TAG = "qa_applock";


    Context mContext;

    private KeyguardManager mKeyguardManager;


    private HashSet<String> mAppLockTargetPackageSet = new HashSet<>();

    /**
     * Read once when the enum is first loaded. Later changes go through setUnlockUntilScreenOff,
     * which updates both this field and the preference.
     */
    private boolean mUnlockUntilScreenOff = AppLockerPreferences.INSTANCE.getUnlockUntilScreenOff();

    /**
     * Packages unlocked since the last screen off. It is only consulted while
     * mUnlockUntilScreenOff is true.
     */
    private HashSet<String> mScreenOffUnLockPackageSet = new HashSet<>();

    /**
     * mLastLockPackage is the latest target that triggered the locker. mLastUnlockedPackage is the
     * one last unlocked, and it is set to null when another app takes over.
     */
    private String mLastLockPackage;
    private String mLastUnlockedPackage;


    public void appLockerEnable(boolean enable) {

        // The preference is written before bindForeground so that method reads the new enabled
        // value and binds or unbinds the ongoing notification to match.
        AppLockerPreferences.INSTANCE.setAppLockerEnable(enable);
        bindForeground();

        if (enable) {
            // Registering subscribes onAppLaunched, onScreenOnOff and onUsingAppListUpdateTrigger;
            // prepare then starts the foreground monitor that feeds them.
            EventBusHolder.event.register(this);

            prepare();
        } else {
            EventBusHolder.event.unregister(this);

            release();
        }

    }

    public void bindForeground() {
        // The foreground notification stays bound only while both the locker and its ongoing
        // option are on; any other combination unbinds it.
        if (AppLockerPreferences.INSTANCE.getAppLockerEnable() && AppLockerPreferences.INSTANCE.getAppLockerOngoingEnable()) {

            ForegroundNotificationManager.INSTANCE.bindCommonForeground(mContext, EventType.APP_LOCKER);


        } else {
            ForegroundNotificationManager.INSTANCE.unbindCommonForeground(mContext, EventType.APP_LOCKER);
        }

    }

    public void changeScanInterval(long time) {
        AppLockerPreferences.INSTANCE.setScanIntervalTime(time);
        if (AppLockerPreferences.INSTANCE.getAppLockerEnable()) {
            // Pushes the value read back from preferences to the monitor, and only while the
            // locker is enabled; otherwise the new interval just waits in preferences.
            ForegroundAppMonitor.getInstance().changeInterval(AppLockerPreferences.INSTANCE.getScanIntervalTime());
        }
    }

    public AppLockType getCurrentLockerType() {
        return AppLockType.getTypeByValue(AppLockerPreferences.INSTANCE.getLockerType());
    }

    public String getLastLockPackage() {

        return mLastLockPackage;
    }

    public int getLockTargetSize() {
        // Counts entries in the stored string. For "a,b," the split drops the trailing empty piece
        // and gives 2; an empty string gives 0 without splitting.
        String appLockerTargetList = AppLockerPreferences.INSTANCE.getAppLockerTargetList();
        int size = 0;
        if (!appLockerTargetList.isEmpty()) {
            String[] split = appLockerTargetList.split(",");
            size = split.length;
        }
        return size;
    }

    public List<String> getLockablePackageInfoList() {
        // A null list from PackageUtils is returned as is. Otherwise this app's own package and
        // every whitelisted package are removed from the launchable list.
        List<String> launchAblePackageList = PackageUtils.getLaunchAblePackageList(mContext);
        if (launchAblePackageList != null) {
            launchAblePackageList.remove(mContext.getPackageName());

            List<String> whiteList = getWhiteList();
            if (whiteList != null) {
                for (String s : whiteList) {
                    launchAblePackageList.remove(s);
                }
            }
        }
        return launchAblePackageList;
    }

    public void initEnable() {

        // Restores a previously enabled locker, but only once the readiness check passes.
        if (AppLockerPreferences.INSTANCE.getAppLockerEnable()) {
            if (ReadinessChecker.readyToUse()) {
                appLockerEnable(true);
            }

        }
    }

    @Override
    public void initialize() {
        // Injection comes first because it sets mContext, which every following step uses.
        ComponentHolder
                .Companion
                .getComponent()
                .inject(this);

        ForegroundNotificationManager.INSTANCE.registerCallbacks(new NoOpNotificationCallback(EventType.APP_LOCKER));
        WhiteListManager.INSTANCE.updateWhiteList(mContext);
        initDoormanKey();
        loadLockTarget();

        // isLockScreen needs this manager, so initialize must finish before any foreground event
        // is handled.
        mKeyguardManager = (KeyguardManager) mContext.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public boolean isAppLockerTarget(String packageName) {
        return mAppLockTargetPackageSet.contains(packageName);
    }

    public boolean isLockerDoormanReady(AppLockType doorManType) {
        return doorManType.getDoorman().isReady();
    }

    public boolean isLockerReady() {
        // Both checks are needed: EMPTY means no locker type is stored, and a stored type still
        // needs its doorman to be ready.
        return getCurrentLockerType() != AppLockType.EMPTY && isLockerDoormanReady(getCurrentLockerType());
    }

    public boolean isValidLockerKey(AppLockType doorManType, String key) {
        return doorManType.getDoorman().isValidKey(key);
    }

    public void notifyNewPackageInstalled(String packageName) {
        // Suggests locking a new app only when it is neither already a target nor whitelisted. The
        // suggestion goes out as a promoted notification carrying the package name.
        if (!mAppLockTargetPackageSet.contains(packageName) && !getWhiteList().contains(packageName)) {

            final ParamMap paramMap = new ParamMap(AppLockManager.class);
            paramMap.put(ParamKey.PackageName, packageName);

            PromotedIssueNotifier.INSTANCE
                    .requestNotifyNotification(EventType.APP_LOCKER_RECOMMEND_NEW_INSTALLED_APP, paramMap);
        }

    }

    /**
     * POSTING mode runs this on the thread that posted the monitor event. An empty package name, a
     * locker that is not ready or a locked device each skip the check.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onAppLaunched(ForegroundAppMonitor monitor) {

        String currentForegroundPackageName = monitor.getCurrentForegroundPackageName();

        if (!currentForegroundPackageName.isEmpty() && isLockerReady() && !isLockScreen()) {
            checkAppLock(currentForegroundPackageName);
        }

    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onScreenOnOff(ScreenTrigger trigger) {

        if (AppLockerPreferences.INSTANCE.getAppLockerEnable()) {
            // Screen on restarts the monitor. Screen off stops it and forgets every unlock, so
            // each target must be unlocked again after the next screen on.
            if (trigger.isScreenOn()) {
                prepare();
            } else {
                release();

                mScreenOffUnLockPackageSet.clear();
                mLastUnlockedPackage = null;

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUsingAppListUpdateTrigger(WhiteListUpdateEvent whiteListUpdateEvent) {
        // Saving first strips newly whitelisted packages from the set and stores the result;
        // loading then rebuilds the set from that stored string.
        saveLockTarget();
        loadLockTarget();
    }

    public void reset() {
        // Order matters: the key is reset on the doorman of the stored type, which has to be read
        // before the type is overwritten with EMPTY.
        getCurrentLockerType().getDoorman().resetKey();
        AppLockerPreferences.INSTANCE.setLockerType(AppLockType.EMPTY.getTypeValue());
    }

    public void saveLockTarget() {


        // Targets are written as a comma-terminated list, e.g. {"a","b"} becomes "a,b,".
        // Whitelisted entries are removed from the set itself before writing, and a set emptied by
        // that removal also stores "".
        if (mAppLockTargetPackageSet.isEmpty()) {
            AppLockerPreferences.INSTANCE.setAppLockerTargetList("");
        } else {

            mAppLockTargetPackageSet.removeAll(getWhiteList());

            StringBuilder stringBuilder = new StringBuilder();
            for (String target : mAppLockTargetPackageSet) {
                stringBuilder
                        .append(target)
                        .append(',');
            }

            String result = stringBuilder.toString();

            if (!result.isEmpty()) {
                AppLockerPreferences.INSTANCE.setAppLockerTargetList(result);
            } else {
                AppLockerPreferences.INSTANCE.setAppLockerTargetList("");
            }

        }
    }

    public void setAppLockAllTarget() {
        List<String> lockablePackageInfoList = getLockablePackageInfoList();
        if (lockablePackageInfoList == null) {
            return;
        }
        // Replaces the current targets rather than merging, and saves them right away. A null
        // package list leaves both the set and the preference unchanged.
        mAppLockTargetPackageSet.clear();
        mAppLockTargetPackageSet.addAll(lockablePackageInfoList);
        saveLockTarget();
    }

    public boolean setLocker(AppLockType doorManType, String key) {
        // The type is stored only when its doorman accepts the key, so a rejected key keeps the
        // previous locker type.
        if (doorManType.getDoorman().setLocker(key)) {
            AppLockerPreferences.INSTANCE.setLockerType(doorManType.getTypeValue());
            return true;
        }
        return false;
    }

    public void setUnlockUntilScreenOff(boolean unlockUntilScreenOff) {
        this.mUnlockUntilScreenOff = unlockUntilScreenOff;
        AppLockerPreferences.INSTANCE.setUnlockUntilScreenOff(unlockUntilScreenOff);
    }

    public void showAppLocker(LockerBasePage.BinderType binderType, ItemProvider nextAction) {

        showAppLocker(getCurrentLockerType(), binderType, nextAction);
    }

    public void toggleAppLockerTarget(String packageName) {

        boolean isTarget = isAppLockerTarget(packageName);
        if (isTarget) {
            // Only the in-memory set changes here; the preference is updated on the next
            // saveLockTarget. An analytics click event is sent on every toggle.
            mAppLockTargetPackageSet.remove(packageName);
        } else {
            mAppLockTargetPackageSet.add(packageName);
        }

        sendFirebaseEvent("MF08_App_Lock", AnalyticsEvents.INSTANCE.getParam("AppLock_Clicked"));
    }

    public void unlockedLastPackage() {
        // Marks the package that last triggered the locker as unlocked. In unlock-until-screen-off
        // mode it is also added to the set, so switching away and back does not lock it again.
        mLastUnlockedPackage = mLastLockPackage;

        if (mUnlockUntilScreenOff) {
            mScreenOffUnLockPackageSet.add(mLastUnlockedPackage);
        }
    }

    private void UnlockAbnormalLocking(String packageName) {
        // Closes a locker screen that is current while a non-target app is in front. This app's
        // own package is excluded, and AppLockerActivity is one of this app's activities.
        if (!packageName.equals(mContext.getPackageName())) {
            Activity currentActivity = MainApplication.getInstance().getCurrentActivity();
            if (currentActivity instanceof AppLockerActivity) {
                if (!currentActivity.isFinishing()) {
                    currentActivity.finish();
                }

            }
        }

    }

    private void checkAppLock(String packageName) {
        if (!packageName.isEmpty()) {
            if (isAppLockerTarget(packageName)) {
                if (!isUnlockedTarget(packageName)) {
                    // Recorded even when the locker is already up, so unlockedLastPackage refers
                    // to the latest locked app.
                    mLastLockPackage = packageName;
                    if (AppLockerActivity.isShowing()) {
                        return;
                    }



                    // With mUnlockUntilScreenOff false, clearing this makes isUnlockedTarget
                    // return false for every package until unlockedLastPackage runs again.
                    mLastUnlockedPackage = null;

                    showAppLocker(LockerBasePage.BinderType.APP_LOCK, null);
                }
            } else {
                UnlockAbnormalLocking(packageName);
                // Leaving for any other app drops the single unlock, e.g. unlock A, open B, return
                // to A and A locks again. The locker itself and this app's own screens do not
                // count as leaving.
                if (!packageName.equals(mLastUnlockedPackage)) {
                    if (!AppLockerActivity.isShowing() && !packageName.equals(mContext.getPackageName()))
                        mLastUnlockedPackage = null;
                }
            }
        }
    }

    private List<String> getWhiteList() {
        return WhiteListManager.INSTANCE.getWhiteList(mContext);
    }

    private void initDoormanKey() {
        // Generated once and kept; later calls see a non-empty key and leave it alone.
        if (TextUtils.isEmpty(AppLockerPreferences.INSTANCE.getDoormanKey())) {
            AppLockerPreferences.INSTANCE.setDoormanKey(UUID.randomUUID().toString());
        }
    }

    private boolean isLockScreen() {
        return mKeyguardManager.isDeviceLocked();
    }

    private boolean isUnlockedTarget(String packageName) {
        // In unlock-until-screen-off mode, any package unlocked since the last screen off passes;
        // otherwise only the single last unlocked package does.
        if (mUnlockUntilScreenOff) {
            return mScreenOffUnLockPackageSet.contains(packageName);
        } else if (mLastUnlockedPackage != null) {
            return mLastUnlockedPackage.equals(packageName);
        }
        return false;
    }

    private void showLockerToast() {
        // showAppLocker posts this through a main-looper Handler, so the toast and notification
        // request run on the main thread whatever thread called it.
        ToastUtils.showRecycleToast(mContext.getApplicationContext(), R.string.overlay_app_locker_detect_toast);


        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.APP_LOCKER_OVERLAY);
    }

    private void loadLockTarget() {

        mAppLockTargetPackageSet.clear();
        String appLockerTargetList = AppLockerPreferences.INSTANCE.getAppLockerTargetList();
        // Mirrors saveLockTarget: "a,b," yields a and b, and whitelisted packages are dropped
        // again on load.
        if (!appLockerTargetList.isEmpty()) {
            String[] split = appLockerTargetList.split(",");

            mAppLockTargetPackageSet.addAll(Arrays.asList(split));

            mAppLockTargetPackageSet.removeAll(getWhiteList());
        }


    }

    private void prepare() {
        ForegroundAppMonitor.getInstance().prepare();
    }

    private void release() {
        ForegroundAppMonitor.getInstance().release();
    }

    private void sendFirebaseEvent(final String fireParam, final Bundle param) {
        // Sends the named event and bundle through FirebaseEventAction, tagged as a button-click
        // event.
        new FirebaseEventAction(fireParam, param).startAction(new Event(app.event.EventType.OnBtnClicked));
    }

    public void showAppLocker(AppLockType doorManType, LockerBasePage.BinderType binderType, ItemProvider nextAction) {
        // Where overlays are blocked, the toast and notification are shown only for APP_LOCK, and
        // the activity is still started below.
        if (PermissionUtils.isOverQAndCanNotDrawOverlay(mContext) && binderType.equals(LockerBasePage.BinderType.APP_LOCK)) {
            // The locker cannot be drawn over other apps, so tell the user instead
            final Handler handler = new Handler(mContext.getMainLooper());
            handler.post(this::showLockerToast);

        }

        final Intent intent = new Intent(mContext, AppLockerActivity.class);

        // NEW_TASK allows starting from a context that is not an Activity. NO_HISTORY and
        // EXCLUDE_FROM_RECENTS keep the locker out of the back stack and recents.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        intent.putExtra("LOCKER_TYPE", doorManType);

        intent.putExtra("BINDER_TYPE", binderType);

        if (nextAction != null) {
            // nextAction must also implement Serializable, or this cast throws ClassCastException.
            intent.putExtra("NEXT_ACTION", (Serializable) nextAction);
        }

        ActivityOptions options = ActivityOptions.makeCustomAnimation(mContext, R.anim.fade_in_interpolated, R.anim.fade_out_interpolated);

        Bundle bundle = options.toBundle();

        mContext.startActivity(intent, bundle);

    }


}

/*
 * Singleton that keeps the local installed-app database in step with package events and alarms,
 * and raises notifications for high-grade installs and updates. initialize() must run first: it
 * injects the context, builds the name-to-task map and provider, registers on the event bus and
 * arms the daily alarm. Handlers and request methods then wrap broadcasts, alarms and user choices
 * into ParamMaps and start the matching task. That task's execute2 usually calls back into a
 * method here that delegates to AppManager's data updater. The update-notification list and its
 * hourly timer are mutable state shared by notifyUpdatePackageInstalled and the alarm handler.
 */
package app.management.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.service.notification.StatusBarNotification;

import app.database.AppInfoQueries;
import app.database.InstalledAppInfo;
import app.database.LocalInfo;
import app.database.LocalInfoAdapter;
import app.database.UninstalledApp;
import app.event.ParamKey;
import app.event.ParamMap;
import app.action.SenderItemType;
import app.crawler.AppCrawler;
import app.di3.ComponentHolder;
import app.notification3.PromotedIssueNotifier;
import app.prefs.AppPrefs;
import app.scan3.EventType;
import app.task3.HasTaskProvider;
import app.task3.Initializable;
import app.task3.Startable;
import app.task3.TaskProvider;
import app.trigger.AlarmTriggerSource;
import app.trigger.LocaleMonitor;
import app.trigger.PackageRemovedMonitor;
import app.util4.PackageUtils;
import appmanager.AppManager;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import event.bus.PageFragmentType;
import app.core.EventBusHolder;
import grade.AntivirusGrade;
import notification.NotificationUtils;
import org.greenrobot.eventbus.Subscribe;
import migration.MigrationRunner;
import app.readiness.ReadinessChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

public enum InstalledAppManager implements Initializable, HasTaskProvider {
    INSTANCE;

    /**
     * Assigned by InstalledAppManagerInjector during initialize(), and null until then. It is
     * package-private so that injector in the same package can write it.
     */
    Context mContext;

    /**
     * Four notification event types used in rotation, so consecutive new-install notifications
     * carry different event types.
     */
    private final List<EventType> mNewPackageInstalledNotificationIdList = new ArrayList<>(Arrays.asList(EventType.PACKAGE_INSTALLED_SCAN,
            EventType.PACKAGE_INSTALLED_SCAN_1, EventType.PACKAGE_INSTALLED_SCAN_2, EventType.PACKAGE_INSTALLED_SCAN_3));
    /**
     * Next position in the rotation list, kept within 0..3 by the modulo in
     * notifyNewPackageInstalled.
     */
    private int mNewPackageInstalledNotificationIdIndex = 0;

    private TaskProvider mTaskProvider;
    /**
     * Keyed by the string names registered in initialize(). Every start call below looks up one of
     * those names, so the map must exist before any of them runs.
     */
    private Map<String, Startable> mTasks;

    /**
     * Daily alarm under scheduler id 1003, created in initialize(). Its firing drives the
     * installed-package sync in onInexactSchedulerTrigger.
     */
    private AlarmTriggerSource mDailyUpdateTrigger;
    /**
     * Hourly alarm under id 1006 that clears the pending update list; it is null when released or
     * not yet armed.
     */
    private AlarmTriggerSource mNotifyAppUpdateCheckTimer;

    /**
     * Packages gathered into the current update notification. Each high-grade update adds to it,
     * and clearUpdatePackageInstalledList empties it.
     */
    private List<String> mNotifyUpdatePackageInstalledList = new ArrayList<>();

    /**
     * Static accessor that lets TaskMapProvider (kind 0) reach this manager's task map.
     */
    public static Map<String, Startable> getTasks(InstalledAppManager manager_) {
        return manager_.mTasks;
    }

    /**
     * Returns the next wall-clock time at which the AppPrefs offset, in milliseconds after local
     * midnight, occurs; only hours, minutes and seconds count toward the current offset. Example:
     * with offset 10,800,000 (03:00) at 01:00, the result is now + 7,200,000. At 05:00 the offset
     * has passed, so the result is now + 86,400,000 − 7,200,000, which is 03:00 the next day.
     */
    private long getDailyUpdateTriggerTime() {
        long delayInMilli = AppPrefs.INSTANCE.getDailyUpdateRandomTime();

        Calendar calendar_ = Calendar.getInstance();
        long hourInMilli = TimeUnit.HOURS.toMillis(calendar_.get(Calendar.HOUR_OF_DAY));
        long minuteInMilli = TimeUnit.MINUTES.toMillis(calendar_.get(Calendar.MINUTE));
        long secondInMilli = TimeUnit.SECONDS.toMillis(calendar_.get(Calendar.SECOND));
        long currentMilli = hourInMilli + minuteInMilli + secondInMilli;

        // An equal offset lands here and yields the current time itself.
        if (currentMilli <= delayInMilli) {
            long calendarMilli = calendar_.getTimeInMillis();
            return calendarMilli + (delayInMilli - currentMilli);
        } else {
            long dayInMilli = TimeUnit.DAYS.toMillis(1);
            long calendarMilli = calendar_.getTimeInMillis();
            return calendarMilli + dayInMilli + (delayInMilli - currentMilli);
        }
    }

    /**
     * Package broadcasts carry a URI such as package:com.example.app, whose scheme-specific part
     * is the bare package name. Returns null when the intent has no data.
     */
    private String getPackageName(Intent intent_) {
        Uri uri_ = intent_.getData();
        if (uri_ != null) {
            return uri_.getSchemeSpecificPart();
        } else {
            return null;
        }
    }

    /**
     * First fires one hour from now and then every hour under scheduler id 1006, which
     * onInexactSchedulerTrigger maps to clearing the update list.
     */
    private void prepareNotifyAppUpdateCheckTimer() {
        long currentTime = System.currentTimeMillis();
        long timeStamp = currentTime + TimeUnit.HOURS.toMillis(1);
        mNotifyAppUpdateCheckTimer = new AlarmTriggerSource(false, timeStamp, TimeUnit.HOURS.toMillis(1), 1006/*SchedulerId*/);
        mNotifyAppUpdateCheckTimer.prepare();
    }

    /**
     * Releases and forgets the hourly timer. It is a no-op when none is armed, so callers may
     * invoke it unconditionally.
     */
    private void releaseNotifyAppUpdateCheckTimer() {
        if (mNotifyAppUpdateCheckTimer != null) {
            mNotifyAppUpdateCheckTimer.release();
            mNotifyAppUpdateCheckTimer = null;
        }
    }

    /**
     * Makes the user black list equal to the given names. A stored app that is black but absent
     * from the list is unflagged and saved; an already-black name is dropped from the pending
     * copy; the remaining names go to the black-list task. Example: with black {A, B} and input
     * {B, C}, A is cleared, B is skipped, C is flagged, and only A is rescored.
     */
    public void clearAndSetInstalledAppInfoIsBlack(List<String> packageList_) {
        // Works on a copy, so the removals below never touch the caller's list.
        ArrayList<String> packageNameList_ = new ArrayList<>(packageList_);
        ArrayList<String> changedList_ = new ArrayList<>();
        List<SQLOperator> userBlackCondition_ = Collections.singletonList(LocalInfoAdapter.isBlack.is(true));
        List<LocalInfo> userBlackApp_ = AppInfoQueries.getList(LocalInfo.class, userBlackCondition_);
        if (userBlackApp_.size() > 0) {
            for (LocalInfo localInfo_ : userBlackApp_) {
                if (packageNameList_.contains(localInfo_.packageName)) {
                    packageNameList_.remove(localInfo_.packageName);
                } else {
                    changedList_.add(localInfo_.packageName);
                    localInfo_.isBlack = false;
                    localInfo_.save();
                }
            }
        }

        if (packageNameList_.size() > 0) {
            setInstalledAppInfoIsBlack(packageNameList_);
        }

        // Only apps unflagged here are sent for rescoring; newly flagged ones go through the
        // black-list task instead.
        if (changedList_.size() > 0) {
            ParamMap paramMap = new ParamMap(InstalledAppManager.class);
            paramMap.put(ParamKey.PackageNameArrayList, changedList_);
            mTasks.get("APP_UPDATE_USER_SCORE").start(paramMap);
        }
    }

    /**
     * Same reconciliation as the black-list variant, applied to the isWhite flag and the
     * white-list task.
     */
    public void clearAndSetInstalledAppInfoIsWhite(List<String> packageList_) {
        ArrayList<String> packageNameList_ = new ArrayList<>(packageList_);
        ArrayList<String> changedList_ = new ArrayList<>();
        List<SQLOperator> userWhiteCondition_ = Collections.singletonList(LocalInfoAdapter.isWhite.is(true));
        List<LocalInfo> userWhiteApp_ = AppInfoQueries.getList(LocalInfo.class, userWhiteCondition_);
        if (userWhiteApp_.size() > 0) {
            for (LocalInfo localInfo_ : userWhiteApp_) {
                if (packageNameList_.contains(localInfo_.packageName)) {
                    packageNameList_.remove(localInfo_.packageName);
                } else {
                    changedList_.add(localInfo_.packageName);
                    localInfo_.isWhite = false;
                    localInfo_.save();
                }
            }
        }

        if (packageNameList_.size() > 0) {
            setInstalledAppInfoIsWhite(packageNameList_);
        }

        if (changedList_.size() > 0) {
            ParamMap paramMap = new ParamMap(InstalledAppManager.class);
            paramMap.put(ParamKey.PackageNameArrayList, changedList_);
            mTasks.get("APP_UPDATE_USER_SCORE").start(paramMap);
        }
    }

    /**
     * Ends the current update-notification window by stopping the hourly timer and emptying the
     * accumulated package list.
     */
    public void clearUpdatePackageInstalledList() {
        releaseNotifyAppUpdateCheckTimer();
        if (mNotifyUpdatePackageInstalledList != null) {
            mNotifyUpdatePackageInstalledList.clear();
        }
    }

    public InstalledAppInfo getInstalledAppInfo(String packageName_) {
        return AppInfoQueries.getAppManageInfo(packageName_);
    }

    public List<InstalledAppInfo> getInstalledAppInfoList() {
        // No filter, no ordering property and ascending order, passed straight to AppInfoQueries.
        return getInstalledAppInfoList(null, null, false);
    }

    public long getInstalledAppSize() {
        return AppInfoQueries.getInstalledAppSize();
    }

    public int getInstalledPackageCount() {
        return AppInfoQueries.getInstalledAppInfoCount(null);
    }

    @Override
    public TaskProvider getTaskProvider() {
        return mTaskProvider;
    }

    public int getTodayInstalledPackageCount() {
        return AppInfoQueries.getTodayInstalledAppInfoCount();
    }

    /**
     * The order matters. Injection supplies mContext before AppManager.init uses it. mTasks and
     * mTaskProvider must exist before bus registration can deliver events whose handlers start
     * tasks.
     */
    @Override
    public void initialize() {
        ComponentHolder.Companion.getComponent().inject(this);
        AppManager.INSTANCE.init(mContext);
        mTasks = new HashMap<>();
        mTasks.put("APP_INIT_INSTALLED_PACKAGE_INFO", new FirstSyncTask());
        mTasks.put("APP_UPDATE_INSTALLED_PACKAGE_INFO", new SyncInstalledPackageTask());
        mTasks.put("APP_UPDATE_UNINSTALLED_PACKAGE_INFO", new UninstalledPackageTask());
        mTasks.put("APP_UPDATE_NEW_PACKAGE_INFO", new NewPackageTask());
        mTasks.put("APP_UPDATE_BLACK_LIST_PACKAGE", new BlackListTask());
        mTasks.put("APP_UPDATE_WHITE_LIST_PACKAGE", new WhiteListTask());
        mTasks.put("APP_UPDATE_USER_SCORE", new UserScoreTask());
        mTasks.put("APP_UPDATE_LANGUAGE_CHANGED", new LanguageChangedTask());
        mTasks.put("APP_CRAWLING", new AppCrawlingTask());
        mTasks.put("APP_INSTALLED_NOTIFY", new InstalledNotifyTask());
        // Kind 0 makes TaskMapProvider read this manager's task map through getTasks.
        mTaskProvider = new TaskMapProvider(this, 0);

        EventBusHolder.event.register(this);

        // The first firing comes from getDailyUpdateTriggerTime, and later firings repeat every 24
        // hours.
        mDailyUpdateTrigger = new AlarmTriggerSource(false, getDailyUpdateTriggerTime(), TimeUnit.DAYS.toMillis(1), 1003/*SchedulerId*/);
        mDailyUpdateTrigger.prepare();

        MigrationRunner.migration(mContext);
    }

    public boolean isUninstallWhiteListApp(String packageName_) {
        return AppManager.INSTANCE.isUninstallWhiteListApp(mContext, packageName_);
    }

    /**
     * True when the package is recorded as uninstalled in the database, or otherwise when
     * PackageUtils finds no installed activities for it.
     */
    public boolean isUninstalled(String packageName_) {
        UninstalledApp packageInfo_ = AppInfoQueries.get(UninstalledApp.class, packageName_);
        if (packageInfo_ != null) {
            return true;
        } else if (!PackageUtils.isInstalledActivities(mContext, packageName_)){
            return true;
        }
        return false;
    }

    public void notifyAppManagementInfoChanged() {
        EventTaxiHub.postTo(app.event.EventType.AppManagementInfoChanged, PageFragmentType.AppManagementListPageFragment);
    }

    /**
     * Entry point for InstalledNotifyTask: replacing installs take the update path, and fresh
     * installs take the new-install path.
     */
    public void notifyInstalledNotification(String packageName_, boolean isReplacing_) {
        if (isReplacing_) {
            notifyUpdatePackageInstalled(packageName_);
        } else {
            notifyNewPackageInstalled(packageName_);
        }
    }

    /**
     * Notifies only for apps with a stored record whose userScore falls in the HIGH grade range.
     * Each notification takes the next event type in the rotation. Example: index 3 uses
     * PACKAGE_INSTALLED_SCAN_3, then becomes 4, and 4 % 4 resets it to 0.
     */
    public void notifyNewPackageInstalled(String packageName_) {
        LocalInfo info_ = AppInfoQueries.get(LocalInfo.class, packageName_);
        if (info_ != null) {
            if (AntivirusGrade.HIGH.isInRange(info_.userScore)) {
                ParamMap paramMap_ = new ParamMap(InstalledAppManager.class);
                paramMap_.put(ParamKey.PackageName, packageName_);
                paramMap_.put(ParamKey.AntiVirusInstalledAppGrade, info_.userScore);
                EventType type = mNewPackageInstalledNotificationIdList.get(mNewPackageInstalledNotificationIdIndex++);
                mNewPackageInstalledNotificationIdIndex = mNewPackageInstalledNotificationIdIndex % mNewPackageInstalledNotificationIdList.size();
                PromotedIssueNotifier.INSTANCE.requestNotifyNotification(type, paramMap_);
            }
        }
    }

    /**
     * Gathers high-grade updated packages into one notification whose contents build up across
     * calls. When the status bar cannot be read (a null array), the reset check is skipped and the
     * list keeps growing.
     */
    public void notifyUpdatePackageInstalled(String packageName_) {
        LocalInfo info_ = AppInfoQueries.get(LocalInfo.class, packageName_);
        if (info_ != null) {
            if (AntivirusGrade.HIGH.isInRange(info_.userScore)) {
                StatusBarNotification[] notifications_ = NotificationUtils.getStatusBarNotifications(mContext);
                if (notifications_ != null) {
                    // 업데이트 알림이 떠 있지 않으면 목록을 새로 시작한다
                    boolean found_ = false;
                    for (StatusBarNotification status_ : notifications_) {
                        if (status_.getId() == EventType.PACKAGE_UPDATED_SCAN.getId()) {
                            found_ = true;
                            break;
                        }
                    }
                    if (!found_) {
                        clearUpdatePackageInstalledList();
                    }
                }

                mNotifyUpdatePackageInstalledList.add(packageName_);
                if (mNotifyUpdatePackageInstalledList.size() > 0) {
                    ParamMap paramMap_ = new ParamMap(InstalledAppManager.class);
                    // Passes a copy, so later additions or clears do not change the parameters
                    // already handed to the notifier.
                    paramMap_.put(ParamKey.PackageNameArrayList, new ArrayList<>(mNotifyUpdatePackageInstalledList));
                    PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.PACKAGE_UPDATED_SCAN, paramMap_);
                    // Restarting the timer moves the automatic clear to one hour after the latest
                    // update.
                    releaseNotifyAppUpdateCheckTimer();
                    prepareNotifyAppUpdateCheckTimer();
                }
            }
        }
    }

    /**
     * Receives every AlarmTriggerSource posted on the bus but acts only on the two ids armed here;
     * any other id is ignored. The daily sync passes UseNetwork false, overriding the task's
     * default of true.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInexactSchedulerTrigger(AlarmTriggerSource source_) {
        if (source_.getSchedulerID() == 1003) {
            ParamMap paramMap = new ParamMap(InstalledAppManager.class);
            paramMap.put(ParamKey.UseNetwork, false);
            mTasks.get("APP_UPDATE_INSTALLED_PACKAGE_INFO").start(paramMap);
        } else if (source_.getSchedulerID() == 1006) {
            clearUpdatePackageInstalledList();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTrigger(final PackageRemovedMonitor receiver_) {
        Intent lastIntent = receiver_.getLastIntent();
        //업데이트로 인한 제거는 무시한다
        boolean replacing_ = lastIntent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
        if (!replacing_) {
            String packageName_ = getPackageName(lastIntent);
            if (packageName_ != null && !packageName_.isEmpty()) {
                ParamMap paramMap = new ParamMap(InstalledAppManager.class);
                paramMap.put(ParamKey.PackageName, packageName_);
                mTasks.get("APP_UPDATE_UNINSTALLED_PACKAGE_INFO").start(paramMap);
            }
        }
    }

    public void refreshUninstallWhiteList() {
        AppManager.INSTANCE.refershUninstallWhiteList(mContext);
    }

    /**
     * Called from AppCrawlingTask; does nothing until ReadinessChecker reports ready.
     */
    public void requestAppCrawling() {
        if (ReadinessChecker.readyToUse()) {
            AppCrawler.INSTANCE.requestCrawling(mContext);
        }
    }

    /**
     * Runs the first full package import and a white/black list refresh once. The flag is cleared
     * only after both calls return, so an exception in either leaves it set and the work is
     * retried on the next run.
     */
    public void requestFirstSyncInstalledPackage() {
        AppPrefs appPrefs_ = AppPrefs.INSTANCE;
        if (appPrefs_.isFirstInitialize()) {
            AppManager.INSTANCE.getAppManagementDataUpdater().requestInitInstalledPackageInfo();
            requestUpdateWhiteAndBlackListInfo();
            appPrefs_.setFirstInitialize(false);
        }
    }

    /**
     * Queues InstalledNotifyTask; null or empty names are ignored.
     */
    public void requestInstalledNotification(String packageName_, boolean isReplacing_) {
        if (packageName_ != null && !packageName_.isEmpty()) {
            ParamMap paramMap_ = new ParamMap(InstalledAppManager.class);
            paramMap_.put(ParamKey.PackageName, packageName_);
            paramMap_.put(ParamKey.AppIsReplacing, isReplacing_);
            mTasks.get("APP_INSTALLED_NOTIFY").start(paramMap_);
        }
    }

    /**
     * Shared by the daily alarm and SyncInstalledPackageTask; both steps are skipped while
     * readiness is not met.
     */
    public void requestSyncInstalledPackage(boolean useNetwork_) {
        if (ReadinessChecker.readyToUse()) {
            AppManager.INSTANCE.getAppManagementDataUpdater().syncInstalledPackage(useNetwork_);
            requestUpdateWhiteAndBlackListInfo();
        }
    }

    public void requestUnInstall(List<String> packageNameList) {
        AppManager.INSTANCE.requestUnInstall(mContext, packageNameList);
    }

    public void requestUpdateNewPackage(String packageName_) {
        if (packageName_ != null && !packageName_.isEmpty()) {
            ParamMap paramMap_ = new ParamMap(InstalledAppManager.class);
            paramMap_.put(ParamKey.PackageName, packageName_);
            mTasks.get("APP_UPDATE_NEW_PACKAGE_INFO").start(paramMap_);
        }
    }

    /**
     * Triggers the white/black list action item by handing it a synthetic OnBtnClicked event with
     * an empty parameter map.
     */
    public void requestUpdateWhiteAndBlackListInfo() {
        Event event_ = new Event(app.event.EventType.OnBtnClicked, new ParamMap(InstalledAppManager.class));
        SenderItemType.VirusWhiteBlack.getItem().startAction(event_);
    }

    public void setInstalledAppInfoIsBlack(String packageName_) {
        setInstalledAppInfoIsBlack(Collections.singletonList(packageName_));
    }

    public void setInstalledAppInfoIsWhite(String packageName_) {
        setInstalledAppInfoIsWhite(Collections.singletonList(packageName_));
    }

    public void updateIsBlack(List<String> packageNameList) {
        AppManager.INSTANCE.getAppManagementDataUpdater().updateIsBlack(packageNameList);
    }

    public void updateIsWhite(List<String> packageNameList) {
        AppManager.INSTANCE.getAppManagementDataUpdater().updateIsWhite(packageNameList);
    }

    public void updateLanguageChanged() {
        AppManager.INSTANCE.getAppManagementDataUpdater().updateLanguageChanged();
    }

    /**
     * The change event is posted only after the data updater returns, so it follows the write.
     */
    public void updateNewPackage(String packageName_) {
        AppManager.INSTANCE.getAppManagementDataUpdater().updateNewPackage(packageName_);
        notifyAppManagementInfoChanged();
    }

    public void updateUninstalledPackage(String packageName_) {
        AppManager.INSTANCE.getAppManagementDataUpdater().updateUninstalledPackage(packageName_);
        notifyAppManagementInfoChanged();
    }

    public void updateUserScoreInfo(List<String> packageList_) {
        AppManager.INSTANCE.getAppManagementDataUpdater().updateUserScoreInfo(packageList_);
    }

    public List<InstalledAppInfo> getInstalledAppInfoList(List<SQLOperator> whereList_, IProperty property_, boolean desc_) {
        return AppInfoQueries.getInstalledAppInfoList(whereList_, property_, desc_);
    }

    /**
     * Null is ignored, but an empty list still starts the black-list task.
     */
    public void setInstalledAppInfoIsBlack(List<String> packageList_) {
        if (packageList_ == null) {
            return;
        }
        ParamMap paramMap_ = new ParamMap(InstalledAppManager.class);
        paramMap_.put(ParamKey.PackageNameArrayList, packageList_);
        mTasks.get("APP_UPDATE_BLACK_LIST_PACKAGE").start(paramMap_);
    }

    public void setInstalledAppInfoIsWhite(List<String> packageList_) {
        if (packageList_ == null) {
            return;
        }
        ParamMap paramMap_ = new ParamMap(InstalledAppManager.class);
        paramMap_.put(ParamKey.PackageNameArrayList, packageList_);
        mTasks.get("APP_UPDATE_WHITE_LIST_PACKAGE").start(paramMap_);
    }

    public List<InstalledAppInfo> getInstalledAppInfoList(List<SQLOperator> whereList_, IProperty property_, boolean desc_, int limit_) {
        return AppInfoQueries.getInstalledAppInfoList(whereList_, property_, desc_, limit_);
    }

    /**
     * Any locale change starts the language task with an empty parameter map.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTrigger(LocaleMonitor receiver_) {
        ParamMap paramMap_ = new ParamMap(InstalledAppManager.class);
        mTasks.get("APP_UPDATE_LANGUAGE_CHANGED").start(paramMap_);
    }
}

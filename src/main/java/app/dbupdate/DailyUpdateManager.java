/*
 * Drives the once-a-day maintenance run. initialize() schedules a repeating alarm with ID 1001 at
 * the preferred time of day. When that trigger arrives, dailyUpdate() checks readiness, asks for
 * the security DB update and queues the other DB, configuration and whitelist downloads to
 * UpdateService. It then checks the license, sends statistics, records privacy usage and deletes
 * stored QuaneVia data past the configured number of days. Each item has its own last-run time in
 * AppSettings and is skipped until 20 hours have passed. initialize() must run before anything
 * that uses mContext.
 */
package app.dbupdate;

import android.content.Context;
import android.content.Intent;

import app.action.SenderItemType;
import app.core2.AppConfig;
import app.di3.ComponentHolder;
import app.di3.TaskRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.mireria.TaskMapProvider;
import app.license3.LicenseManager;
import app.log3.EventLog;
import app.pushhistory.db.QuaneViaDao;
import app.pushnotice.QuaneViaRepository;
import app.prefs.AppPrefs;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.prefs.QuaneViaPref;
import app.prefs.SendTimePref;
import app.security3.PackageUtils;
import app.task3.BackgroundTask;
import app.task3.HasTaskProvider;
import app.task3.Initializable;
import app.task3.TaskProvider;
import app.task3.TaskState;
import app.trigger.AlarmTriggerSource;
import app.util4.DateUtils2;
import app.util4.NetworkUtils;
import app.statistics.url.UrlCollector;
import app.core.EventBusHolder;
import app.scandb.ScanDBUrlProviderType;
import board.BoardKey;
import board.PublicBoard;
import com.dorvira.alyac.common_utils.utils.NativeKey;
import com.dorvira.alyac.database.quanevia.database.QuaneViaDatabase;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.remote_config.StatisticsPolicy;
import com.dorvira.alyac.update.update_local.UpdateService;
import event.bus.EventBuses;
import event.bus.EventTarget;
import permissions.PermissionCheckItem;
import statistics.StatisticsManager;
import safety.issue.IssueStatus;
import app.appstatistics.AppStatistics;
import app.readiness.ReadinessChecker;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 일일 DB 업데이트, 클린 대상 갱신, 출시 알림 관리 클래스
 */
public enum DailyUpdateManager implements Initializable, HasTaskProvider {
    /**
     * This is an enum singleton, so the fields below are shared by every caller.
     */
    INSTANCE;

    /**
     * The field is package-private so UpdateManagerInjector can assign it. It must be set before
     * any update method runs; only autoDeleteAlarmCok checks it for null.
     */
    Context mContext;
    /**
     * The alarm is kept so that a reschedule can release the previous one before creating another.
     */
    private AlarmTriggerSource mDailyUpdateTrigger;
    /**
     * Assigned at the end of initialize(); getTaskProvider returns null before that.
     */
    private TaskProvider mTaskProvider;

    /**
     * Does nothing if mContext is unset or the database instance is null. Otherwise it passes the
     * cutoff DateUtils2 derives from the configured day count to autoDeleteData.
     */
    private void autoDeleteAlarmCok() {
        if (mContext != null) {
            QuaneViaPref pref = QuaneViaPref.INSTANCE;
            long timeAgo = DateUtils2.getBeforeDay(pref.getAutoDeleteDays());
            QuaneViaDatabase quaneViaDatabase = QuaneViaDatabase.Companion.getInstance(mContext);
            if (quaneViaDatabase != null) {
                QuaneViaDao quaneViaDao = quaneViaDatabase.quaneViaDao();
                QuaneViaRepository quaneViaRepository = new QuaneViaRepository(quaneViaDao);
                quaneViaRepository.autoDeleteData(timeAgo);
                pref.getAutoDeleteDays();
            }
        }
    }

    /**
     * Reached from dailyUpdate through collectSuggestCardIno.
     */
    private void collectPrivacyHistory() {
        IssueStatus useStatsStatus = PermissionCheckItem.UsageStatsNotAllowed.getStatus();

        // 사용 기록 접근 권한이 없으면 수집하지 않음.
        if (useStatsStatus.equalMoreSeriousThan(IssueStatus.Warning)) {
            return;
        }
        PrivacyHistoryCollector.INSTANCE.updateLastUsed(mContext);
    }

    /**
     * This is the shared throttle for every daily step, and -1 always passes. Hours are truncated:
     * 39 h gives 39 / 20 = 1 and passes, 19 h gives 0 and fails. A lastTime in the future gives a
     * negative interval, which fails until 20 hours after that time.
     */
    private boolean isOver20Hour(long lastTime) {
        if (lastTime == -1) {
            return true;
        }
        long interval = System.currentTimeMillis() - lastTime;
        long hours = TimeUnit.MILLISECONDS.toHours(interval); //first millis to hour
        return (hours / 20) >= 1;
    }

    /**
     * The send time is stamped whenever StatisticsManager returns normally, whether or not
     * anything was actually sent.
     */
    public void collectAndSendDailyStatistics(boolean use3g) {
        AppSettings appSettings = AppSettings.INSTANCE;
        long lastTime = appSettings.getLastAppStaticSendTime();
        if (!isOver20Hour(lastTime)) {
            return;
        }

        StatisticsManager.INSTANCE.setUseDataNetwork(use3g);
        StatisticsManager.INSTANCE.collectAndSendDailyStatistics();

        appSettings.setLastAppStaticSendTime(System.currentTimeMillis());
    }

    public void collectSuggestCardIno() {
        collectPrivacyHistory();
    }

    /**
     * The security update is requested before the auto-update check because
     * startUpdateSecurityTask turns that preference into its own skip flag. The remaining five DB
     * updates run only with auto-update on, and each one still passes its own 20-hour check. use3g
     * is forwarded as EXTRA_USE_MOBILE_DATA.
     */
    public void dailyDBUpdate() {
        startUpdateSecurityTask();
        CommonPreferences pref = CommonPreferences.INSTANCE;
        if (!pref.getP_dbAutoUpdate()) {
            return;
        }
        boolean use3g = pref.getUse3g();
        updateCleanMemoryDB(use3g);
        updateCacheFileDB(use3g);
        updateZenbeToDB(use3g);
        updateAppManagementRemoveWhiteListDB(use3g);
        updateAppLockerWhiteDB(use3g);
    }

    /**
     * This is the entry point fired by alarm 1001, and nothing runs until ReadinessChecker reports
     * ready. updateConfigureXml sits outside dailyDBUpdate, so it runs even with DB auto-update
     * off.
     */
    public void dailyUpdate() {
        if (!ReadinessChecker.readyToUse()) {
            return;
        }
        dailyDBUpdate();

        CommonPreferences pref = CommonPreferences.INSTANCE;
        boolean use3g = pref.getUse3g();
        updateConfigureXml(use3g);

        // startService returns without waiting, so these steps run while the queued downloads may
        // still be in progress.
        LicenseManager.INSTANCE.checkLicenseExpire();
        collectAndSendDailyStatistics(pref.getUse3g());
        collectSuggestCardIno();
        autoDeleteAlarmCok();
    }

    /**
     * The update runs synchronously on the caller's thread. Passing a null intent is fine because
     * ForceUpdateAlertTask.update never reads it.
     */
    public void forceUpdateAlert() {
        new ForceUpdateAlertTask(mContext).update(null);
    }

    @Override
    public TaskProvider getTaskProvider() {
        return mTaskProvider;
    }

    @Override
    public void initialize() {
        // Injection comes first so mContext is set before the alarm is scheduled. Bus registration
        // also comes before scheduling, so the first trigger can be received.
        ComponentHolder.Companion.getComponent().inject(this);
        EventBusHolder.event.register(this);
        EventBuses.registerBusStop(EventTarget.toController, this);
        settingDailyInRandomTime();

        mTaskProvider = new TaskMapProvider(6);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(Event event) {
        // Both handlers read AppConfig, so they are run again whenever it changes. BACKGROUND
        // delivery keeps the synchronous force-update check off the main thread.
        if (EventType.RemoteConfigChanged == event.type) {
            forceUpdateAlert();
            updateStatisticsPolicy();
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInexactSchedulerTrigger(AlarmTriggerSource inexactSchedulerTrigger) {
        // The ID 1001 matches the one given to the alarm in settingDailyInRandomTime; other
        // scheduler triggers are ignored. POSTING mode runs dailyUpdate on whichever thread posted
        // the trigger.
        if (inexactSchedulerTrigger.getSchedulerID() == 1001) {
            dailyUpdate();
        }
    }

    /**
     * Setting the times to -1 makes isOver20Hour pass, so the next daily run treats each listed
     * item as due. The configure XML time is left as it is.
     */
    public void resetDailyUpdatePreferenceTime() {
        PublicBoard publicBoard = PublicBoard.INSTANCE;
        publicBoard.invalidate(BoardKey.LastCheckIsNewDBResult);
        publicBoard.invalidate(BoardKey.LastCheckIsNewDBTime);

        AppSettings appSettings = AppSettings.INSTANCE;
        appSettings.setLastFileCleanDBUpdateTime(-1);
        appSettings.setLastMemoryCleanDBUpdateTime(-1);
        appSettings.setLastZenbeToDBUpdateTime(-1);
        appSettings.setLastAppManageMentRemoveWhiteListDBUpdateTime(-1);
        appSettings.setLastAppStaticSendTime(-1);
        appSettings.setLastAppLockerWhiteDBUpdateTime(-1);
    }

    /**
     * 일일 업데이트의 실행 시간을 설정하는 함수입니다.
     * 설정된 시각이 오늘 지났으면 다음 날 같은 시각부터 하루 간격으로 실행됩니다.
     */
    public void settingDailyInRandomTime() {
        // checkUpdateTime is a millisecond offset from midnight; it is compared below with the
        // current time of day.
        long checkUpdateTime = CommonPreferences.INSTANCE.getP_checkUpdateTime();

        // The existing alarm is released so that repeated calls don't leave two daily triggers
        // armed.
        if (mDailyUpdateTrigger != null) {
            mDailyUpdateTrigger.release();
        }

        Calendar c = Calendar.getInstance();
        long startTime = 0;

        long nowTime = c.getTimeInMillis();
        int nowHour = c.get(Calendar.HOUR_OF_DAY);
        int nowMin = c.get(Calendar.MINUTE);
        int nowSec = c.get(Calendar.SECOND);

        long nowHourTime = TimeUnit.HOURS.toMillis(nowHour);
        long nowMinTime = TimeUnit.MINUTES.toMillis(nowMin);
        long nowSecTime = TimeUnit.SECONDS.toMillis(nowSec);

        long dayForMilits = TimeUnit.DAYS.toMillis(1);
        long interverDP = checkUpdateTime + dayForMilits;

        // Example: with a preferred offset of 3 h, a run at 01:00:00 starts 2 h from now. At
        // 05:00:00 it starts 3 h + 24 h - 5 h = 22 h from now, which is 03:00 tomorrow. nowTime
        // keeps its milliseconds while todayInitTime drops them, so the start lands up to a second
        // after the exact offset.
        long todayInitTime = nowHourTime + nowMinTime + nowSecTime;
        if (nowHourTime + nowMinTime + nowSecTime <= checkUpdateTime) {
            startTime = (checkUpdateTime - todayInitTime) + nowTime;
        } else {
            startTime = (interverDP - todayInitTime) + nowTime;
        }
        // The alarm gets the start time, a one-day repeat and scheduler ID 1001, and prepare()
        // arms it.
        mDailyUpdateTrigger = new AlarmTriggerSource(false,
                startTime, dayForMilits, 1001);

        mDailyUpdateTrigger.prepare();
    }

    public void startUpdateSecurityTask() {
        // With no connection no event is sent at all. On mobile data with use3g off, the event is
        // still sent but flagged to skip.
        NetworkUtils.NetworkType2 networkType2 = NetworkUtils.getConnectivityStatus(mContext);
        // 네트워크 체크
        if (networkType2 == NetworkUtils.NetworkType2.None) {
            return;
        }

        TaskRegistry registry = TaskRegistry.DBUpdater;

        BackgroundTask isNewDbTask = registry.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE");
        BackgroundTask updateDbTask = registry.getBackgroundTask("SECURITY_DB_UPDATE");

        // If either security task is already running, an update is in progress and no second
        // request is sent.
        if (isNewDbTask.getState() == TaskState.Running) {
            return;
        }
        if(updateDbTask.getState() == TaskState.Running) {
            return;
        }

        CommonPreferences pref = CommonPreferences.INSTANCE;
        boolean isAutoUpdateOn = pref.getP_dbAutoUpdate();

        // && binds tighter than ||, so the update is skipped when auto-update is off, or when on
        // mobile data with use3g disabled.
        boolean isSkip = !isAutoUpdateOn || networkType2 == NetworkUtils.NetworkType2.MOBILE && !pref.getUse3g(); // 3g일경우 skip 조건 설정.

        ParamMap params = new ParamMap(DailyUpdateManager.class);
        params.put(ParamKey.SecurityUpdateSkipUpdate, isSkip);
        // The server is fixed to USA here, while SecurityIsNewUpdateTask reports DEFAULT in its
        // finish event.
        params.put(ParamKey.SecurityUpdateWhichServer, ScanDBUrlProviderType.USA);

        Event event = new Event(EventType.SecurityUpdateBackground, params);

        SenderItemType.UpdateSecurityDatabase
                .getItem()
                .startAction(event);


    }

    /**
     * No key is put in this intent, because AppLockerWhiteListUpdateTask supplies its own through
     * getDataKey. The task stamps the time only after a successful update.
     */
    public void updateAppLockerWhiteDB(boolean use3g) {
        long lastUpdateTime = AppSettings.INSTANCE.getLastAppLockerWhiteDBUpdateTime();

        if (!isOver20Hour(lastUpdateTime)) {
            return;
        }

        // The task is registered under the same action string the intent carries, before the
        // service is started.
        UpdateService.addUpdateServiceMap("ACTION_UPDATE_APP_LOCKER_WHITE", new AppLockerWhiteListUpdateTask(mContext));
        Intent i = new Intent(mContext, UpdateService.class);
        i.setAction("ACTION_UPDATE_APP_LOCKER_WHITE");
        i.putExtra("EXTRA_USE_MOBILE_DATA", use3g);
        mContext.startService(i);
    }

    public void updateAppManagementRemoveWhiteListDB(boolean use3g) {
        long lastUpdateTime = AppSettings.INSTANCE.getLastAppManageMentRemoveWhiteListDBUpdateTime();

        if (!isOver20Hour(lastUpdateTime)) {
            return;
        }

        // Its own update() repeats the 20-hour check and stamps the time, which this method does
        // not do.
        AppRemoveWhiteListUpdateTask appRemoveWhiteListUpdateTask = new AppRemoveWhiteListUpdateTask(mContext);

        if (PackageUtils.isDebugMode(mContext)) {
        }

        UpdateService.addUpdateServiceMap("ACTION_UPDATE_APP_MANAGEMENT_UNINSTALL_WHITE_LIST_DB", appRemoveWhiteListUpdateTask);
        String key = NativeKey.getNativeKeyWithLenght(mContext, 0, 1, 16);

        Intent i = new Intent(mContext, UpdateService.class);
        i.setAction("ACTION_UPDATE_APP_MANAGEMENT_UNINSTALL_WHITE_LIST_DB");
        i.putExtra("EXTRA_USE_MOBILE_DATA", use3g);
        i.putExtra("EXTRA_DATA_KEY", key);
        mContext.startService(i);

    }

    public void updateCacheFileDB(boolean use3g) {
        long lastTime = AppSettings.INSTANCE.getLastFileCleanDBUpdateTime();
        // 20시간이 지나지 않았을 시 업데이트하지 않음.
        if (!isOver20Hour(lastTime)) {
            return;
        }

        FileCleanDbUpdater task = new FileCleanDbUpdater(mContext);

        if (PackageUtils.isDebugMode(mContext)) {

        }
        // The registration and the intent share one action string, and the registration comes
        // before startService.
        UpdateService.addUpdateServiceMap("ACTION_UPDATE_CACHE_FILE_DB", task);
        Intent i = new Intent(mContext, UpdateService.class);
        i.setAction("ACTION_UPDATE_CACHE_FILE_DB");
        i.putExtra("EXTRA_USE_MOBILE_DATA", use3g);
        mContext.startService(i);
    }

    public void updateCleanMemoryDB(boolean use3g) {
        long lastTime = AppSettings.INSTANCE.getLastMemoryCleanDBUpdateTime();

        if (!isOver20Hour(lastTime)) {
            return;
        }
        KillProcessDbUpdater task = new KillProcessDbUpdater(mContext);

        if (PackageUtils.isDebugMode(mContext)) {
        }
        UpdateService.addUpdateServiceMap("ACTION_UPDATE_CLEAN_MEMORY_DB", task);

        // This key travels in the intent as EXTRA_DATA_KEY, whereas DbUpdateTask subclasses read
        // theirs through getDataKey.
        String key = NativeKey.getUpdateNativeKey(mContext, 0, 1);
        Intent i = new Intent(mContext, UpdateService.class);
        i.setAction("ACTION_UPDATE_CLEAN_MEMORY_DB");
        i.putExtra("EXTRA_USE_MOBILE_DATA", use3g);
        i.putExtra("EXTRA_DATA_KEY", key);
        mContext.startService(i);
    }

    /**
     * Called from dailyUpdate outside dailyDBUpdate, so it runs even with DB auto-update off.
     */
    public void updateConfigureXml(boolean use3g) {
        long lastTime = AppSettings.INSTANCE.getConfigureXmlUpdadteTime();
        if (!isOver20Hour(lastTime)) {
            return;
        }
        UpdateService.addUpdateServiceMap("ACTION_UPDATE_CONFIGURE_XML", new ConfigureZipUpdater(mContext));
        Intent i = new Intent(mContext, UpdateService.class);
        i.setAction("ACTION_UPDATE_CONFIGURE_XML");
        i.putExtra("EXTRA_USE_MOBILE_DATA", use3g);
        mContext.startService(i);
    }

    public void updateZenbeToDB(boolean use3g) {
        long lastTime = AppSettings.INSTANCE.getLastZenbeToDBUpdateTime();
        if (!isOver20Hour(lastTime)) {
            return;
        }

        UpdateService.addUpdateServiceMap("ACTION_UPDATE_ISSUE_STRING_DB", new ZenbeToDbUpdater(mContext));
        Intent i = new Intent(mContext, UpdateService.class);
        i.setAction("ACTION_UPDATE_ISSUE_STRING_DB");
        i.putExtra("EXTRA_USE_MOBILE_DATA", use3g);
        mContext.startService(i);
    }

    /**
     * If parsing gives null, every enable flag stays as it was.
     */
    public void updateStatisticsPolicy() {
        String statisticsPolicyString = AppConfig.INSTANCE.getStatisticsPolicy();
        StatisticsPolicy statisticsPolicy = StatisticsPolicy.parsePolicy(statisticsPolicyString);
        if (statisticsPolicy != null) {
            SendTimePref.INSTANCE.setEnable(statisticsPolicy.getStatisticsEnable());
            UrlCollector.INSTANCE.setEnable(statisticsPolicy.getUrlStatisticsEnable());

            AppStatistics appStatistics = AppStatistics.INSTANCE;
            AppPrefs appPrefs = AppPrefs.INSTANCE;
            boolean enable = statisticsPolicy.getAppStatisticsEnable();
            // App statistics need both the remote flag and the user's collection consent. For
            // example, remote on with consent off leaves them disabled.
            appStatistics.setEnable(enable && appPrefs.isAppInfoCollectAgree());

            EventLog eventLog = EventLog.INSTANCE;
            eventLog.setEnable(statisticsPolicy.getEventLogEnable());
            eventLog.setIgnoreEventNames(statisticsPolicy.getIgnoreEventNames());
        }
    }


}

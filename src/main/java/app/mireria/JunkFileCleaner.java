/*
 * Singleton that sets up junk-file scanning. initialize injects the context, scanner and group
 * lists, registers four tasks under string keys that all share the one scanner, subscribes to the
 * event bus, and arms the hourly refresh trigger and the weekly alarm. An hourly refresh tick
 * starts the refresh scan only when the app is ready, no activity is on top, and neither the full
 * scan nor the refresh scan is running; screen on and off start and stop those ticks. The weekly
 * alarm raises a storage warning once usage reaches the configured level. initialize has to run
 * before any event arrives, because the trigger fields and the task provider stay null until then.
 */
package app.mireria;

import android.content.Context;

import app.core.EventBusHolder;

import app.cache.PackageCacheInfo;
import app.cleanup.JunkGroup;
import app.di3.ComponentHolder;
import app.di3.TaskRegistry;
import app.event.ParamKey;
import app.event.ParamMap;
import app.notification2.ForegroundNotificationManager;
import app.notification2.NoOpNotificationCallback;
import app.notification3.PromotedIssueNotifier;
import app.prefs.CommonPreferences;
import app.prefs.StorageCleanPrefs;
import app.prefs.StorageLevel;
import app.scan3.EventType;
import app.scan4.JunkScanner;
import app.task3.CoroutineTask;
import app.task3.HasTaskProvider;
import app.task3.Initializable;
import app.task3.TaskProvider;
import app.trigger.AlarmTriggerSource;
import app.trigger.ScreenTrigger;
import app.util4.StorageUtils;
import board.BoardKey;
import board.PublicBoard;
import junk.scan.JunkScanTask;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import app.readiness.ReadinessChecker;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public enum JunkFileCleaner implements Initializable, HasTaskProvider {
    INSTANCE;

    /**
     * Set by JunkFileCleanerMembersInjector when initialize injects; null before that.
     */
    Context mContext;
    /**
     * Handed to the full scan, clear and device-optimize tasks; mDefaultCheckCleanGroups also goes
     * to the refresh scan.
     */
    List<Class<? extends JunkGroup>> mSafeCleanGroups;
    List<Class<? extends JunkGroup>> mDefaultCheckCleanGroups;

    /**
     * 1시간에 한번 캐시정보 업데이트
     */
    private RefreshJunkFileSizeTrigger mRefreshJunkFileSizeTrigger;

    /**
     * 일주일에 한번 알람
     */
    private AlarmTriggerSource mWeeklySchedulerTrigger;

    private TaskProvider mTaskProvider;

    JunkScanner mScanner;

    /**
     * Returns the next weekly firing as epoch milliseconds. A week position is encoded as
     * DAY_OF_WEEK days plus hours plus minutes, all in milliseconds, with seconds dropped.
     * Example: stored Thursday 10:00 (5d10h) and now Saturday 09:00 (7d9h); now is later, so the
     * result is now + 7d + 5d10h - 7d9h = now + 5d1h, which lands on the next Thursday 10:00.
     */
    private long getFileRecommendTriggerTime() {
        StorageCleanPrefs storageCleanPrefs = StorageCleanPrefs.INSTANCE;
        long llTriggerTime = storageCleanPrefs.getCheckRecommendTime();
        // -1 marks an unset preference. The first run takes the current time three days ahead and
        // persists it, so later runs reuse the same weekly slot.
        if(llTriggerTime == -1L) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_WEEK, 3);
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            long totalTriggerBase = TimeUnit.DAYS.toMillis(dayOfWeek) + TimeUnit.HOURS.toMillis(hour) +
                    TimeUnit.MINUTES.toMillis(minute);
            llTriggerTime = totalTriggerBase;
            storageCleanPrefs.setCheckRecommendTime(totalTriggerBase);
        }

        Calendar cal = Calendar.getInstance();
        long llNow = cal.getTimeInMillis();
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);

        long llTodayOrigin = TimeUnit.DAYS.toMillis(dayOfWeek) + TimeUnit.HOURS.toMillis(hour) +
                TimeUnit.MINUTES.toMillis(minute);

        long llDelay;
        // When the current week position equals the stored one, the else branch returns the
        // current time itself.
        if(llTodayOrigin > llTriggerTime) {
            llDelay = TimeUnit.DAYS.toMillis(7);
            llDelay = llDelay + llTriggerTime - llTodayOrigin + llNow;
        } else {
            llDelay = llTriggerTime - llTodayOrigin + llNow;
        }

        return llDelay;
    }

    private void initRefreshJunkFileSizeTrigger() {
        mRefreshJunkFileSizeTrigger = RefreshJunkFileSizeTrigger.getInstance();
        // Ticks start here only if the screen is already on; onScreenOnOff handles later changes.
        if(ScreenTrigger.getInstance().isScreenOn())
            mRefreshJunkFileSizeTrigger.prepare();
    }

    @Override
    public TaskProvider getTaskProvider() {
        return mTaskProvider;
    }

    /**
     * 정크 파일을 스캔하고 청소하는 관리자 초기화
     */
    @Override
    public void initialize() {
        ComponentHolder.Companion.getComponent().inject(this);
        // This constructor does not store the boolean; the task map is assigned right after.
        TaskMapProvider taskProvider = new TaskMapProvider(0, false);
        HashMap<Object, Object> tasks = new HashMap<>();
        taskProvider.tasks = tasks;
        tasks.put("JUNK_FILE_CLEANER_FULL_SCAN", new MireRiaTask(mScanner, mSafeCleanGroups, mDefaultCheckCleanGroups));
        tasks.put("JUNK_FILE_CLEANER_REFRESH_SCAN", new RefreshJunkFileScanTask(mScanner, mDefaultCheckCleanGroups));
        tasks.put("JUNK_FILE_CLEANER_CLEAR", new JunkFileCleanerClearTask(mScanner, mSafeCleanGroups, mDefaultCheckCleanGroups));
        tasks.put("DEVICE_OPTIMIZE", new JunkScanTask(mScanner, mSafeCleanGroups, mDefaultCheckCleanGroups));
        mTaskProvider = taskProvider;

        EventBusHolder.event.register(this);
        initRefreshJunkFileSizeTrigger();
        settingWeeklySchedulerTrigger();

        ForegroundNotificationManager.INSTANCE.registerCallbacks(new NoOpNotificationCallback(
                EventType.FILE_CLEANING_PROGRESS, true));
    }

    @Subscribe
    public void onRefreshJunkFileSize(RefreshJunkFileSizeTrigger refreshJunkFileSizeTrigger) {
        // Skips the refresh while the app is not ready or an activity is on top. It never starts
        // alongside a running full scan or a second copy of itself.
        if(ReadinessChecker.readyToUse() && !PublicBoard.INSTANCE.read(BoardKey.IsActivityOnTop, false)) {
            CoroutineTask fullScanTask = TaskRegistry.FileCleaning.getCoroutineTask("JUNK_FILE_CLEANER_FULL_SCAN");
            if (!fullScanTask.isRunning()) {
                CoroutineTask fileCleanScanTask = TaskRegistry.FileCleaning.getCoroutineTask("JUNK_FILE_CLEANER_REFRESH_SCAN");
                if (!fileCleanScanTask.isRunning())
                    fileCleanScanTask.start(null);
            }
        }
    }

    /**
     * screen on/off에 대한 이벤트 처리;
     * 화면이 리면 한시간간격으로 정크파일크기가 업데이트된다.
     */
    @Subscribe
    public void onScreenOnOff(ScreenTrigger screenTrigger) {
        if(screenTrigger.isScreenOn())
            mRefreshJunkFileSizeTrigger.prepare();
        else
            mRefreshJunkFileSizeTrigger.release();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWeeklySchedulerTrigger(AlarmTriggerSource alarmTrigger) {
        // 1002 is the id given to the alarm in settingWeeklySchedulerTrigger; alarms from other
        // sources on the bus are ignored.
        if(alarmTrigger.getSchedulerID() == 1002) {
            if(ReadinessChecker.readyToUse()) {
                boolean showRecommendStorageNotEnough = CommonPreferences.INSTANCE.getShowRecommendStorageNotEnough();

                if (showRecommendStorageNotEnough) {
                    StorageCleanPrefs usingPercentStorage = StorageCleanPrefs.INSTANCE;
                    int storageLevelIndex = usingPercentStorage.getUsingPercentStorageEnumIndex();
                    // The stored index must lie within StorageLevel.values(), or this line throws.
                    StorageLevel storageLevel = StorageLevel.values()[storageLevelIndex];
                    int usingPercent = StorageUtils.getUsingPercent(mContext);
                    // Example: with a level of 80 percent and 85 percent in use, the notification
                    // is posted with 85 as its parameter.
                    if (usingPercent >= storageLevel.getPercent()) {
                        ParamMap param = new ParamMap(JunkFileCleaner.class);
                        param.put(ParamKey.NotifyUsingStorageAlarmPercent, usingPercent);

                        PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.USING_STORAGE_ALARM, param);
                    }
                }
            }
        }
    }

    public PackageCacheInfo searchAppDirectories(File targetFile, String whiteList) {
        return mScanner.searchAppDirectories(targetFile, whiteList);
    }

    public void settingWeeklySchedulerTrigger() {
        // Releasing the old alarm first keeps repeated calls from leaving two weekly alarms armed.
        if (mWeeklySchedulerTrigger != null) {
            mWeeklySchedulerTrigger.release();
        }

        long periodInterval = TimeUnit.DAYS.toMillis(7);
        long triggerDelay = getFileRecommendTriggerTime();

        // The first firing is the absolute time from getFileRecommendTriggerTime, with a seven-day
        // period after that.
        mWeeklySchedulerTrigger = new AlarmTriggerSource(false, triggerDelay, periodInterval,
                1002);

        mWeeklySchedulerTrigger.prepare();
    }
}

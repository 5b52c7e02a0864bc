package app.battery4;

import android.content.Context;

import app.battery.setting.BatterySetting;
import app.di3.ComponentHolder;
import app.core.EventBusHolder;
import app.management.task.TaskMapProvider;
import app.modes.ChargingPowerMode;
import app.modes.ContextAwareModule;
import app.modes.ModeManager;
import app.modes.SavingModeSettingsScreen;
import app.modes.SettingMode;
import app.modes.SleepModeSettingsScreen;
import app.notification2.ForegroundNotificationManager;
import app.safety.CleanupItem;
import app.task3.HasTaskProvider;
import app.task3.Initializable;
import app.task3.Startable;
import app.task3.TaskProvider;
import app.trigger.AlarmTriggerSource;
import app.trigger.BatteryMonitor;
import app.trigger.PackageRemovedMonitor;
import app.trigger.PowerMonitor;
import app.util4.MathUtils;
import appusage.battery.AppUsageItem;
import appusage.battery.BatteryUsageManager;
import appusage.battery.CancelCheck;
import appusage.battery.RefreshProgressListener;
import battery2.BatteryManagerService;
import battery2.BatteryRemainTimeManager;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import display.correction.PreviewCorrector;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Process-wide singleton. initialize() must run before any other method, since it injects mContext
 * and fills mTasks, the trigger and the permit.
 */
public enum BatteryFeatureManager implements Initializable, HasTaskProvider {
    INSTANCE;

    public final static long REFRESH_TIME_INIT = -1;

    Context mContext;
    private Map<String, Startable> mTasks;
    private TaskProvider mTaskProvider;

    /**
     * Minimum gap between two list refreshes. A reset to REFRESH_TIME_INIT lets the next call skip
     * it.
     */
    private final long USING_APP_LIST_REFRESH_PERIOD = TimeUnit.MINUTES.toMillis(10);
    private long mLastRefreshBatteryUsingAppListTime = REFRESH_TIME_INIT;
    private Permit mBatteryUsingAppCountPermit;
    private boolean mIsFinishedRefreshBatteryUsingAppList = true;

    private InternalGfpSdk mMonitorableHelper;

    private AlarmTriggerSource mInexactSchedulerTrigger;

    // Gives the task provider access to the task map.
    public static Map getTasks(BatteryFeatureManager manager) {
        return manager.mTasks;
    }

    /**
     * Picks a random time of day between 10:00 and 23:00 and returns its next occurrence as epoch
     * millis. Example: at 14:00 with a pick of 12:00 the result is now + 24h - 2h, tomorrow at
     * 12:00.
     */
    private long getUsingAppListUpdateTriggerTime() {

        // 10~23 시 사이 임의 시간 선정
        int minTriggerTime = 10 * 60 * 60 * 1000;
        // 23h is 82,800,000 ms, which still fits in an int.
        int maxTriggerTime = 23 * 60 * 60 * 1000;

        long randTimeZone = MathUtils.getRandInt(minTriggerTime, maxTriggerTime);


        Calendar current = Calendar.getInstance();
        int h = current.get(Calendar.HOUR_OF_DAY);
        int m = current.get(Calendar.MINUTE);
        int s = current.get(Calendar.SECOND);

        // second resolution.
        long nowTimeInMSec = TimeUnit.HOURS.toMillis(h) + TimeUnit.MINUTES.toMillis(m) + TimeUnit.SECONDS.toMillis(s);

        // Milliseconds of the current second are dropped, so the result can land up to a second
        // before the picked time.
        if (nowTimeInMSec <= randTimeZone) {
            return randTimeZone - nowTimeInMSec + current.getTimeInMillis();
        } else {
            return current.getTimeInMillis() + TimeUnit.DAYS.toMillis(1) + randTimeZone - nowTimeInMSec;
        }
    }

    @Override
    public void initialize() {
        // Must come first: ModeManager.initialize and the prefs-driven setup below read mContext.
        ComponentHolder.Companion.getComponent().inject(this);

        // The mode manager is set up before the listeners and notifiers, because they all look up
        // the three modes through findMode.
        ModeManager.INSTANCE.initialize(mContext);
        ForegroundNotificationManager.INSTANCE.registerCallbacks(new ContextAwareModule(null), new BatteryManagerService(null));
        BatteryModeNotifyListener.INSTANCE.initialize();
        BatteryModeCallback.INSTANCE.initialize();
        BatteryModeOptionNotifier.INSTANCE.initialize();
        BatteryModeInitializer.INSTANCE.initialize();

        // The task map is filled before the event bus registration, because
        // onUsingAppListUpdateTrigger reads it.
        mTasks = new HashMap<>();
        mTasks.put("BATTERY_OPTIMIZE", new BatteryOptimizeTask());
        mTasks.put("BATTERY_REFRESH_USING_APP", new RefreshUsingAppTask());
        mTasks.put("BATTERY_SYSTEM_SETTING_OPTIMIZE", new SystemSettingOptimizeTask());
        mTasks.put("BATTERY_USING_APP_LIST_INFO", new UsingAppListInfoTask());
        mTaskProvider = new TaskMapProvider(this, 1);

        mMonitorableHelper = new InternalGfpSdk();

        // The permit must exist before any refresh or removal writes the app count.
        mBatteryUsingAppCountPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.BatteryUsingAppCount);
        EventBusHolder.event.register(this);


        // 사용 중인 앱 최신화
        mInexactSchedulerTrigger =
                new AlarmTriggerSource(false,
                        getUsingAppListUpdateTriggerTime(),
                        TimeUnit.DAYS.toMillis(1),
                        1004);
        // First run at the random time, then daily. ID 1004 is what onUsingAppListUpdateTrigger
        // matches.
        mInexactSchedulerTrigger.prepare();
    }

    @Override
    public TaskProvider getTaskProvider() {
        return mTaskProvider;
    }

    /**
     * Refreshes only when the battery permission status is below Warning and the last refresh is
     * unset or at least 10 minutes old. Returns true only when the refresh was recorded.
     */
    public boolean refreshBatteryUsingAppList(RefreshProgressListener refreshProgressListener, CancelCheck cancelCheck) {

        long currentTime = System.currentTimeMillis();

        if (!PermissionCheckItem.BatteryPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)
                && (mLastRefreshBatteryUsingAppListTime <= REFRESH_TIME_INIT
                || currentTime - mLastRefreshBatteryUsingAppListTime >= USING_APP_LIST_REFRESH_PERIOD)) {

            mIsFinishedRefreshBatteryUsingAppList = false;
            // Marks the published count stale while the list is rebuilt.
            PublicBoard.INSTANCE.invalidate(BoardKey.BatteryUsingAppCount);

            BatteryUsageManager.INSTANCE.refreshList(refreshProgressListener, cancelCheck);
            mIsFinishedRefreshBatteryUsingAppList = true;

            // With a null cancelCheck the list is still rebuilt, but the count and time are not
            // stored and false is returned. The next call therefore refreshes again.
            if (cancelCheck != null && !cancelCheck.isCanceled()) {
                int sections = getBatteryUsingAppList().size();
                PublicBoard.INSTANCE.write(mBatteryUsingAppCountPermit, sections);
                mLastRefreshBatteryUsingAppListTime = currentTime;
                return true;
            }
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onUsingAppListUpdateTrigger(AlarmTriggerSource alarmTriggerSource) {
        // Every AlarmTriggerSource posted on the bus arrives here. IDs other than 1004 are
        // ignored.
        switch (alarmTriggerSource.getSchedulerID()) {
            case 1004:
                mTasks.get("BATTERY_REFRESH_USING_APP").start(null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onTrigger(PackageRemovedMonitor packageRemovedMonitor) {
        // An uninstall makes the cached list outdated, so the next refresh skips the 10-minute
        // gap.
        resetRefreshBatteryUsingAppListTime();
    }

    public List<AppUsageItem> getBatteryUsingAppList() {
        return BatteryUsageManager.INSTANCE.getRunningBatteryUsingAppList();
    }

    public void resetRefreshBatteryUsingAppListTime() {
        mLastRefreshBatteryUsingAppListTime = REFRESH_TIME_INIT;
    }

    /**
     * The published count is rewritten after every removal so readers stay in step with the list.
     */
    public void removeBatteryUsingAppListItem(AppUsageItem usingAppItem) {
        BatteryUsageManager.INSTANCE.removeBatteryUsingAppListItem(usingAppItem);
        PublicBoard.INSTANCE.write(mBatteryUsingAppCountPermit, getBatteryUsingAppList().size());
    }

    /**
     * False until a refresh is recorded, and again after a package removal resets the time.
     */
    public boolean isUsingAppListReady() {
        return !(mLastRefreshBatteryUsingAppListTime == REFRESH_TIME_INIT);
    }

    public void sleepModePreferenceChanged() {
        BatteryModeOptionNotifier.INSTANCE.notifySleepModeOptionChanged();
    }

    public void chargingModePreferenceChanged() {
        BatteryModeOptionNotifier.INSTANCE.notifyChargingModeOptionChanged();
    }

    public void savingModePreferenceChanged() {
        BatteryModeOptionNotifier.INSTANCE.notifySavingModeOptionChanged();
    }

    public void toggleSavingMode() {
        toggleBatteryMode(SavingModeSettingsScreen.class);
    }

    public void toggleChargingMode() {
        toggleBatteryMode(ChargingPowerMode.class);
    }


    public void toggleSleepMode() {
        toggleBatteryMode(SleepModeSettingsScreen.class);
    }


    /**
     * Applies the target mode unless it is the one currently applied, in which case that mode is
     * restored instead.
     */
    private void toggleBatteryMode(Class<? extends SettingMode> mode) {
        ModeManager modeManager = ModeManager.INSTANCE;
        SettingMode target = modeManager.findMode(mode);

        if (modeManager.getCurrentApplied() != target) {
            modeManager.apply(target.getClass());
        } else {
            modeManager.restore(target.getClass());
        }
    }

    public boolean isCurrentAppliedMode(Class<? extends SettingMode> mode) {
        return ModeManager.INSTANCE.findMode(mode).isApplied();
    }

    public boolean isAppliedChargingMode() {
        return isCurrentAppliedMode(ChargingPowerMode.class);
    }

    public boolean isAppliedSleepMode() {
        return isCurrentAppliedMode(SleepModeSettingsScreen.class);
    }

    public boolean isAppliedSavingMode() {
        return isCurrentAppliedMode(SavingModeSettingsScreen.class);
    }


    public void restoreCurrentBatteryMode() {
        ModeManager modeManager = ModeManager.INSTANCE;

        SettingMode current = modeManager.getCurrentApplied();
        // Does nothing when no mode is applied.
        if (current != null) {
            modeManager.restore(current.getClass());
        }
    }

    public void recoveryLastAppliedMode() {
        BatteryModeRecovery recovery = new BatteryModeRecovery();
        recovery.doRecovery();
    }

    public void requestBatteryModeNotification(boolean forceShow) {

    }


    public InternalGfpSdk getMonitorableHelper() {
        return mMonitorableHelper;
    }

    public boolean isFinishedRefreshBatteryUsingAppList() {
        return mIsFinishedRefreshBatteryUsingAppList;
    }

    /**
     * Difference between the preview remaining time at the target value and at the current value,
     * both taken as absolute. Example: 300 now and 360 optimized give 60. Only BRIGHTNESS and
     * SCREEN_OFF pick a preview target; other types pass null.
     */
    public long getPreviewOptimizeTimes(BatterySettingKey groupType, int appliedValue) {

        long optimizedRemainMinute = 0;
        long prevRemainMinute = 0;
        long prevValue = groupType.getCurrentValue(mContext);
        PreviewCorrector target = null;

        if (groupType == BatterySettingKey.BRIGHTNESS) {
            target = BatteryRemainTimeManager
                    .getPreviewTarget(BatterySetting.BRIGHTNESS);
        } else if (groupType == BatterySettingKey.SCREEN_OFF) {
            target = BatteryRemainTimeManager
                    .getPreviewTarget(BatterySetting.SCREEN_OFF_TIMEOUT);
        }

        prevRemainMinute =
                BatteryRemainTimeManager.getPreviewBatteryRemainTimes(mContext, target, prevValue);

        optimizedRemainMinute =
                BatteryRemainTimeManager.getPreviewBatteryRemainTimes(mContext, target, appliedValue);

        prevRemainMinute = Math.abs(prevRemainMinute);
        optimizedRemainMinute = Math.abs(optimizedRemainMinute);

        long times = optimizedRemainMinute - prevRemainMinute;
        return times;
    }


    public long getSystemSettingIncreasableTimes(BatterySettingKey groupType) {
        // The target value is truncated to int.
        int appliedValue = (int) groupType.getOptimizeTargetValue(mContext);
        return getPreviewOptimizeTimes(groupType, appliedValue);
    }

    public long getProcessCleanIncreasableTimes() {
        // Once the cleanup issue is Normal, nothing more is gained.
        if (CleanupItem.BatteryOptimized.getStatus().equals(IssueStatus.Normal)) {
            return 0;
        }

        return BatteryRemainTimeManager.getProcessCleanIncreasableTimes(mContext);
    }

    public void setSystemSettingValue(BatterySettingKey groupType, long value) {
        groupType.setValue(mContext, value);
    }

    public void toggleSystemSetting(BatterySettingKey groupType) {
        if (groupType != null) {
            groupType.toggle(mContext);
        }
    }

    public long getSystemSettingValue(BatterySettingKey groupType) {
        return groupType.getCurrentValue(mContext);
    }

    public float getBatteryTemperature() {
        return BatteryMonitor.getInstance().getCurrentBatteryTemperatureByLocale();
    }

    public long getRemainTimes() {
        // The power connection state decides whether the charging estimate is used.
        return getRemainTimes(PowerMonitor.isConnected());
    }

    public long getRemainTimes(boolean charging) {
        return BatteryRemainTimeManager.getBatteryRemainTimes(mContext, charging, true, true);
    }
}

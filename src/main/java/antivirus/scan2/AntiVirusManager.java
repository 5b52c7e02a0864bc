/*
 * Singleton that wires up the antivirus components after dependency injection and registers the
 * named background tasks that other code starts by key. It also reacts to alarms and EventBus
 * triggers. initialize must run before any other method, because it fills the injected fields and
 * builds the task provider, the reserved-scan alarm and the board permit that later methods use. A
 * daily alarm carrying request code SCAN_RESERVATION runs the reserved scan on the chosen
 * weekdays. SD card, package-removal and manual triggers recheck the records of viruses that were
 * not cleaned.
 */
package antivirus.scan2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import app.update.UpdateConfig;
import app.di3.ComponentHolder;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.feedback.DetectionReporter;
import app.mireria.TaskMapProvider;
import app.log.Logger2;
import app.model.TimeValue;
import app.notification2.ForegroundNotificationManager;
import app.notification2.NoOpNotificationCallback;
import app.notification3.PromotedIssueNotifier;
import app.notify.CollectibleChecker;
import app.prefs.CommonPreferences;
import app.prefs.ScanPreferences;
import app.safety.AntiVirusDbStatus;
import app.scan5.ScanRecordRepository;
import app.task3.HasTaskProvider;
import app.task3.Initializable;
import app.task3.TaskProvider;
import app.trigger.AlarmTriggerSource;
import app.trigger.DailyAlarmTrigger;
import app.trigger.ManualTrigger;
import app.trigger.PackageRemovedMonitor;
import app.trigger.SdCardMonitor;
import app.update.DbUpdater;
import app.virus.report.VirusLogReporter;
import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import event.bus.PageFragmentType;
import safety.issue.IssueStatus;
import com.dorvira.alyac.security.virus.AntiVirusScanner;
import task.Canceler;
import task.PauseController;
import app.readiness.ReadinessChecker;
import app.core.EventBusHolder;
import app.core.TriggerListener;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.virus_pre_install_scanner.InstallerManager;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public enum AntiVirusManager implements Initializable, HasTaskProvider, TriggerListener {
    INSTANCE;
    
    /**
     * Request code given to the reserved-scan alarm; onTrigger ignores alarms with any other code.
     */
    private static final int SCAN_RESERVATION = 2000;
    AntiVirusScanner mAntiVirusScanner;
    DbUpdater mAntiVirusUpdater;
    Context mContext;
    private InstallerManager mInstallerHelper;
    private Permit mPermit;
    private DailyAlarmTrigger mReservedScanAlarmTrigger;
    List<String> mScanEngines;
    private TaskProvider mTaskProvider;
    List<String> mWhiteBlackScanEngines;
    AntiVirusScanner mWhiteBlackScanner;
    /**
     * The same update configuration list is handed to both the VIRUS_UPDATE and
     * VIRUS_IS_NEW_UPDATE tasks.
     */
    List<UpdateConfig> scanDBUrlProvider;

    @Override // app.task3.HasTaskProvider
    public TaskProvider getTaskProvider() {
        return this.mTaskProvider;
    }

    @Override // app.task3.Initializable
    public void initialize() {
        // Injection comes first because every field used below, including the context, is null
        // until it runs.
        ComponentHolder.Companion.getComponent().inject(this);
        // Each init sits in its own try, so a failure is logged without stopping the other
        // components or the task setup that follows.
        try {
            this.mAntiVirusScanner.init(this.mScanEngines);
        } catch (Exception e) {
            Logger2.exception(e);
        }
        try {
            this.mAntiVirusUpdater.init(this.mScanEngines);
        } catch (Exception e2) {
            Logger2.exception(e2);
        }
        try {
            this.mWhiteBlackScanner.init(this.mWhiteBlackScanEngines);
        } catch (Exception e3) {
            Logger2.exception(e3);
        }
        TaskMapProvider taskMapProvider = new TaskMapProvider(7, false);
        HashMap map = new HashMap<>();
        taskMapProvider.tasks = map;
        // These keys are the names passed to getBackgroundTask; doReservedScan and
        // asyncSendVirusDetectedInfo depend on VIRUS_RESERVE_SCAN and VIRUS_SEND_DETECTED_INFO
        // being present.
        map.put("VIRUS_SCAN", new AntiVirusScanTask(this.mAntiVirusScanner));
        map.put("VIRUS_UPDATE", new AntiVirusDbUpdateTask(this.mAntiVirusUpdater, this.scanDBUrlProvider));
        map.put("VIRUS_IS_NEW_UPDATE", new AntiVirusUpdateTask(this.mAntiVirusUpdater, this.scanDBUrlProvider));
        AntiVirusExcludeTask excludeTask = new AntiVirusExcludeTask();
        excludeTask.scanner = this.mAntiVirusScanner;
        map.put("VIRUS_EXCLUDE", excludeTask);
        map.put("VIRUS_SCAN_WITH_UPDATE", new AntiVirusTaskPreparer(this.mContext));
        VirusWhiteBlackScanTask whiteBlackScanTask = new VirusWhiteBlackScanTask();
        whiteBlackScanTask.scanner = this.mWhiteBlackScanner;
        map.put("VIRUS_SCAN_WHITE_BLACK", whiteBlackScanTask);
        map.put("VIRUS_CHECK_UNCLEANED_VIRUS", new UncleanedVirusRefreshTask());
        VirusSendReportTask sendReportTask = new VirusSendReportTask();
        sendReportTask.pauser = new PauseController();
        sendReportTask.canceler = new Canceler();
        sendReportTask.context = this.mContext;
        map.put("VIRUS_SEND_REPORT", sendReportTask);
        map.put("VIRUS_SEND_DETECTED_INFO", new SendDetectedInfoTask());
        map.put("VIRUS_RESERVE_SCAN", new ReservedAntiVirusScanTask());
        this.mTaskProvider = taskMapProvider;
        // Registering here is what lets the @Subscribe methods below receive events.
        EventBusHolder.event.register(this);
        // The alarm is created with SCAN_RESERVATION as its request code and prepared before
        // loadReservedScanAlarm reschedules it from saved preferences.
        this.mReservedScanAlarmTrigger = new DailyAlarmTrigger(this, null, 2000);
        this.mReservedScanAlarmTrigger.prepare();
        loadReservedScanAlarm();
        // After this check the dex engine preference is true, whether it started false or true.
        if (!ScanPreferences.INSTANCE.getUseDexEngine()) {
            ScanPreferences.INSTANCE.setUseDexEngine(!ScanPreferences.INSTANCE.getUseDexEngine());
        }
        this.mPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.IsShowInformationAntiVirusReservedScanCard);
        this.mInstallerHelper = new InstallerManager(this.mContext);
        ForegroundNotificationManager.INSTANCE.registerCallbacks(new NoOpNotificationCallback(app.scan3.EventType.ANTIVIRUS_RESERVE_SCAN));
        DetectionReporter.INSTANCE.init((Application) this.mContext);
        VirusLogReporter.INSTANCE.init();
    }

    private void loadReservedScanAlarm() {
        // A stored day-of-week value of 0 means no reservation, so no alarm time is set; otherwise
        // the saved time is split into hour and minute and rescheduled.
        if (CommonPreferences.INSTANCE.getScanReservedDayOfWeek() != 0) {
            int scanReservedTime = CommonPreferences.INSTANCE.getScanReservedTime();
            reserveScan(TimeValue.getHour(scanReservedTime), TimeValue.getMinute(scanReservedTime));
        }
    }

    @Override // eventtrigger.TriggerListener
    public void onTrigger(EventBusHolder eventBusHolder) {
        DailyAlarmTrigger dailyAlarmTrigger;
        // Only a DailyAlarmTrigger with request code SCAN_RESERVATION is handled, and only once
        // ReadinessChecker reports ready.
        if ((eventBusHolder instanceof DailyAlarmTrigger) && (dailyAlarmTrigger = (DailyAlarmTrigger) eventBusHolder) != null && dailyAlarmTrigger.getRequestCode() == SCAN_RESERVATION && ReadinessChecker.readyToUse()) {
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(System.currentTimeMillis());
            // 7 is Calendar.DAY_OF_WEEK
            if (CommonPreferences.INSTANCE.getScanReservedDayOfWeekAsSet().contains(instance.get(7))) {
                doReservedScan();
            }
        }
    }

    public InstallerManager getInstallerHelper() {
        return this.mInstallerHelper;
    }

    public void reserveScanBindCommonForeground() {
        // Handler() with no Looper argument uses the calling thread's Looper, so the calling
        // thread must have one. The preference is read only when the runnable runs.
        new Handler().post(new ReserveScanBindRunnable(this));
    }

    public void sendVirusDetectedInfo() {
        if (CollectibleChecker.INSTANCE.isCollectible()) {
            VirusLogReporter.INSTANCE.asyncSend();
        }
    }

    public boolean checkUncleanedVirusItem() {
        // A Normal status means no uncleaned virus is recorded, so the records are not scanned and
        // false is returned.
        if (AntiVirusDbStatus.UncleanedVirusExist.getStatus().equals(IssueStatus.Normal)) {
            return false;
        }
        List<AntiVirusOnAccessScanDetectedItem> allUnCleanRecordData = ScanRecordRepository.INSTANCE.getAllUnCleanRecordData();
        boolean z = false;
        for (AntiVirusOnAccessScanDetectedItem antiVirusOnAccessScanDetectedItem : allUnCleanRecordData) {
            // Uses |= rather than || so that every record is still checked after one has changed;
            // z ends true if any update reported a change.
            z |= ScanRecordRepository.INSTANCE.updateCleanItemIfDeleted(this.mContext, antiVirusOnAccessScanDetectedItem);
        }
        if (z) {
            PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
        }
        return z;
    }

    /**
     * BACKGROUND delivery keeps the record scan off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onTrigger(SdCardMonitor sdCardMonitor) {
        // Rechecks only when the card is unmounted, not when it is mounted.
        if (!sdCardMonitor.isMounted()) {
            checkUncleanedVirusItem();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onTrigger(ManualTrigger manualTrigger) {
        checkUncleanedVirusItem();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onTrigger(PackageRemovedMonitor packageRemovedMonitor) {
        // Android sets REPLACING to true when a package is removed as part of an update; those
        // removals are skipped.
        if (packageRemovedMonitor.getLastIntent().getBooleanExtra("android.intent.extra.REPLACING", false)) {
            return;
        }
        checkUncleanedVirusItem();
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onInexactSchedulerTrigger(AlarmTriggerSource alarmTriggerSource) {
        // Only scheduler ID 1001 leads to the real-time detection notification; other IDs are
        // ignored.
        if (alarmTriggerSource.getSchedulerID() == 1001) {
            showRealTimeDetectionNoti();
        }
    }

    private void showRealTimeDetectionNoti() {
        // Shows the notification only when getPackInstallInfo is false and at least 20 hours have
        // passed since the stored last-show time. For example, a stored time 19 hours ago shows
        // nothing. A missing value reads as 0, so that case always passes the time check.
        if (!CommonPreferences.INSTANCE.getPackInstallInfo()) {
            long longValue = PublicBoard.INSTANCE.read(BoardKey.LastShowRealTimeDetectionNotiTime, 0L).longValue();
            if (System.currentTimeMillis() - longValue >= TimeUnit.HOURS.toMillis(20L)) {
                PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.ANTIVIRUS_REAL_TIME_DETECT);
                PublicBoard.INSTANCE.invalidate(BoardKey.LastShowRealTimeDetectionNotiTime);
            }
        }
    }

    public void setReservedScanResultCard(boolean z) {
        // Needs the mPermit set in initialize; after the write, the antivirus page is asked to
        // refresh.
        PublicBoard.INSTANCE.write(this.mPermit, z);
        EventTaxiHub.postTo(EventType.RefreshPageFragment, new ParamMap(AntiVirusManager.class), PageFragmentType.AntiVirusPageFragment);
    }

    public void setReserveScan(boolean z) {
        CommonPreferences.INSTANCE.setReserveScan(z);
    }

    public void reserveScan(int i, int i2) {
        // Requires the alarm created in initialize. The alarm fires daily at this hour and minute,
        // and exact mode is turned on after the change; onTrigger does the weekday filtering.
        this.mReservedScanAlarmTrigger.changeAlarm(new DailyAlarmTrigger.CalendarBuilder().setHourOfDay(i).setMinute(i2).build());
        this.mReservedScanAlarmTrigger.setExactMode(true);
    }

    public void doReservedScan() {
        ParamMap paramMap = new ParamMap(AntiVirusManager.class);
        // Starts the task registered as VIRUS_RESERVE_SCAN with a fresh parameter map tagged with
        // this class.
        getTaskProvider().getBackgroundTask("VIRUS_RESERVE_SCAN").start(paramMap);
    }

    public void asyncSendVirusDetectedInfo(List<AntiVirusOnAccessScanDetectedItem> list) {
        ParamMap paramMap = new ParamMap(AntiVirusManager.class);
        // SendDetectedInfoTask records each item in this list before sending; a null or empty list
        // makes it send nothing at all.
        paramMap.put(ParamKey.AntiVirusConvertDetectedModelItemList, list);
        getTaskProvider().getBackgroundTask("VIRUS_SEND_DETECTED_INFO").start(paramMap);
    }

    public void asyncSendVirusDetectedInfo() {
        // Without the list key, the task skips the per-item recording and only sends.
        ParamMap paramMap = new ParamMap(AntiVirusManager.class);
        getTaskProvider().getBackgroundTask("VIRUS_SEND_DETECTED_INFO").start(paramMap);
    }
}

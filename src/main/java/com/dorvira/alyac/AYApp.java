package com.dorvira.alyac;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Pair;

import androidx.core.app.NotificationCompat;

import com.dorvira.alyac.database.AYBigTableBase;
import com.dorvira.alyac.database.AYBigTableDB;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.AYDBPreference;
import com.dorvira.alyac.database.AYStatistics;
import com.dorvira.alyac.database.SettingsDatabase;
import com.dorvira.alyac.database.types.AYLastPackageInfo;
import com.dorvira.alyac.database.types.AYPackBlackList;
import com.dorvira.alyac.database.types.AYPackSecurityScoreItem;
import com.dorvira.alyac.database.types.AYPackWhiteList;
import com.dorvira.alyac.engine.scan.AYPatternEngineProvider;
import com.dorvira.alyac.engine.scan.AYPatternInfo;
import com.dorvira.alyac.engine.sms.AYSelvezaService;
import com.dorvira.alyac.gcm.EmergencyNotice;
import com.dorvira.alyac.satelite.AYXmlParser;
import com.dorvira.alyac.task.AYTaskCollection;
import com.dorvira.alyac.ui.AYMainTabActivity;
import com.dorvira.alyac.ui.AYNewPackDetailActivity;
import com.dorvira.alyac.ui.AYProgDetailActivity;
import com.dorvira.alyac.ui.AYInitalizeActivity;
import com.dorvira.alyac.ui.AYScanActivity;
import com.dorvira.alyac.ui.AYScanRecActivity;
import com.dorvira.alyac.ui.MainScreen;
import com.dorvira.alyac.ui.UiScreen;
import com.dorvira.alyac.ui.cleaner.process.ProcessCleanerActivity;
import com.dorvira.alyac.ui.help.AYHelpActivity;
import com.dorvira.alyac.ui.notification.shortcuts.ShortcutHolder;
import com.dorvira.alyac.ui.notification.shortcuts.ShortcutNotification;
import com.dorvira.alyac.ui.spam.AYSpamActivity;
import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.util.AYBundle;
import com.dorvira.alyac.util.AYDialogMaker;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.AYUiUtilMgr;
import com.dorvira.alyac.util.CustomMessages;
import com.dorvira.alyac.util.DialogButtonListener;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

/**
 * The application of the older screens and engines: it holds their settings, databases, task
 * queue and dialog helpers. When the running application is another class, the first
 * getInstance binds one to that application's context.
 */
public class AYApp extends Application {
    /** The application as a Context; it is always an AYApp. */
    public static Context appContext;
    /** The ongoing notification that foreground services of the older screens reuse. */
    public static Notification ongoingNotification;
    private static AYApp instance;

    public SettingsDatabase settings;
    private AYDBPreference dbPreference;
    private AYStatistics statistics;
    private AYBigTableDB bigTableDB;
    private AYTaskCollection threadCollection;
    private final AYDialogMaker dialogMaker = new AYDialogMaker();
    private final AYBundle bundle = new AYBundle();
    private final AYUiUtilMgr uiUtilMgr = new AYUiUtilMgr();
    private final AYPatternEngineProvider patternProvider = new AYPatternEngineProvider();
    private final ActivityClasses activityClasses = new ActivityClasses();
    private final DialogManager dialogManager = new DialogManager();
    private final EmergencyNotice emergencyNotice = new EmergencyNotice();
    private final CustomMessages customMessages = new CustomMessages();
    private ArrayList<AYLastPackageInfo> lastPackagesInfo = new ArrayList<>();
    private ShortcutHolder shortcutHolder;
    private ShortcutNotification shortcutNotification;
    private boolean initialized;
    private boolean receivedIntentDataProcessed;
    private int scanNotificationID = 8192;
    private int lastMainTabActivity = -1;
    private int subMenuState = -1;
    private int subMenuSubState = -1;

    public AYApp() {
        instance = this;
    }

    public static synchronized AYApp getInstance() {
        if (instance == null && MainApplication.getInstance() != null) {
            AYApp app = new AYApp();
            app.attachBaseContext(MainApplication.getInstance());
            app.initialize();
        }
        return instance;
    }

    public static AYApp getApp() {
        return getInstance();
    }

    public static Context getAppContext() {
        return appContext != null ? appContext : getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initialize();
    }

    private void initialize() {
        appContext = this;
        settings = new SettingsDatabase(this);
        threadCollection = new AYTaskCollection();
        createPreFerence();
        createBigTableDB();
        loadDatabase();
        AYTracker.init(this);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    // ---- stores

    public SettingsDatabase getSettings() {
        return settings;
    }

    public SettingsDatabase getPreferences() {
        return settings;
    }

    public SettingsDatabase getUserData() {
        return settings;
    }

    public final void createPreFerence() {
        dbPreference = new AYDBPreference(this);
        statistics = new AYStatistics(this);
    }

    public AYDBPreference getDBPreference() {
        return dbPreference;
    }

    public AYStatistics getStatistics() {
        return statistics;
    }

    public final void createBigTableDB() {
        bigTableDB = new AYBigTableDB(this);
    }

    public AYBigTableDB getBigTableDB() {
        return bigTableDB;
    }

    /** Creates the tables of the big table database. */
    public void loadDatabase() {
        bigTableDB.InitalizeTables();
    }

    public AYTaskCollection getThreadCollection() {
        return threadCollection;
    }

    public AYBundle getBundle() {
        return bundle;
    }

    public AYPatternEngineProvider getPatternProvider() {
        return patternProvider;
    }

    public String getScanAlgorithmName() {
        return "MatchingNaive";
    }

    /** Files larger than this many bytes are not pattern-scanned. */
    public int getScanFileSizeThreshold() {
        return 20 * 1024 * 1024;
    }

    /** The stored package list, read from its table when the cache is empty. */
    public ArrayList<AYLastPackageInfo> getLastPackagesInfo() {
        if (lastPackagesInfo.isEmpty()) {
            lastPackagesInfo = new AYBigTableTable.convertor<AYLastPackageInfo>()
                    .getData(bigTableDB.getTable("AYLastPackageInfo").getData());
        }
        return lastPackagesInfo;
    }

    /** Marks the stored packages from the black and white lists and saves the marks. */
    public void checkWhiteNBlackList(ArrayList<AYLastPackageInfo> packages) {
        chkBlackList(packages, true);
        chkWhiteList(packages, true);
    }

    /** Marks each package that the black list names; with save, the rows are updated too. */
    public void chkBlackList(ArrayList<AYLastPackageInfo> packages, boolean save) {
        HashSet<String> names = new HashSet<>();
        for (AYPackBlackList item : new AYBigTableTable.convertor<AYPackBlackList>()
                .getData(bigTableDB.getTable("AYPackBlackList").getData())) {
            names.add(item.getBody());
        }
        AYBigTableTable table = bigTableDB.getTable("AYLastPackageInfo");
        for (AYLastPackageInfo info : packages) {
            info.setBlack(names.contains(info.getPackageName()));
            if (save) {
                table.updateData(info);
            }
        }
    }

    /**
     * Marks each package that the white list names, by package name (type 0) or by creator
     * (type 1); with save, the rows are updated too.
     */
    public void chkWhiteList(ArrayList<AYLastPackageInfo> packages, boolean save) {
        HashSet<String> names = new HashSet<>();
        HashSet<String> creators = new HashSet<>();
        for (AYPackWhiteList item : new AYBigTableTable.convertor<AYPackWhiteList>()
                .getData(bigTableDB.getTable("AYPackWhiteList").getData())) {
            (item.getType() == 1 ? creators : names).add(item.getBody());
        }
        AYBigTableTable table = bigTableDB.getTable("AYLastPackageInfo");
        for (AYLastPackageInfo info : packages) {
            info.setWhite(names.contains(info.getPackageName())
                    || (info.getCreator() != null && creators.contains(info.getCreator())));
            if (save) {
                table.updateData(info);
            }
        }
    }

    /** Drops the cached package list so that the next scan reads it again. */
    public void relaxLastPackageList() {
        lastPackagesInfo = new ArrayList<>();
    }

    /**
     * Whether the scores from the server differ from the stored ones: a package that is new, gone
     * or scored otherwise.
     */
    public boolean isModifedLastPackageScore(AYXmlParser.xmlDataPackageSafeScore data) {
        ArrayList<AYLastPackageInfo> stored = getLastPackagesInfo();
        if (data.getData().size() != stored.size()) {
            return true;
        }
        for (AYLastPackageInfo info : stored) {
            AYXmlParser.xmlDataPackageSafeScoreItem item = data.getData().get(info.getPackageName());
            if (item == null || item.getScore() != info.getScore()) {
                return true;
            }
        }
        return false;
    }

    public String getAYDataPath() {
        File dir = getDir("aydata", Context.MODE_PRIVATE);
        return dir.getAbsolutePath();
    }

    /**
     * Applies an update from the server: the pattern list, the white, black and permission lists
     * and the list versions. Returns false
     * when there is nothing to apply.
     */
    public boolean updateDataFromServer(AYXmlParser.xmlDataUpdate data, boolean notify) {
        if (data == null) {
            return false;
        }
        if (data.getScanData() != null) {
            patternProvider.deleteAllPattern();
            for (AYXmlParser.scanPatternItem item : data.getScanData()) {
                patternProvider.setPatterns(new AYPatternInfo(item.getScore(), item.getName(), item.getData()));
            }
            dbPreference.getScanPatternVersion().setValue(data.getScanVersionCode());
        }
        replaceRows("AYPackWhiteList", data.getWhiteList());
        replaceRows("AYPackBlackList", data.getBlackList());
        replaceRows("AYPackBlackListDetail", data.getBlackDetailList());
        // Each permission group gets its index as group id, one row per permission set.
        ArrayList<AYPackSecurityScoreItem> permRows = new ArrayList<>();
        for (int group = 0; group < data.getPermData().size(); group++) {
            Pair<ArrayList<ArrayList<String>>, Double> entry = data.getPermData().get(group);
            for (ArrayList<String> perms : entry.first) {
                permRows.add(new AYPackSecurityScoreItem(entry.second, group, perms));
            }
        }
        replaceRows("AYPackSecurityScoreItem", permRows);
        dbPreference.getWhiteListVersion().setValue(data.getWhiteVersionCode());
        dbPreference.getBlackListVersion().setValue(data.getBlackVersionCode());
        dbPreference.getPermissionGroupScoreVersion().setValue(data.getPermVersionCode());
        dbPreference.getLastDBUpdatetime().setValue(System.currentTimeMillis());
        if (notify) {
            dbPreference.getNewUpdate().setValue(true);
        }
        return true;
    }

    /** Replaces the rows of a big table with the list sent by the server, when it sent one. */
    private void replaceRows(String tableName, List<? extends AYBigTableBase> rows) {
        if (rows == null || rows.isEmpty()) {
            return;
        }
        AYBigTableTable table = bigTableDB.getTable(tableName);
        table.deleteAll();
        bigTableDB.beginTransaction();
        for (AYBigTableBase row : rows) {
            table.pushDataWithBeginTransaction(row);
        }
        bigTableDB.endTransaction();
    }

    public void initUpdate() {
        settings.lastCheckTime().set(System.currentTimeMillis());
    }

    /** Called when no update was checked for too long: asks for one at the next chance. */
    public void onUpdateOverdue() {
        dbPreference.getNewUpdate().setValue(true);
    }

    // ---- application state

    public String getAppTitle() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    public int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    public String getBuildNumber() {
        return String.valueOf(getVersionCode());
    }

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getDeviceHash() {
        return sha256(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public String getMacHash() {
        return getDeviceHash();
    }

    private static String sha256(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(String.valueOf(value).getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public boolean isPrintDebug() {
        return (getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isDBTestApp() {
        return false;
    }

    public boolean isServerTestApp() {
        return false;
    }

    public boolean isDateAsKey() {
        return false;
    }

    public boolean isStatisticsOn() {
        return settings.getShowPushMessage().value;
    }

    public boolean isSetupCompleted() {
        return settings.getSetupCompleted().value;
    }

    public boolean isMyServiceRunning(String serviceName) {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (info.service.getClassName().endsWith(serviceName)) {
                return true;
            }
        }
        return false;
    }

    public boolean isWifiConnected() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isUserEnableWifiNetwork() {
        return dbPreference.getUsewifi().getValue();
    }

    public boolean isUserEnable3gNetwork() {
        return dbPreference.getUse3g().getValue();
    }

    public void setReceivedIntentDataProcessed(boolean processed) {
        receivedIntentDataProcessed = processed;
    }

    public int getLastMainTabActivity() {
        return lastMainTabActivity;
    }

    public void setLastMainTabActivity(int tab) {
        lastMainTabActivity = tab;
    }

    public int getSubMenuState() {
        return subMenuState;
    }

    public int getSubMenuSubState() {
        return subMenuSubState;
    }

    public int getScanNotificationID() {
        return scanNotificationID;
    }

    public void IncScanNotificationID() {
        scanNotificationID++;
    }

    public EmergencyNotice getEmergencyNotice() {
        return emergencyNotice;
    }

    public CustomMessages.Message getCustomMessage(int key) {
        return customMessages.get(key);
    }

    // ---- screens

    public UiScreen createMainScreen() {
        return new MainScreen();
    }

    public ActivityClasses getActivityClasses() {
        return activityClasses;
    }

    public ActivityClasses getActivityConfig() {
        return activityClasses;
    }

    public ActivityClasses getActivityProvider() {
        return activityClasses;
    }

    public ActivityClasses getActivityRouter() {
        return activityClasses;
    }

    public ActivityClasses getComponentProvider() {
        return activityClasses;
    }

    public ActivityClasses getComponents() {
        return activityClasses;
    }

    public ActivityClasses getNavigator() {
        return activityClasses;
    }

    public ActivityClasses getClassProvider() {
        return activityClasses;
    }

    public ActivityClasses getUiConfig() {
        return activityClasses;
    }

    public Intent getLaunchIntent() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        return intent != null ? intent : getMainIntent();
    }

    public Intent getMainIntent() {
        Intent intent = new Intent(this, activityClasses.getMainActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /** The tab screen that was left last, or the main screen. */
    public Intent getReturnIntent() {
        if (lastMainTabActivity < 0) {
            return getMainIntent();
        }
        Intent intent = new Intent(this, AYMainTabActivity.class);
        intent.putExtra(AYMainTabActivity.KEY_STATE, lastMainTabActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public AYUiUtilMgr getUiUtilMgr() {
        return uiUtilMgr;
    }

    public AYDialogMaker getDialogMaker() {
        return dialogMaker;
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public DialogManager getDialogHelper() {
        return dialogManager;
    }

    public DialogManager getDialogFactory() {
        return dialogManager;
    }

    // ---- notifications and alarms

    public void createOngoingNotification() {
        ongoingNotification = new NotificationCompat.Builder(this, "ongoing")
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(getAppTitle())
                .setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, getMainIntent(), PendingIntent.FLAG_IMMUTABLE))
                .build();
    }

    public void setShortcutHolder(ShortcutHolder holder) {
        shortcutHolder = holder;
    }

    public void setShortcutNotification(ShortcutNotification notification) {
        shortcutNotification = notification;
    }

    public void updateShortcutNotification(ShortcutHolder holder) {
        setShortcutHolder(holder);
        createOngoingNotification();
    }

    public void cancelSpamNotification() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(scanNotificationID + 1);
    }

    /** Registers the reserved scan alarm from the stored day and hour. */
    public void registerAlarms() {
        setAlarmReservation();
    }

    public void setAlarmReservation() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(this, AYScanActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        if (!dbPreference.getReserveScan().getValue()) {
            return;
        }
        int day = dbPreference.getReserveScanDay().getValue();
        int hour = dbPreference.getReserveScanTime().getValue();
        if (day == 0) {
            scheduleDailyAlarm(alarmManager, pendingIntent, hour);
        } else {
            scheduleWeeklyAlarm(alarmManager, pendingIntent, day - 1, hour);
        }
    }

    /** Repeats every day at the given hour. */
    public final void scheduleDailyAlarm(AlarmManager alarmManager, PendingIntent pendingIntent, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /** Repeats every week on the given day (0 is Sunday) at the given hour. */
    public final void scheduleWeeklyAlarm(AlarmManager alarmManager, PendingIntent pendingIntent, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY + day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        }
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7, pendingIntent);
    }

    // ---- events of the older screens

    /** Starts or stops the real-time inspection to match its switch. */
    public void setRealTimeSpector() {
        if (settings.getSpectorSetting().value) {
            startService(new Intent(this, AYSpectorService.class));
        } else {
            sendBroadcast(new Intent(AYSpectorService.ACTION_FINISH).setPackage(getPackageName()));
        }
    }

    public void setSpamPhone() {
        setReceiverService();
    }

    public void setSpamKeyword() {
        setReceiverService();
    }

    public void setSpamNotify() {
        setReceiverService();
    }

    /** Runs the message inspection while a spam switch is on. */
    public void setReceiverService() {
        Intent intent = new Intent(this, AYSelvezaService.class);
        if (dbPreference.getSpamPhone().getValue() || dbPreference.getSpamKeyword().getValue()) {
            startService(intent);
        } else {
            stopService(intent);
        }
    }

    public void startBootCompleteOperation() {
        registerAlarms();
        createOngoingNotification();
    }

    public void notifyAppChanged() {
        relaxLastPackageList();
        dbPreference.getNewProg().setValue(true);
    }

    public void onCleanerLaunched() {
        settings.getWidgetCleanPending().setValue(false);
    }

    public void onScanRecommendedHandled() {
        settings.getScanRecommendedMuted().set(true);
    }

    /** The activities that the older screens open. */
    public static class ActivityClasses {
        public Class<? extends Activity> getMainActivityClass() {
            return MainActivity.class;
        }

        public Class<? extends Activity> getMainActivity() {
            return MainActivity.class;
        }

        /** The first-run screen, opened before setup is complete. */
        public Class<? extends Activity> getIntroActivity() {
            return AYInitalizeActivity.class;
        }

        public Class<? extends Activity> getTabActivityClass() {
            return AYMainTabActivity.class;
        }

        public Class<? extends Activity> getAppDetailActivityClass() {
            return AYProgDetailActivity.class;
        }

        public Class<? extends Activity> getPackDetailActivity() {
            return AYNewPackDetailActivity.class;
        }

        public Class<? extends Activity> getScanActivity() {
            return AYScanActivity.class;
        }

        public Class<? extends Activity> getRecommendActivityClass() {
            return AYScanRecActivity.class;
        }

        public Class<? extends Activity> getSelvezaActivity() {
            return AYSpamActivity.class;
        }

        public Class<? extends Activity> getProcessCleanActivity() {
            return ProcessCleanerActivity.class;
        }

        public Class<? extends Activity> getHelpActivityClass() {
            return AYHelpActivity.class;
        }

        public Class<? extends Activity> getSettingsActivityClass() {
            return com.dorvira.alyac.ui.AYSettingActivity.class;
        }
    }

    /**
     * Shows the dialogs of the older screens and hands each button press to the listener of the
     * dialog, with the marker it was shown with.
     */
    public static class DialogManager implements android.content.DialogInterface.OnClickListener {
        private final java.util.Map<android.content.DialogInterface, android.util.Pair<DialogButtonListener, Integer>> listeners =
                new java.util.HashMap<>();

        public android.app.AlertDialog show(android.app.AlertDialog.Builder builder, DialogButtonListener listener, int marker) {
            android.app.AlertDialog dialog = builder.create();
            listeners.put(dialog, new android.util.Pair<>(listener, marker));
            dialog.setOnDismissListener(d -> listeners.remove(d));
            dialog.show();
            return dialog;
        }

        public android.app.AlertDialog showConfirmDialog(String title, String body, DialogButtonListener listener, Activity activity, int marker) {
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(body)
                    .setPositiveButton(android.R.string.ok, this)
                    .setNegativeButton(android.R.string.cancel, this);
            return show(builder, listener, marker);
        }

        /** An error dialog whose button is handed to the given listener. */
        public android.app.AlertDialog create(Activity activity, android.content.DialogInterface.OnClickListener listener) {
            return new android.app.AlertDialog.Builder(activity)
                    .setMessage(activity.getString(android.R.string.dialog_alert_title))
                    .setPositiveButton(android.R.string.ok, listener)
                    .setCancelable(false)
                    .create();
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            android.util.Pair<DialogButtonListener, Integer> entry = listeners.get(dialog);
            if (entry != null) {
                entry.first.onButtonClick(entry.second, which);
            }
        }
    }
}

package com.dorvira.alyac.ui.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.AYOptimizationService;

import java.util.Calendar;

import app.util4.PermissionUtils;
import intents.ActionType;

/**
 * Shared work of the older status widgets (Widget*Type): their periodic updates, the figures they
 * show (kept in the "ALYacWidget" preferences and in the settings), and the jobs their buttons
 * start. The widget classes were written at different times and call the same work under several
 * names; each such name below hands over to the one method that does it.
 */
public final class WidgetHelper {
    private static final String PREFS = "ALYacWidget";
    private static final String ACTION_PREFIX = "com.dorvira.alyac.ui.premium.AYCompositeWidget.";
    /** Every 15 minutes the widgets ask for fresh figures while they are updating. */
    private static final long UPDATE_INTERVAL_MILLIS = 15 * 60 * 1000L;

    private static final Class<?>[] WIDGET_CLASSES = {
            Widget1LineType.class, Widget2LineType.class, Widget2x1Type.class, Widget3x1Type.class,
            Widget4x1Type.class, Widget4x2Type.class, Widget5x1Type.class, Widget5x2Type.class};

    private WidgetHelper() {
    }

    // ---- whether a touch may start a job ----

    /** Buttons work once the app has loaded its settings. */
    public static boolean isServiceReady(Context context) {
        AYApp app = AYApp.getInstance();
        return app != null && app.isInitialized() && app.getSettings() != null;
    }

    public static boolean isReady(Context context) {
        return isServiceReady(context);
    }

    public static boolean isAvailable(Context context) {
        return isServiceReady(context);
    }

    public static boolean isActionAllowed(Context context) {
        return isServiceReady(context);
    }

    public static boolean isClickAllowed(Context context) {
        return isServiceReady(context);
    }

    public static boolean isActionEnabled(Context context) {
        return isServiceReady(context);
    }

    /** The battery modes change system settings, so they need the write-settings permission. */
    public static boolean canChangeBatteryMode(Context context) {
        return PermissionUtils.canWriteSettings(context);
    }

    public static boolean isModeAvailable(Context context) {
        return canChangeBatteryMode(context);
    }

    // ---- periodic updates of one widget class ----

    private static PendingIntent updatePendingIntent(Context context, Class<?> widgetClass) {
        Intent intent = new Intent("ACTION_INFORMATION_UPDATE").setClass(context, widgetClass);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, widgetClass.getName().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Asks for fresh figures now and then every UPDATE_INTERVAL_MILLIS, without waking the device. */
    public static void refreshWidgets(Context context, Class<?> widgetClass) {
        PendingIntent update = updatePendingIntent(context, widgetClass);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(update);
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + UPDATE_INTERVAL_MILLIS,
                UPDATE_INTERVAL_MILLIS, update);
        try {
            update.send();
        } catch (PendingIntent.CanceledException ignored) {
            // the next alarm asks again
        }
    }

    public static void startUpdate(Context context, Class<?> widgetClass) {
        refreshWidgets(context, widgetClass);
    }

    public static void startUpdates(Context context, Class<?> widgetClass) {
        refreshWidgets(context, widgetClass);
    }

    public static void startWidgetUpdate(Context context, Class<?> widgetClass) {
        refreshWidgets(context, widgetClass);
    }

    public static void scheduleUpdate(Context context, Class<?> widgetClass) {
        refreshWidgets(context, widgetClass);
    }

    public static void enableWidget(Context context, Class<?> widgetClass) {
        refreshWidgets(context, widgetClass);
    }

    /** Ends the periodic updates of that widget class. */
    public static void stopWidgets(Context context, Class<?> widgetClass) {
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(updatePendingIntent(context, widgetClass));
    }

    public static void stopUpdate(Context context, Class<?> widgetClass) {
        stopWidgets(context, widgetClass);
    }

    public static void stopUpdates(Context context, Class<?> widgetClass) {
        stopWidgets(context, widgetClass);
    }

    public static void stopWidgetUpdate(Context context, Class<?> widgetClass) {
        stopWidgets(context, widgetClass);
    }

    public static void cancelUpdate(Context context, Class<?> widgetClass) {
        stopWidgets(context, widgetClass);
    }

    public static void disableWidget(Context context, Class<?> widgetClass) {
        stopWidgets(context, widgetClass);
    }

    /** Has every placed status widget draw itself again. */
    public static void updateWidgets(Context context) {
        for (Class<?> widgetClass : WIDGET_CLASSES) {
            Intent intent = new Intent("ACTION_REINITIALIZE").setClass(context, widgetClass);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    // ---- the top info icon ----

    /** Opens the app's main screen. */
    public static PendingIntent getInfoPendingIntent(Context context, int appWidgetId) {
        Intent intent = new Intent(context, AYApp.getInstance().getActivityConfig().getMainActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent createInfoIntent(Context context, int appWidgetId) {
        return getInfoPendingIntent(context, appWidgetId);
    }

    public static PendingIntent createTopInfoIntent(Context context, int appWidgetId) {
        return getInfoPendingIntent(context, appWidgetId);
    }

    public static PendingIntent createInfoPendingIntent(Context context, int appWidgetId) {
        return getInfoPendingIntent(context, appWidgetId);
    }

    public static PendingIntent getTopInfoPendingIntent(Context context, int appWidgetId) {
        return getInfoPendingIntent(context, appWidgetId);
    }

    public static PendingIntent getTopIconPendingIntent(Context context, int appWidgetId) {
        return getInfoPendingIntent(context, appWidgetId);
    }

    // ---- jobs ----

    /**
     * An action of the composite widget (ACTION_GET_WIDGET_INFO, ACTION_TASK_KILL, ...) goes to
     * AYOptimizationService. ACTION_SCAN_BY_WIDGET opens the main screen on the virus scan,
     * ACTION_BATTERY_MODE_BY_WIDGET on the battery modes (through its non_activity_action_name
     * extra); any other action opens the main screen with that action.
     */
    public static void sendAction(Context context, String action) {
        if (action.startsWith(ACTION_PREFIX)) {
            Intent intent = new Intent(context, AYOptimizationService.class);
            intent.setPackage(context.getPackageName());
            intent.setAction(action);
            context.startService(intent);
            return;
        }
        Intent intent = new Intent(context, AYApp.getInstance().getActivityConfig().getMainActivity());
        intent.setAction(action);
        if ("ACTION_SCAN_BY_WIDGET".equals(action)) {
            intent.putExtra("non_activity_action_name", ActionType.ShowAntiVirusScanProgressPage.name());
        } else if ("ACTION_BATTERY_MODE_BY_WIDGET".equals(action)) {
            intent.putExtra("non_activity_action_name", ActionType.ShowBatteryModePage.name());
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    public static void broadcastAction(Context context, String action) {
        sendAction(context, action);
    }

    public static void sendWidgetBroadcast(Context context, String action) {
        sendAction(context, action);
    }

    public static void setPendingAction(Context context, String action) {
        sendAction(context, action);
    }

    public static void launchAction(Context context, String action) {
        sendAction(context, action);
    }

    public static void launchWithAction(Context context, String action) {
        sendAction(context, action);
    }

    public static void startScan(Context context, String action) {
        sendAction(context, action);
    }

    public static void sendActionByWidget(Context context, String action) {
        sendAction(context, action);
    }

    public static void requestAction(Context context, String action) {
        sendAction(context, action);
    }

    // ---- which figures the memory area shows ----

    /**
     * State 0: the memory area shows what runs now (INFO_TYPE_CURRENT); any other state: the
     * result of the last clean (INFO_TYPE_RESULT).
     */
    public static void setScanState(Context context, int state) {
        prefs(context).edit().putString("INFO_LAST_INFO_TYPE", state == 0 ? "INFO_TYPE_CURRENT" : "INFO_TYPE_RESULT").apply();
    }

    public static void resetPendingCount(Context context, int state) {
        setScanState(context, state);
    }

    public static void resetInfo(Context context, int state) {
        setScanState(context, state);
    }

    public static void setState(Context context, int state) {
        setScanState(context, state);
    }

    public static void setStatus(Context context, int state) {
        setScanState(context, state);
    }

    public static void setWidgetState(Context context, int state) {
        setScanState(context, state);
    }

    public static void setProgressState(Context context, int state) {
        setScanState(context, state);
    }

    public static void updateInfoState(Context context, int state) {
        setScanState(context, state);
    }

    /** Fresh figures are on their way: the memory area goes back to what runs now. */
    public static void requestInfoUpdate(Context context) {
        setScanState(context, 0);
    }

    public static void updateInformation(Context context) {
        requestInfoUpdate(context);
    }

    public static void requestWidgetInfo(Context context) {
        requestInfoUpdate(context);
    }

    public static void refreshInfo(Context context) {
        requestInfoUpdate(context);
    }

    public static void prepareInfoUpdate(Context context) {
        requestInfoUpdate(context);
    }

    public static void requestInfo(Context context) {
        requestInfoUpdate(context);
    }

    /**
     * Stores the figures that came with ACTION_RECEIVE_WIDGET_INFO (extras named as the
     * preference keys). Figures of a clean (INFO_KILL_TASK_COUNT, INFO_FREE_MEMORY) also become
     * the last clean result, which the memory area then shows.
     */
    public static void handleWidgetInfo(Context context, Intent intent) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (intent.hasExtra("INFO_TASK_COUNT")) {
            editor.putInt("INFO_TASK_COUNT", intent.getIntExtra("INFO_TASK_COUNT", 0));
        }
        if (intent.hasExtra("INFO_USING_MEMORY")) {
            editor.putLong("INFO_USING_MEMORY", intent.getLongExtra("INFO_USING_MEMORY", 0));
        }
        if (intent.hasExtra("INFO_KILL_TASK_COUNT") || intent.hasExtra("INFO_FREE_MEMORY")) {
            int killed = intent.getIntExtra("INFO_KILL_TASK_COUNT", 0);
            long freed = intent.getLongExtra("INFO_FREE_MEMORY", 0);
            editor.putInt("INFO_KILL_TASK_COUNT", killed).putLong("INFO_FREE_MEMORY", freed)
                    .putInt("LAST_INFO_KILL_TASK_COUNT", killed).putLong("LAST_INFO_FREE_MEMORY", freed)
                    .putString("INFO_LAST_INFO_TYPE", "INFO_TYPE_RESULT");
        }
        editor.apply();
    }

    public static void saveWidgetInfo(Context context, Intent intent) {
        handleWidgetInfo(context, intent);
    }

    public static void receiveWidgetInfo(Context context, Intent intent) {
        handleWidgetInfo(context, intent);
    }

    /**
     * Opens WidgetMemoryCleanActivity on its finished state (an intent action makes it skip the
     * clean) and forgets the last clean result, so the next touch cleans again.
     */
    public static void showLastCleanResult(Context context) {
        Intent intent = new Intent(context, WidgetMemoryCleanActivity.class);
        intent.setAction("ACTION_SHOW_CLEAN_RESULT");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        prefs(context).edit().remove("LAST_INFO_KILL_TASK_COUNT").remove("LAST_INFO_FREE_MEMORY")
                .putString("INFO_LAST_INFO_TYPE", "INFO_TYPE_CURRENT").apply();
    }

    public static void showCleanResult(Context context) {
        showLastCleanResult(context);
    }

    public static void notifyCleanResult(Context context) {
        showLastCleanResult(context);
    }

    public static void launchMemoryClean(Context context) {
        showLastCleanResult(context);
    }

    public static void clearCleanRecord(Context context) {
        showLastCleanResult(context);
    }

    public static void resetMemoryCounts(Context context) {
        showLastCleanResult(context);
    }

    public static void resetMemoryInfo(Context context) {
        showLastCleanResult(context);
    }

    // ---- scan figures ----

    /** The threats that the last scan found and that are not dealt with yet. */
    public static int getDetectedCount(Context context) {
        Integer count = AYApp.getInstance().getSettings().getUnresolvedThreatCount().value;
        return count == null ? 0 : count;
    }

    public static int getThreatCount(Context context) {
        return getDetectedCount(context);
    }

    public static int getWarningCount(Context context) {
        return getDetectedCount(context);
    }

    /** Keeps the threat count that a finished scan reports (extra EXTRA_DETECTED_COUNT). */
    public static void storeScanResult(Intent intent, Context context) {
        if (intent.hasExtra("EXTRA_DETECTED_COUNT")) {
            AYApp.getInstance().getSettings().getUnresolvedThreatCount().set(intent.getIntExtra("EXTRA_DETECTED_COUNT", 0));
        }
    }

    public static void saveScanResult(Intent intent, Context context) {
        storeScanResult(intent, context);
    }

    public static void storeWidgetInfo(Intent intent, Context context) {
        storeScanResult(intent, context);
    }

    public static void handleScanFinished(Intent intent, Context context) {
        storeScanResult(intent, context);
    }

    /** Whole calendar days from the day of time to today: 1 for yesterday. */
    public static int getElapsedDays(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        then.set(Calendar.HOUR_OF_DAY, 0);
        then.set(Calendar.MINUTE, 0);
        then.set(Calendar.SECOND, 0);
        then.set(Calendar.MILLISECOND, 0);
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((today.getTimeInMillis() - then.getTimeInMillis()) / 86400000d);
    }

    public static int daysSince(long time) {
        return getElapsedDays(time);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

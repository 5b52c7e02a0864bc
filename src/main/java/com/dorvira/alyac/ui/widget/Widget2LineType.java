/*
 * Runs a two-row home-screen widget that shows scan status and memory-cleanup info, plus three
 * battery-mode toggle buttons and a battery-mode shortcut. All drawing goes through updateWidget,
 * which picks a layout from the instance's width and the device, points each touch area at a
 * broadcast PendingIntent aimed back at this class, and fills text and icons from app settings and
 * the widget's shared preferences. Clicks and app notifications arrive in onReceive, which
 * branches on the action string. It changes state through WidgetHelper, BatteryModeManager or
 * preferences, then redraws every instance through updateAllWidgets. onEnabled and onDisabled
 * start and stop the scheduled updates that screen on and off also control.
 */
package com.dorvira.alyac.ui.widget;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.battery_optimizer.mode.BatteryModeManager;
import com.dorvira.alyac.battery_optimizer.mode.BatteryModeState;
import app.modes.ChargingPowerMode;
import app.modes.SavingModeSettingsScreen;
import app.modes.SleepModeSettingsScreen;
import com.dorvira.alyac.common_utils.android.utils.MemoryFormatter;
import com.dorvira.alyac.ui.battery.mode_notification.ModeNotificationManager;
import com.dorvira.alyac.ui.battery.mode_notification.ModeToastType;
import com.dorvira.alyac.ui.premium.widget.WidgetInfoHolder;
import com.dorvira.alyac.ui.premium.widget.WidgetInfoLoader;
import com.dorvira.alyac.ui.theme.WidgetThemeManager;
import com.dorvira.alyac.util.AppUtils;
import app.util4.DateUtils2;

public class Widget2LineType extends WidgetBatteryManagerType {
    /**
     * Names this provider so AppWidgetManager can list every placed instance of this class;
     * onReceive and updateAllWidgets both query ids through it.
     */
    private static ComponentName getComponentName(Context context) {
        return new ComponentName(context, Widget2LineType.class);
    }

    /**
     * Redraws the resized instance straight away, because updateWidget picks the small or large
     * layout from the minimum width in the options bundle. It then passes the call on to the
     * superclass.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        updateWidget(context, appWidgetManager, appWidgetId);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }


    /**
     * Runs when the last instance is removed. It stops this class's scheduled updates through
     * WidgetHelper, then broadcasts ACTION_NOTIFY_SCREEN_ON through the application instance
     * rather than the given context.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetHelper.stopUpdate(context, Widget2LineType.class);
        AYApp.getInstance().sendBroadcast(new Intent("ACTION_NOTIFY_SCREEN_ON"));
    }

    /**
     * Runs when the first instance is placed. It starts the scheduled updates that onDisabled and
     * ACTION_NOTIFY_SCREEN_OFF stop again.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        WidgetHelper.startUpdate(context, Widget2LineType.class);
    }

    /**
     * Dispatches every broadcast sent to this provider, both the clicks wired in updateWidget and
     * the app's notification actions. Each handled action changes state first and redraws
     * afterwards, so the redraw reads the new state.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName thisWidget = getComponentName(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        // With no instance placed, nothing widget-specific runs; the intent only goes to the
        // superclass.
        if (appWidgetIds == null || appWidgetIds.length == 0) {
            super.onReceive(context, intent);
            return;
        }

        // The branches compare the action with equals in order, and the first match wins. An
        // action none of them matches reaches the final else.
        String action = intent.getAction();

        // The scan click counts only when the intent carries a package, which the scan
        // PendingIntent gets from setPackage in updateWidget. isClickAllowed gates every
        // user-click branch; the notification actions further down are not gated.
        if (action.equals("ACTION_SCAN") && intent.getPackage() != null) {
            if (WidgetHelper.isClickAllowed(context)) {
                WidgetHelper.launchWithAction(context, "ACTION_SCAN_BY_WIDGET");
                // Progress state is reset to 0 before redrawing, so every instance draws with the
                // reset state.
                WidgetHelper.setProgressState(context, 0);

                updateAllWidgets(context, appWidgetManager);
                onScanClicked();
            }
        } else if (action.equals("ACTION_MEMORY_CLEAN")) {
            if (WidgetHelper.isClickAllowed(context)) {
                // Absent current values default to -1 here, so only an explicit zero in both the
                // task count and the memory use reaches the "nothing running" branch. Example:
                // taskCount 3 and usingMemory 0 take the else branch and reload the info.
                SharedPreferences pref = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);

                int taskCount = pref.getInt("INFO_TASK_COUNT", -1);
                long usingMemory = pref.getLong("INFO_USING_MEMORY", -1);
                int killedTaskCount = -1;
                long freeMemory = -1;
                // When current usage is all zero, the last clean result decides the path. If it is
                // also zero, the info is reloaded and updates are restarted; otherwise
                // WidgetHelper shows the stored result and nothing is reloaded.
                if (taskCount == 0 && usingMemory == 0) {
                    killedTaskCount = pref.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
                    freeMemory = pref.getLong("LAST_INFO_FREE_MEMORY", 0);
                    if (killedTaskCount == 0 && freeMemory == 0) {
                        WidgetInfoHolder widgetInfoHolder = new WidgetInfoHolder();
                        WidgetInfoLoader widgetInfoLoader = new WidgetInfoLoader(widgetInfoHolder);
                        // Fills a fresh holder by passing 2 to load, then calls stopUpdate before
                        // startUpdate, so this class's update scheduling is set up again through
                        // WidgetHelper.
                        widgetInfoLoader.load(context, 2);
                        WidgetHelper.stopUpdate(context, Widget2LineType.class);
                        WidgetHelper.startUpdate(context, Widget2LineType.class);
                    } else {
                        WidgetHelper.showCleanResult(context);
                    }
                } else {
                    WidgetInfoHolder widgetInfoHolder = new WidgetInfoHolder();
                    WidgetInfoLoader widgetInfoLoader = new WidgetInfoLoader(widgetInfoHolder);
                    widgetInfoLoader.load(context, 2);
                    WidgetHelper.stopUpdate(context, Widget2LineType.class);
                    WidgetHelper.startUpdate(context, Widget2LineType.class);
                }
                // This hook runs after either memory path, but only when the click was allowed.
                onMemoryCleanClicked();
            }
        } else if (action.equals("ACTION_OPTION")) {
            if (WidgetHelper.isClickAllowed(context)) {
                // Reads the instance id and layout id that updateWidget put on the option intent.
                // Either one defaults to 0 when missing, and a layout id of 0 falls through to
                // SIZE_SMALL.
                int widgetId = intent.getIntExtra("WIDGET_EACH_ID", 0);
                int layoutID = intent.getIntExtra("layoutID", 0);
                try {
                    Intent config = new Intent(context.getApplicationContext(), WidgetOptionActivity.class);
                    config.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    PendingIntent pi = PendingIntent.getActivity(context.getApplicationContext(), 2, config, PendingIntent.FLAG_UPDATE_CURRENT);
                    // Stores the id and size before sending the intent, and commit writes
                    // synchronously, so the values are saved by the time WidgetOptionActivity is
                    // started. Example: widget_large_x2_sm_g920 maps to SIZE_LARGE, and any id
                    // outside the six listed maps to SIZE_SMALL.
                    SharedPreferences.Editor editor = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).edit();
                    editor.putInt("WIDGET_EACH_ID", widgetId);
                    if (layoutID == R.layout.widget_small_x2 || layoutID == R.layout.widget_small_x2_shv_e330 || layoutID == R.layout.widget_small_x2_sm_g920)
                        editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.SIZE_SMALL);
                    else if (layoutID == R.layout.widget_large_x2 || layoutID == R.layout.widget_large_x2_shv_e330 || layoutID == R.layout.widget_large_x2_sm_g920)
                        editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.SIZE_LARGE);
                    else
                        editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.SIZE_SMALL);
                    editor.commit();
                    // send starts the activity. A CanceledException is only printed, and
                    // onOptionClicked still runs afterwards.
                    pi.send();
                } catch (PendingIntent.CanceledException ce) {
                    ce.printStackTrace();
                }
                onOptionClicked();
            }
        } else if (action.equals("ACTION_SAVE")) {
            if (WidgetHelper.isClickAllowed(context)) {
                // Each of the three mode branches toggles one mode: restore if applied, otherwise
                // apply. It shows the matching toast with the BatteryModeState read before the
                // toggle, then redraws so the icon switches to the other drawable. If
                // canChangeBatteryMode refuses, nothing toggles but the click hook still fires.
                if (WidgetHelper.canChangeBatteryMode(context)) {
                    BatteryModeState mode = BatteryModeManager.INSTANCE.getMode(SavingModeSettingsScreen.class);
                    if (mode.isApplied()) { // On
                        BatteryModeManager.INSTANCE.restore(SavingModeSettingsScreen.class);
                        ModeNotificationManager.INSTANCE.show(ModeToastType.RestoredToast, mode);
                    } else {
                        BatteryModeManager.INSTANCE.apply(SavingModeSettingsScreen.class);
                        ModeNotificationManager.INSTANCE.show(ModeToastType.AppliedToast, mode);
                    }
                    updateAllWidgets(context, appWidgetManager);
                }
                onSaveModeClicked();
            }
        } else if (action.equals("ACTION_CHARGING")) {
            if (WidgetHelper.isClickAllowed(context)) {
                if (WidgetHelper.canChangeBatteryMode(context)) {
                    // Same toggle as ACTION_SAVE, applied to ChargingPowerMode.
                    BatteryModeState mode = BatteryModeManager.INSTANCE.getMode(ChargingPowerMode.class);
                    if (mode.isApplied()) {
                        BatteryModeManager.INSTANCE.restore(ChargingPowerMode.class);
                        ModeNotificationManager.INSTANCE.show(ModeToastType.RestoredToast, mode);
                    } else {
                        BatteryModeManager.INSTANCE.apply(ChargingPowerMode.class);
                        ModeNotificationManager.INSTANCE.show(ModeToastType.AppliedToast, mode);
                    }
                    updateAllWidgets(context, appWidgetManager);
                }
                onChargingModeClicked();
            }
        } else if (action.equals("ACTION_SLEEP")) {
            if (WidgetHelper.isClickAllowed(context)) {
                if (WidgetHelper.canChangeBatteryMode(context)) {
                    // Same toggle as ACTION_SAVE, applied to SleepModeSettingsScreen.
                    BatteryModeState mode = BatteryModeManager.INSTANCE.getMode(SleepModeSettingsScreen.class);
                    if (mode.isApplied()) {
                        BatteryModeManager.INSTANCE.restore(SleepModeSettingsScreen.class);
                        ModeNotificationManager.INSTANCE.show(ModeToastType.RestoredToast, mode);
                    } else {
                        BatteryModeManager.INSTANCE.apply(SleepModeSettingsScreen.class);
                        ModeNotificationManager.INSTANCE.show(ModeToastType.AppliedToast, mode);
                    }
                    updateAllWidgets(context, appWidgetManager);
                }
                onSleepModeClicked();
            }
        } else if (action.equals("BATTERY_MODE")) {
            if (WidgetHelper.isClickAllowed(context)) {
                // This click toggles nothing; it launches the app with a widget-specific action.
                WidgetHelper.launchWithAction(context, "ACTION_BATTERY_MODE_BY_WIDGET");
                onBatteryModeClicked();
            }
        } else if (action.equals("ACTION_NOTIFY_SCREEN_ON")) {
            // Screen on and off only start or stop this class's scheduled updates; no redraw
            // happens here.
            WidgetHelper.startUpdate(context, Widget2LineType.class);
        } else if (action.equals("ACTION_NOTIFY_SCREEN_OFF")) {
            WidgetHelper.stopUpdate(context, Widget2LineType.class);
        } else if (action.equals("ACTION_NOTIFY_TIME_CHANGED")) {
            // Time and timezone changes redraw, because the scan text compares the last scan date
            // with the current time (same day, elapsed days, today's MM.dd).
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_NOTIFY_TIMEZONE_CHANGED")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_START_SCAN_TASK")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_FINISH_SCAN_TASK")) {
            // The scan result is saved from the intent before the redraw, so the redraw reads the
            // stored result.
            WidgetHelper.saveScanResult(intent, context);
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_ACTIVITY_STATE_CHANGE")) {
            // When the app reports that cleaning finished, the progress state is reset to 0 and
            // all instances are redrawn.
            if (intent.getBooleanExtra("CleanFinish", false)) {
                WidgetHelper.setProgressState(context, 0);
                updateAllWidgets(context, appWidgetManager);
            } else if (intent.getBooleanExtra("Pause", false)) {
                if (intent.getBooleanExtra("Pause", false)) {

                }
            }
        } else if (action.equals("WIDGET_ALPHA_CHANGE")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_BATTERY_MODE_CHANGE")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_INFORMATION_UPDATE")) {
            // Refreshes the stored information, then broadcasts a request for widget info.
            // ACTION_RECEIVE_WIDGET_INFO stores incoming info and then redraws.
            WidgetHelper.updateInformation(context);
            WidgetHelper.sendAction(context, "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO");
        } else if (action.equals("ACTION_RECEIVE_WIDGET_INFO")) {
            WidgetHelper.saveWidgetInfo(context, intent);
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_REINITIALIZE")) {
            // Redraws first, then starts the scheduled updates again.
            updateAllWidgets(context, appWidgetManager);
            WidgetHelper.startUpdate(context, Widget2LineType.class);
        } else {
            String message = "Action : " + action;
            // Unrecognized actions go to the superclass's onReceive, the same as when no instance
            // exists.
            super.onReceive(context, intent);

            return;
        }
    }

    /**
     * Calls super, then redraws only the ids the system passed in, whereas updateAllWidgets
     * queries every placed id itself.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int i = 0; i < appWidgetIds.length; i++) {
            int widgetId = appWidgetIds[i];
            updateWidget(context, appWidgetManager, widgetId);
        }
    }

    /**
     * Redraws every placed instance of this class one at a time. It always returns null, and no
     * shown caller uses the return value.
     */
    private static RemoteViews updateAllWidgets(Context context, AppWidgetManager appWidgetManager) {
        ComponentName thisWidget = getComponentName(context);

        // Get all ids
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);

        for (int i = 0; i < allWidgetIds.length; i++) {
            int widgetId = allWidgetIds[i];
            updateWidget(context, appWidgetManager, widgetId);
        }
        return null;
    }

    /**
     * Builds a complete RemoteViews for one instance in a fixed order: layout, click wiring, scan
     * status, memory info, alpha and theme, mode icons, then the push. Each call starts from a new
     * RemoteViews, so every value shown must be set here.
     */
    private static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews updateViews = null;
        // widgetSize starts at 2 and rises to 3, 4 or 5 by minimum-width thresholds from integer
        // resources, but only 5 picks a large layout. Example: a width at or above
        // widget_large_width but below widget_xlarge_width gives 4, which still gets the small
        // layout. Before JELLY_BEAN no options are read and the size stays 2.
        int widgetSize = 2;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);

            int width = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            if (width >= context.getResources().getInteger(R.integer.widget_xlarge_width))
                widgetSize = 5;
            else if (width >= context.getResources().getInteger(R.integer.widget_large_width))
                widgetSize = 4;
            else if (width >= context.getResources().getInteger(R.integer.widget_middle_width))
                widgetSize = 3;
        }

        // Two device checks on manufacturer and model substring pick their own layouts, and the
        // first also needs API 23 or higher. Each has a large and a small variant; the
        // ACTION_OPTION branch maps these same six ids back to sizes.
        if (Build.MANUFACTURER.equals("samsung") && Build.MODEL.contains("SM-G920") && Build.VERSION.SDK_INT >= 23) {
            if (widgetSize >= 5)
                updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_large_x2_sm_g920);
            else
                updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_small_x2_sm_g920);
        } else if (Build.MANUFACTURER.equals("samsung") && Build.MODEL.contains("SHV-E330")) {
            if (widgetSize >= 5)
                updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_large_x2_shv_e330);
            else
                updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_small_x2_shv_e330);
        } else {
            if (widgetSize >= 5)
                updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_large_x2);
            else
                updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_small_x2);
        }

        // The top info icon's PendingIntent comes from WidgetHelper, keyed by this instance's id.
        updateViews.setOnClickPendingIntent(R.id.widget_top_info_icon_section, WidgetHelper.createTopInfoIntent(context, appWidgetId));

        // Touching the scan area sends ACTION_SCAN back to this widget
        Intent scanIntent = new Intent("ACTION_SCAN", Uri.EMPTY, context.getApplicationContext(), Widget2LineType.class);
        // setPackage makes the broadcast explicit to this app and satisfies the getPackage() !=
        // null test in the ACTION_SCAN branch.
        scanIntent.setPackage(context.getPackageName());
        // Request codes 0 to 6 differ per touch area, and so do the actions. FLAG_UPDATE_CURRENT
        // reuses any matching PendingIntent and replaces its extras.
        PendingIntent pendingScanIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 0, scanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.scan_area, pendingScanIntent);

        Intent memoryCleanIntent = new Intent("ACTION_MEMORY_CLEAN", Uri.EMPTY, context.getApplicationContext(), Widget2LineType.class);
        memoryCleanIntent.setPackage(context.getPackageName());
        PendingIntent pendingMemoryCleanIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 1, memoryCleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.memory_clean_area, pendingMemoryCleanIntent);

        // Touching the setting icon leads to WidgetOptionActivity
        Intent optionIntent = new Intent("ACTION_OPTION", Uri.EMPTY, context.getApplicationContext(), Widget2LineType.class);
        // The layout id and instance id travel as extras, so the ACTION_OPTION branch can store
        // them for WidgetOptionActivity.
        optionIntent.putExtra("layoutID", updateViews.getLayoutId());
        optionIntent.putExtra("WIDGET_EACH_ID", appWidgetId);
        optionIntent.setPackage(context.getPackageName());
        // PendingIntent matching ignores extras, so without instance-specific data every instance
        // would share one option PendingIntent with the last extras written. Setting the data to
        // the intent's own URI, which encodes the extras, keeps each instance's intent distinct.
        optionIntent.setData(Uri.parse(optionIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent pendingOptionIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 2, optionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.widget_option_section, pendingOptionIntent);

        Intent saveIntent = new Intent("ACTION_SAVE", Uri.EMPTY, context.getApplicationContext(), Widget2LineType.class);
        saveIntent.setPackage(context.getPackageName());
        PendingIntent pendingSaveIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 3, saveIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.save_section, pendingSaveIntent);

        Intent chergingIntent = new Intent("ACTION_CHARGING", Uri.EMPTY, context.getApplicationContext(), Widget2LineType.class);
        chergingIntent.setPackage(context.getPackageName());
        PendingIntent pendingChergingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 4, chergingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.charging_section, pendingChergingIntent);

        Intent sleepIntent = new Intent("ACTION_SLEEP", Uri.EMPTY, context.getApplicationContext(), Widget2LineType.class);
        sleepIntent.setPackage(context.getPackageName());
        PendingIntent pendingSleepIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 5, sleepIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.sleep_section, pendingSleepIntent);

        Intent mdmSettingIntent = new Intent("BATTERY_MODE", Uri.EMPTY, context.getApplicationContext(), Widget2LineType.class);
        mdmSettingIntent.setPackage(context.getPackageName());
        PendingIntent pendingMdmSettingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), 6, mdmSettingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        updateViews.setOnClickPendingIntent(R.id.mdm_setting_section, pendingMdmSettingIntent);

        // A scan date of 0 or more, or a scan in progress, selects the status branch. Otherwise
        // the warning icon is set and the text shows either the warning or the need-scan message.
        long quickScanDate = AYApp.getInstance().getSettings().getQuickScanDate().value;
        if (quickScanDate >= 0 || AYApp.getInstance().getSettings().getScanning().value) {
            // The icon is cleared to transparent first. Later branches set the warning drawable
            // again only for warnings found or for more than 7 elapsed days.
            updateViews.setImageViewResource(R.id.scan_warning_icon, R.color.transparent);

            // While a scan is running the subtitle shows today's MM.dd; every other case in this
            // branch shows the last scan's MM.dd.
            String preScanDate = DateFormat.format("MM.dd", quickScanDate).toString();
            String todayDate = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();

            // A last scan from today gives only scanning, warning or default text, never
            // elapsed-day text.
            if (DateUtils2.isSameDay(quickScanDate, System.currentTimeMillis())) {
                if (AYApp.getInstance().getSettings().getScanning().value) {
                    updateViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));
                    updateViews.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, todayDate));
                } else {
                    if (WidgetHelper.getWarningCount(context) > 0) {
                        updateViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        updateViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                        updateViews.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, preScanDate));
                    } else {
                        updateViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_default_scan));
                        updateViews.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, preScanDate));
                    }
                }
            } else {
                // For an older scan with no scan running and zero warnings, the text depends on
                // WidgetHelper.getElapsedDays: 1 shows yesterday, more than 7 shows need-scan with
                // the warning icon, and anything else fills widget_elapse_scan_format with the
                // count. Example: 3 days gives that format with 3, and 8 days gives need-scan.
                if (AYApp.getInstance().getSettings().getScanning().value) {
                    updateViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));
                    updateViews.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, todayDate));
                } else {
                    if (WidgetHelper.getWarningCount(context) > 0) {
                        updateViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        updateViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                        updateViews.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, preScanDate));
                    } else if (WidgetHelper.getWarningCount(context) == 0) {
                        int elapseDay = WidgetHelper.getElapsedDays(quickScanDate);
                        if (elapseDay == 1) {
                            updateViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_elapse_yesterday));
                            updateViews.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, preScanDate));
                        } else if (elapseDay > 7) {
                            updateViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));
                            updateViews.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, preScanDate));
                            updateViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        } else {
                            updateViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_elapse_scan_format, elapseDay));
                            updateViews.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, preScanDate));
                        }
                    }
                }
            }
        } else {
            updateViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
            if (WidgetHelper.getWarningCount(context) > 0) {
                String todayDate = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();

                updateViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                updateViews.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, todayDate));
            } else {
                updateViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));
                updateViews.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_x2));
            }
        }

        // Current values default to 0 here, not -1 as in onReceive. When the current clean result
        // is zero in both fields, the LAST_ values stand in for it.
        SharedPreferences pref = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);

        int memoryCount = pref.getInt("INFO_TASK_COUNT", 0);
        long memory = pref.getLong("INFO_USING_MEMORY", 0);
        String infoType = pref.getString("INFO_LAST_INFO_TYPE", "INFO_TYPE_CURRENT");
        int killTask = pref.getInt("INFO_KILL_TASK_COUNT", 0);
        long freeMemory = pref.getLong("INFO_FREE_MEMORY", 0);
        if (killTask == 0 && freeMemory == 0) {
            killTask = pref.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
            freeMemory = pref.getLong("LAST_INFO_FREE_MEMORY", 0);
        }
        // The title is always widget_optimized. The subtitle depends on the info type and on
        // whether only app counts are shown; any info type other than the two handled leaves the
        // layout's own subtitle.
        updateViews.setTextViewText(R.id.memory_clean_info, context.getString(R.string.widget_optimized));
        if (infoType.equals("INFO_TYPE_CURRENT")) {
            if (AppUtils.useAppCountOnly()) {
                // With zero current usage, the subtitle shows the clean result instead. If that is
                // zero too, startUpdate is called during this render.
                if (memoryCount == 0 && memory == 0) {
                    if (killTask == 0 && freeMemory == 0) {
                        WidgetHelper.startUpdate(context, Widget2LineType.class);
                    }

                    updateViews.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(killTask) + context.getString(R.string.widget_count_app) + " " + context.getString(R.string.widget_cleanup));
                } else {
                    updateViews.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(memoryCount) + context.getString(R.string.widget_count_app) + " " + context.getString(R.string.widget_using_memory));
                }
            } else {
                if (memoryCount == 0 && memory == 0) {
                    if (killTask == 0 && freeMemory == 0) {
                        WidgetHelper.startUpdate(context, Widget2LineType.class);
                    }
                    // Formats free memory with one-place precision, adds the secure label, a line
                    // break, then the killed-app count with its label.
                    updateViews.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.formatSize(freeMemory, 1) + " " + context.getString(R.string.widget_secure) + "\n" + String.valueOf(killTask) + context.getString(R.string.widget_count_app));
                } else {
                    updateViews.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.formatSize(memory, 1) + " " + context.getString(R.string.widget_using_memory) + "\n" + String.valueOf(memoryCount) + context.getString(R.string.widget_count_app));
                }
            }
        } else if (infoType.equals("INFO_TYPE_RESULT")) {
            if (AppUtils.useAppCountOnly()) {
                updateViews.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(killTask) + context.getString(R.string.widget_count_app) + " " + context.getString(R.string.widget_cleanup));
            } else {
                updateViews.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.formatSize(freeMemory, 1) + " " + context.getString(R.string.widget_secure) + "\n" + String.valueOf(killTask) + context.getString(R.string.widget_count_app));
            }
        }

        SharedPreferences prefForAlpha = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
        // The alpha is stored per instance under "WidgetAlpha_" plus the id. It defaults to 255,
        // the opaque end of setAlpha's 0 to 255 range.
        int alpha = prefForAlpha.getInt("WidgetAlpha_" + appWidgetId, 255);

        updateViews.setInt(R.id.widget_bg, "setAlpha", alpha);

        // The theme index is stored per instance and defaults to 0.
        int theme = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).getInt("WidgetTheme_" + appWidgetId, 0);

        WidgetThemeManager widgetThemeManager = WidgetThemeManager.getInstance();
        // applyTheme configures the shared singleton, and every getDrawableId and getColor below
        // reads from it. It must therefore be called for this instance's theme before those reads,
        // or the previous instance's theme would leak in.
        widgetThemeManager.applyTheme(context, theme);

        updateViews.setImageViewResource(R.id.widget_top_info_icon, widgetThemeManager.getDrawableId(1));
        updateViews.setImageViewResource(R.id.widget_bg, widgetThemeManager.getDrawableId(0));
        updateViews.setImageViewResource(R.id.widget_option, widgetThemeManager.getDrawableId(2));

        updateViews.setTextColor(R.id.scan_info, widgetThemeManager.getColor(0));
        updateViews.setTextColor(R.id.scan_info_sub, widgetThemeManager.getColor(1));
        updateViews.setTextColor(R.id.memory_clean_info, widgetThemeManager.getColor(0));
        updateViews.setTextColor(R.id.memory_clean_info_sub, widgetThemeManager.getColor(1));
        updateViews.setTextColor(R.id.battery_mode_text, widgetThemeManager.getColor(2));

        // Each mode's icon uses consecutive theme drawable indices, not applied then applied: 3/4
        // for save, 5/6 for charging, 7/8 for sleep. The toggle branches redraw so this check
        // picks the other one.
        if(BatteryModeManager.INSTANCE.getMode(SavingModeSettingsScreen.class).isApplied()) { // On
            updateViews.setImageViewResource(R.id.save_icon, widgetThemeManager.getDrawableId(4));
        }
        else {
            updateViews.setImageViewResource(R.id.save_icon, widgetThemeManager.getDrawableId(3));
        }

        if(BatteryModeManager.INSTANCE.getMode(ChargingPowerMode.class).isApplied()) {
            updateViews.setImageViewResource(R.id.charging_icon, widgetThemeManager.getDrawableId(6));
        }
        else {
            updateViews.setImageViewResource(R.id.charging_icon, widgetThemeManager.getDrawableId(5));
        }

        if(BatteryModeManager.INSTANCE.getMode(SleepModeSettingsScreen.class).isApplied()) {
            updateViews.setImageViewResource(R.id.sleep_icon, widgetThemeManager.getDrawableId(8));
        }
        else {
            updateViews.setImageViewResource(R.id.sleep_icon, widgetThemeManager.getDrawableId(7));
        }

        updateViews.setImageViewResource(R.id.mdm_setting_icon, widgetThemeManager.getDrawableId(9));

        updateViews.setInt(R.id.section_separate, "setBackgroundColor", widgetThemeManager.getColor(3));

        // updateAppWidget sets this full RemoteViews as the instance's content, replacing what was
        // shown before.
        appWidgetManager.updateAppWidget(appWidgetId, updateViews);
    }
}

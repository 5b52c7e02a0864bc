/*
 * Drives the 5x2 home-screen widget. It shows scan status, a memory-clean summary and three
 * battery-mode toggles, and it handles taps and app broadcasts. updateWidget builds a complete
 * RemoteViews for one widget id from app settings, the shared widget preferences file, per-widget
 * alpha and theme values, and battery-mode state; updateWidgets pushes that to every instance of
 * this provider. Each clickable area fires a broadcast back to this same class with a custom
 * action string, so every tap returns through onReceive, which dispatches on the action, changes
 * state and usually redraws all instances. Periodic refresh is started and stopped through
 * WidgetHelper.scheduleUpdate and cancelUpdate.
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
import com.dorvira.alyac.util.DeviceTypeUtils;
import app.util4.DateUtils2;

public class Widget5x2Type extends WidgetBatteryManagerType {
    /**
     * Redraws every placed instance of this provider by looking up its ids from the component
     * name; the return value is always null, and callers ignore it.
     */
    private static RemoteViews updateWidgets(Context context, AppWidgetManager appWidgetManager) {
        int[] widgetIds = appWidgetManager.getAppWidgetIds(getComponentName(context));
        for (int i = 0; i < widgetIds.length; ++i){
            updateWidget(context, appWidgetManager, widgetIds[i]);
        }
        return null;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Instances are only drawn when the API level is above 16 or DeviceTypeUtils accepts the
        // device; otherwise the base class update runs and no RemoteViews is pushed.
        if (Build.VERSION.SDK_INT > 16 || DeviceTypeUtils.isSupportedDevice(context)){
            for (int i = 0; i < appWidgetIds.length; ++i)
                updateWidget(context, appWidgetManager, appWidgetIds[i]);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onAppWidgetOptionsChanged(Context context,
                                          AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Redraws this one instance before handing the new options to the base class; the layout
        // is not resized from the options, only rebuilt.
        updateWidget(context, appWidgetManager, appWidgetId);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }


    /**
     * Builds the whole RemoteViews from scratch each time and ends with a single updateAppWidget
     * call, so every view that any branch can leave unset keeps the layout's default rather than a
     * previous value.
     */
    private static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId){
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.widget_large_x2);

        // The info icon's intent comes from WidgetHelper and, unlike the others below, receives
        // the widget id.
        rv.setOnClickPendingIntent(R.id.widget_top_info_icon_section, WidgetHelper.createInfoIntent(context, appWidgetId));

        // Each tap intent is explicit to this class and restricted to this package; onReceive
        // checks that the scan intent still carries a package before it acts on it.
        Intent scan = new Intent("ACTION_SCAN", Uri.EMPTY, context.getApplicationContext(), Widget5x2Type.class);
        scan.setPackage(context.getPackageName());
        // Request codes 0 to 6 are distinct per action, so FLAG_UPDATE_CURRENT refreshes each
        // action's own PendingIntent instead of overwriting another action's.
        PendingIntent scanPI = PendingIntent.getBroadcast(context.getApplicationContext(), 0, scan, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.scan_area, scanPI);

        Intent memoryClean = new Intent("ACTION_MEMORY_CLEAN", Uri.EMPTY, context.getApplicationContext(), Widget5x2Type.class);
        memoryClean.setPackage(context.getPackageName());
        PendingIntent memoryCleanPI = PendingIntent.getBroadcast(context.getApplicationContext(), 1, memoryClean, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.memory_clean_area, memoryCleanPI);

        Intent option = new Intent("ACTION_OPTION", Uri.EMPTY, context.getApplicationContext(), Widget5x2Type.class);
        option.setPackage(context.getPackageName());
        // The option tap must know which instance was tapped, so the widget id travels as an
        // extra.
        option.putExtra("WIDGET_EACH_ID", appWidgetId);
        // Extras are ignored when PendingIntents are matched, so the intent's own URI form, which
        // includes the id extra, is used as its data. This gives each widget id a distinct
        // PendingIntent under request code 2; without it, every instance would share the last id
        // written.
        option.setData(Uri.parse(option.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent optionPI = PendingIntent.getBroadcast(context.getApplicationContext(), 2, option, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.widget_option_section, optionPI);

        Intent save = new Intent("ACTION_SAVE", Uri.EMPTY, context.getApplicationContext(), Widget5x2Type.class);
        save.setPackage(context.getPackageName());
        PendingIntent savePI = PendingIntent.getBroadcast(context.getApplicationContext(), 3, save, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.save_section, savePI);

        Intent charge = new Intent("ACTION_CHARGING", Uri.EMPTY, context.getApplicationContext(), Widget5x2Type.class);
        charge.setPackage(context.getPackageName());
        PendingIntent chargingPI = PendingIntent.getBroadcast(context.getApplicationContext(), 4, charge, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.charging_section, chargingPI);

        Intent sleep = new Intent("ACTION_SLEEP", Uri.EMPTY, context.getApplicationContext(), Widget5x2Type.class);
        sleep.setPackage(context.getPackageName());
        PendingIntent sleepPI = PendingIntent.getBroadcast(context.getApplicationContext(), 5, sleep, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.sleep_section, sleepPI);

        Intent batteryMode = new Intent("BATTERY_MODE", Uri.EMPTY, context.getApplicationContext(), Widget5x2Type.class);
        batteryMode.setPackage(context.getPackageName());
        PendingIntent batteryModePI = PendingIntent.getBroadcast(context.getApplicationContext(), 6, batteryMode, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.mdm_setting_section, batteryModePI);

        // A negative last-scan time combined with no scan running selects the first branch; every
        // other case, including a scan in progress with no recorded time, formats lastScanTime as
        // a date.
        long lastScanTime = AYApp.getInstance().getSettings().getLastScanTime().value;
        if (lastScanTime < 0 && !AYApp.getInstance().getSettings().getScanRunning().value) {
            rv.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
            // With no recorded scan, a positive warning count shows the warning text dated today;
            // otherwise the widget asks for a scan.
            int warningCount = WidgetHelper.getWarningCount(context);
            if (warningCount > 0) {
                String today = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
                rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, today));
            } else {
                rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));
                rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_x2));
            }
        } else {
            // The warning icon is cleared here and then set again only by the branches below that
            // have something to warn about.
            rv.setImageViewResource(R.id.scan_warning_icon, R.color.transparent);
            String lastScanDate = DateFormat.format("MM.dd", lastScanTime).toString();
            String today = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
            // A scan from the same calendar day is shown as running, as warnings dated with the
            // scan date, or as the default scanned message, checked in that order.
            if (DateUtils2.isSameDay(lastScanTime, System.currentTimeMillis())) {
                if (AYApp.getInstance().getSettings().getScanRunning().value) {
                    rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));
                    rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, today));
                } else if (WidgetHelper.getWarningCount(context) > 0) {
                    rv.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                    rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                    rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, lastScanDate));
                } else {
                    rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_default_scan));
                    rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, lastScanDate));
                }
            } else {
                // On a later day, a running scan or warnings take precedence in the same way as
                // above; only with zero warnings does the elapsed-day message apply.
                if (AYApp.getInstance().getSettings().getScanRunning().value) {
                    rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));
                    rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, today));
                } else if (WidgetHelper.getWarningCount(context) > 0) {
                    rv.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                    rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                    rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, lastScanDate));
                } else {
                    if (WidgetHelper.getWarningCount(context) == 0) {
                        // The elapsed days pick the wording: 1 shows the yesterday text; for
                        // example 5 goes to the formatted text with 5 filled in; 8 or more shows
                        // the need-scan text and sets the warning icon again.
                        int elapsedDay = WidgetHelper.getElapsedDays(lastScanTime);
                        if (elapsedDay == 1) {
                            rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_elapse_yesterday));
                            rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, lastScanDate));
                        } else if (elapsedDay <= 7) {
                            rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_elapse_scan_format, elapsedDay));
                            rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, lastScanDate));
                        } else {
                            rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));
                            rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, lastScanDate));
                            rv.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        }
                    }
                }
            }
        }

        // Cached memory figures live in the shared widget preferences file; the INFO_ keys hold
        // the current snapshot and the LAST_INFO_ keys an earlier clean result.
        SharedPreferences pref = context.getSharedPreferences("ALYacWidget", 0);
        int taskCount = pref.getInt("INFO_TASK_COUNT", 0);
        long usingMemory = pref.getLong("INFO_USING_MEMORY", 0);
        String lastInfoType = pref.getString("INFO_LAST_INFO_TYPE", "INFO_TYPE_CURRENT");
        int lastKillTaskCount = pref.getInt("INFO_KILL_TASK_COUNT", 0);
        long lastFreeMemory = pref.getLong("INFO_FREE_MEMORY", 0);

        // When the current kill count and freed memory are both 0, the earlier clean result is
        // shown instead; for example, 0 and 0 here with LAST_INFO values of 4 and some bytes shows
        // 4 apps.
        if (lastKillTaskCount == 0 && lastFreeMemory == 0) {
            lastKillTaskCount = pref.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
            lastFreeMemory = pref.getLong("LAST_INFO_FREE_MEMORY", 0);
        }

        rv.setTextViewText(R.id.memory_clean_info, context.getString(R.string.widget_optimized));

        // Only two info types are handled; any other stored value leaves memory_clean_info_sub at
        // the layout default.
        if (lastInfoType.equals("INFO_TYPE_CURRENT")) {
            // AppUtils.shouldShowCountFirst picks between a one-line count-only text and a
            // two-line text of memory size followed by the app count.
            if (AppUtils.shouldShowCountFirst()) {
                if (taskCount == 0 && usingMemory == 0) {
                    if (lastKillTaskCount == 0 && lastFreeMemory == 0) {
                        // With no current and no earlier figures at all there is nothing real to
                        // show, so an update is scheduled, while this pass still shows a count of
                        // 0.
                        WidgetHelper.scheduleUpdate(context, Widget5x2Type.class);
                    }
                    rv.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(lastKillTaskCount) + context.getString(R.string.widget_count_app)
                            + " " + context.getString(R.string.widget_cleanup));
                } else {
                    rv.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(taskCount) + context.getString(R.string.widget_count_app)
                            + " " + context.getString(R.string.widget_using_memory));
                }
            } else {
                if (taskCount == 0 && usingMemory == 0) {
                    if (lastKillTaskCount == 0 && lastFreeMemory == 0) {
                        WidgetHelper.scheduleUpdate(context, Widget5x2Type.class);
                    }
                    // MemoryFormatter.format is called with 1 as its second argument; the
                    // freed-memory line is paired with the secure label and the current-memory
                    // line below with the using-memory label.
                    rv.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.format(lastFreeMemory, 1) + " " + context.getString(R.string.widget_secure) + "\n" + String.valueOf(lastKillTaskCount) + context.getString(R.string.widget_count_app));
                } else {
                    rv.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.format(usingMemory, 1) + " " + context.getString(R.string.widget_using_memory) + "\n" + String.valueOf(taskCount) + context.getString(R.string.widget_count_app));
                }
            }
        } else if (lastInfoType.equals("INFO_TYPE_RESULT")) {
            if (AppUtils.shouldShowCountFirst()) {
                rv.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(lastKillTaskCount) + context.getString(R.string.widget_count_app)
                        + " " + context.getString(R.string.widget_cleanup));
            } else {
                rv.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.format(lastFreeMemory, 1) + " " + context.getString(R.string.widget_secure) + "\n" + String.valueOf(lastKillTaskCount) + context.getString(R.string.widget_count_app));
            }

        }

        SharedPreferences alphaPref = context.getSharedPreferences("ALYacWidget", 0);
        // Alpha is stored per widget id and defaults to 255, which is fully opaque, for instances
        // never configured.
        int alpha = alphaPref.getInt("WidgetAlpha_" + appWidgetId, 255);

        rv.setInt(R.id.widget_bg, "setAlpha", alpha);

        SharedPreferences themePref = context.getSharedPreferences("ALYacWidget", 0);
        // The theme id is also per widget, default 0, so two instances can look different.
        int themeId = themePref.getInt("WidgetTheme_" + appWidgetId, 0);

        WidgetThemeManager themeManager = WidgetThemeManager.getInstance();
        // applyTheme runs on the shared singleton before every getImageRes and getColor lookup
        // below, so each instance re-applies its own theme id rather than inheriting the last one
        // drawn.
        themeManager.applyTheme(context, themeId);

        rv.setImageViewResource(R.id.widget_top_info_icon, themeManager.getImageRes(1));
        rv.setImageViewResource(R.id.widget_bg, themeManager.getImageRes(0));
        rv.setImageViewResource(R.id.widget_option, themeManager.getImageRes(2));

        rv.setTextColor(R.id.scan_info, themeManager.getColor(0));
        rv.setTextColor(R.id.scan_info_sub, themeManager.getColor(1));
        rv.setTextColor(R.id.memory_clean_info, themeManager.getColor(0));
        rv.setTextColor(R.id.memory_clean_info_sub, themeManager.getColor(1));
        rv.setTextColor(R.id.battery_mode_text, themeManager.getColor(2));

        // Each mode icon takes one theme image index when its mode is enabled and the neighbouring
        // index when it is not, so it redraws after a toggle without extra state.
        if (BatteryModeManager.INSTANCE.getState(SavingModeSettingsScreen.class).isEnabled()) {
            rv.setImageViewResource(R.id.save_icon, themeManager.getImageRes(4));
        } else {
            rv.setImageViewResource(R.id.save_icon, themeManager.getImageRes(3));
        }

        if (BatteryModeManager.INSTANCE.getState(ChargingPowerMode.class).isEnabled()) {
            rv.setImageViewResource(R.id.charging_icon, themeManager.getImageRes(6));
        } else {
            rv.setImageViewResource(R.id.charging_icon, themeManager.getImageRes(5));
        }

        if (BatteryModeManager.INSTANCE.getState(SleepModeSettingsScreen.class).isEnabled()) {
            rv.setImageViewResource(R.id.sleep_icon, themeManager.getImageRes(8));
        } else {
            rv.setImageViewResource(R.id.sleep_icon, themeManager.getImageRes(7));
        }

        rv.setImageViewResource(R.id.mdm_setting_icon, themeManager.getImageRes(9));
        rv.setInt(R.id.section_separate, "setBackgroundColor", themeManager.getColor(3));

        // Sends the finished views for this one id, replacing whatever that instance showed
        // before.
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }


    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // The first instance placed starts the periodic refresh for this provider.
        WidgetHelper.scheduleUpdate(context, Widget5x2Type.class);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // After the last instance is removed, the refresh is cancelled and an
        // ACTION_NOTIFY_SCREEN_ON broadcast goes out app-wide. This class's own handling of it
        // falls through to the base class, since no ids remain.
        WidgetHelper.cancelUpdate(context, Widget5x2Type.class);
        AYApp.getInstance().sendBroadcast(new Intent("ACTION_NOTIFY_SCREEN_ON"));
    }

    private static ComponentName getComponentName(Context context){
        return new ComponentName(context, Widget5x2Type.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast first checks whether any instance exists; with none, all actions, custom
        // or standard, go straight to the base class.
        ComponentName componentName = getComponentName(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
        String action;
        if (widgetIds == null || widgetIds.length == 0) {
            super.onReceive(context, intent);
        } else {
            // Standard widget broadcasts such as update, options changed, enabled and disabled
            // match none of the custom actions and reach super.onReceive in the final else, which
            // dispatches them to the overrides above.
            action = intent.getAction();
            // A scan tap is acted on only when the intent carries a package, which the intents
            // built in updateWidget always set.
            if (action.equals("ACTION_SCAN") && intent.getPackage() != null) {
                // Every tap action except the screen, time and info notifications is gated by
                // WidgetHelper.isAvailable; when it is false the tap is ignored entirely,
                // including the click hook.
                if (WidgetHelper.isAvailable(context)) {
                    WidgetHelper.sendActionByWidget(context, "ACTION_SCAN_BY_WIDGET");
                    // The info state is set to 0 before all instances are redrawn, so the redraw
                    // reflects the requested scan.
                    WidgetHelper.updateInfoState(context, 0);
                    updateWidgets(context, appWidgetManager);
                    onScanClicked();
                }
            } else if (action.equals("ACTION_MEMORY_CLEAN")) {
                if (WidgetHelper.isAvailable(context)) {
                    SharedPreferences pref = context.getSharedPreferences("ALYacWidget", 0);
                    // enabled becomes false only when the current task count and memory are both 0
                    // and an earlier clean result exists. For example, 0, 0 and a last kill count
                    // of 3 resets the memory info, while a current count of 5 keeps it true and
                    // starts a load.
                    boolean enabled = true;
                    int taskCount = pref.getInt("INFO_TASK_COUNT", 0);
                    long usingMemory = pref.getLong("INFO_USING_MEMORY", 0);
                    int lastKillTaskCount = 0;
                    long lastFreeMemory = 0;
                    if (taskCount == 0 && usingMemory == 0) {
                        lastKillTaskCount = pref.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
                        lastFreeMemory = pref.getLong("LAST_INFO_FREE_MEMORY", 0);
                        if (lastKillTaskCount == 0 && lastFreeMemory == 0) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                    }
                    if (enabled) {
                        WidgetInfoLoader widgetInfoLoader = new WidgetInfoLoader(new WidgetInfoHolder());
                        // After the info load with argument 2 is started, the refresh is cancelled
                        // and scheduled again, which restarts the update schedule from this
                        // moment.
                        widgetInfoLoader.load(context, 2);

                        WidgetHelper.cancelUpdate(context, Widget5x2Type.class);
                        WidgetHelper.scheduleUpdate(context, Widget5x2Type.class);
                    } else {
                        WidgetHelper.resetMemoryInfo(context);
                    }
                    onMemoryCleanClicked();
                }
            } else if (action.equals("ACTION_OPTION")) {
                if (WidgetHelper.isAvailable(context)) {
                    // Reads the id put on this instance's intent in updateWidget; 0 is used if it
                    // is missing.
                    int widgetEachId = intent.getIntExtra("WIDGET_EACH_ID", 0);

                    try {
                        Intent i = new Intent(context.getApplicationContext(), WidgetOptionActivity.class);
                        // The activity is started from a receiver context, which has no task, so
                        // NEW_TASK is required; CLEAR_TOP and SINGLE_TOP reuse an existing option
                        // screen.
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        PendingIntent optionPI2 = PendingIntent.getActivity(context.getApplicationContext(), 2, i, PendingIntent.FLAG_UPDATE_CURRENT);
                        // The tapped id and the 5x2 size are written with commit, which is
                        // synchronous, before the PendingIntent is sent, so the option activity
                        // can read them from the same preferences file when it starts.
                        SharedPreferences.Editor editor = context.getSharedPreferences("ALYacWidget", 0).edit();
                        editor.putInt("WIDGET_EACH_ID", widgetEachId);
                        editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.TYPE_5X2);
                        editor.commit();
                        optionPI2.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                    onOptionClicked();
                }
            } else if (action.equals("ACTION_SAVE")) {
                if (WidgetHelper.isAvailable(context)) {
                    // Mode toggles also require WidgetHelper.isModeAvailable; if it is false
                    // nothing changes and nothing redraws, yet the click hook still runs.
                    if (WidgetHelper.isModeAvailable(context)) {
                        // The same state object is read before the toggle and passed to the
                        // notification, and its isEnabled value decides whether the mode is
                        // restored or applied.
                        BatteryModeState saveModeState = BatteryModeManager.INSTANCE.getState(SavingModeSettingsScreen.class);
                        if (saveModeState.isEnabled()) {
                            BatteryModeManager.INSTANCE.restore(SavingModeSettingsScreen.class);
                            ModeNotificationManager.INSTANCE.show(ModeToastType.RestoredToast, saveModeState);
                        } else {
                            BatteryModeManager.INSTANCE.apply(SavingModeSettingsScreen.class);
                            ModeNotificationManager.INSTANCE.show(ModeToastType.AppliedToast, saveModeState);
                        }
                        // All instances are redrawn so the mode icons, which read isEnabled in
                        // updateWidget, match the new state.
                        updateWidgets(context, appWidgetManager);
                    }
                    onSaveClicked();
                }
            } else if (action.equals("ACTION_CHARGING")) {
                if (WidgetHelper.isAvailable(context)) {
                    if (WidgetHelper.isModeAvailable(context)) {
                        // Same toggle pattern as the saving mode, for the charging mode.
                        BatteryModeState chargingModeState = BatteryModeManager.INSTANCE.getState(ChargingPowerMode.class);
                        if (chargingModeState.isEnabled()) {
                            BatteryModeManager.INSTANCE.restore(ChargingPowerMode.class);
                            ModeNotificationManager.INSTANCE.show(ModeToastType.RestoredToast, chargingModeState);
                        } else {
                            BatteryModeManager.INSTANCE.apply(ChargingPowerMode.class);
                            ModeNotificationManager.INSTANCE.show(ModeToastType.AppliedToast, chargingModeState);
                        }
                        updateWidgets(context, appWidgetManager);
                    }
                    onChargingClicked();
                }

            } else if (action.equals("ACTION_SLEEP")) {
                if (WidgetHelper.isAvailable(context)) {
                    if (WidgetHelper.isModeAvailable(context)) {
                        // Same toggle pattern, for the sleep mode.
                        BatteryModeState sleepModeState = BatteryModeManager.INSTANCE.getState(SleepModeSettingsScreen.class);
                        if (sleepModeState.isEnabled()) {
                            BatteryModeManager.INSTANCE.restore(SleepModeSettingsScreen.class);
                            ModeNotificationManager.INSTANCE.show(ModeToastType.RestoredToast, sleepModeState);
                        } else {
                            BatteryModeManager.INSTANCE.apply(SleepModeSettingsScreen.class);
                            ModeNotificationManager.INSTANCE.show(ModeToastType.AppliedToast, sleepModeState);
                        }
                        updateWidgets(context, appWidgetManager);
                    }
                    onSleepClicked();
                }

            } else if (action.equals("BATTERY_MODE")) {
                if (WidgetHelper.isAvailable(context)) {
                    // Unlike the mode toggles, this tap only forwards an action through
                    // WidgetHelper and does not redraw.
                    WidgetHelper.sendActionByWidget(context, "ACTION_BATTERY_MODE_BY_WIDGET");
                    onBatteryModeClicked();
                }

            } else if (action.equals("ACTION_NOTIFY_SCREEN_ON")) {
                // Screen on and off start and stop the periodic refresh, and they do so without
                // checking isAvailable.
                WidgetHelper.scheduleUpdate(context, Widget5x2Type.class);
            } else if (action.equals("ACTION_NOTIFY_SCREEN_OFF")) {
                WidgetHelper.cancelUpdate(context, Widget5x2Type.class);
            } else if (action.equals("ACTION_NOTIFY_TIME_CHANGED")) {
                // Time and time-zone changes redraw because the scan text depends on today's date
                // and the same-day and elapsed-day comparisons.
                updateWidgets(context, appWidgetManager);
            } else if (action.equals("ACTION_NOTIFY_TIMEZONE_CHANGED")) {
                updateWidgets(context, appWidgetManager);
            } else if (action.equals("ACTION_START_SCAN_TASK")) {
                updateWidgets(context, appWidgetManager);
            } else if (action.equals("ACTION_FINISH_SCAN_TASK")) {
                // The scan result carried by the intent is saved before the redraw, so
                // updateWidget reads the new state.
                WidgetHelper.saveScanResult(intent, context);
                updateWidgets(context, appWidgetManager);
            } else if (action.equals("ACTION_ACTIVITY_STATE_CHANGE")) {
                // Only a clean-finished state change sets the info state and redraws; a pause does
                // nothing here.
                if (intent.getBooleanExtra("CleanFinish", false)) {
                    WidgetHelper.updateInfoState(context, 0);
                    updateWidgets(context, appWidgetManager);
                } else if (intent.getBooleanExtra("Pause", false)) {
                    if (intent.getBooleanExtra("Pause", false)) {
                    }
                }
            } else if (action.equals("WIDGET_ALPHA_CHANGE")) {
                // Alpha changes made elsewhere take effect only through this redraw, since the
                // alpha is read from preferences in updateWidget.
                updateWidgets(context, appWidgetManager);
            } else if (action.equals("ACTION_BATTERY_MODE_CHANGE")) {
                updateWidgets(context, appWidgetManager);
            } else if (action.equals("ACTION_INFORMATION_UPDATE")) {
                // Information updates are a two-step exchange: this requests info and sends a
                // get-widget-info action, and the answer arrives later as
                // ACTION_RECEIVE_WIDGET_INFO.
                WidgetHelper.requestInfo(context);
                WidgetHelper.sendAction(context, "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO");
            } else if (action.equals("ACTION_RECEIVE_WIDGET_INFO")) {
                // The received info is stored first, so the redraw that follows shows it.
                WidgetHelper.receiveWidgetInfo(context, intent);
                updateWidgets(context, appWidgetManager);
            } else if (action.equals("ACTION_REINITIALIZE")) {
                // Reinitialising redraws at once and then restarts the periodic refresh.
                updateWidgets(context, appWidgetManager);
                WidgetHelper.scheduleUpdate(context, Widget5x2Type.class);
            } else {
                // Unrecognised actions are passed on to the base class.
                String message = "Action : " + action;
                super.onReceive(context, intent);
            }
        }
    }
}

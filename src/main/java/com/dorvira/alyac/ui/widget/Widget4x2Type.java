/*
 * Drives a 4x2 home-screen widget that shows scan status, memory-cleanup figures and three
 * battery-mode toggles. updateWidget builds one RemoteViews for a widget id from the app settings,
 * the widget preferences file, the battery-mode manager and the theme manager, and
 * updateAllWidgets repeats that for every id bound to this provider. Taps on the widget come back
 * as broadcasts to this same class, and onReceive dispatches them by action name; user actions
 * pass through WidgetHelper.isActionAllowed first. Other broadcasts redraw the widgets or start
 * and stop the periodic update that WidgetHelper runs for this class.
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

/**
 * Has no fields, so each redraw rereads all state from preferences and singletons rather than from
 * the provider instance.
 */
public class Widget4x2Type extends WidgetBatteryManagerType {
    /**
     * Identifies this provider to AppWidgetManager, which uses it to list the ids of every placed
     * copy of this widget.
     */
    private static ComponentName getComponentName(Context context) {
        return new ComponentName(context, Widget4x2Type.class);
    }

    /**
     * Redraws each widget id currently bound to this provider, in the order AppWidgetManager
     * returns them; with no placed widgets the loop does nothing. Callers ignore the returned
     * value.
     */
    private static RemoteViews updateAllWidgets(Context ctx, AppWidgetManager appWidgetManager) {
        int[] ids = appWidgetManager.getAppWidgetIds(getComponentName(ctx));
        int idsLength = ids.length;

        for (int j = 0; j < idsLength; j++) {
            int appWidgetId = ids[j];
            updateWidget(ctx, appWidgetManager, appWidgetId);
        }

        return null;
    }

    /**
     * Rebuilds the whole view for one widget id and pushes it at the end, so every section is set
     * on each call and nothing carries over from an earlier RemoteViews. The steps run as click
     * targets, scan text, memory text, then per-widget opacity and theme resources.
     */
    private static void updateWidget(Context ctx, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews rv = new RemoteViews(ctx.getPackageName(), R.layout.widget_small_x2);
        final Context context = ctx;
        // The top icon's intent comes from WidgetHelper, keyed by the widget id; every other click
        // target is a broadcast back to this class.
        PendingIntent mPending = WidgetHelper.getTopIconPendingIntent(ctx, appWidgetId);
        rv.setOnClickPendingIntent(R.id.widget_top_info_icon_section, mPending);

        // Each action gets its own request code, 0 to 6, so the system keeps a separate pending
        // intent for each. The explicit package set here is what lets the ACTION_SCAN check in
        // onReceive pass. Apart from the option intent, these intents are the same for every
        // widget id, so all copies of the widget share them.
        Intent mServiceIntent = new Intent("ACTION_SCAN", Uri.EMPTY, ctx.getApplicationContext(), Widget4x2Type.class);
        mServiceIntent.setPackage(ctx.getPackageName());
        mPending = PendingIntent.getBroadcast(ctx.getApplicationContext(), 0, mServiceIntent, 0x08000000);
        rv.setOnClickPendingIntent(R.id.scan_area, mPending);

        mServiceIntent = new Intent("ACTION_MEMORY_CLEAN", Uri.EMPTY, ctx.getApplicationContext(), Widget4x2Type.class);
        mServiceIntent.setPackage(ctx.getPackageName());
        mPending = PendingIntent.getBroadcast(ctx.getApplicationContext(), 1, mServiceIntent, 0x08000000);
        rv.setOnClickPendingIntent(R.id.memory_clean_area, mPending);

        mServiceIntent = new Intent("ACTION_OPTION", Uri.EMPTY, ctx.getApplicationContext(), Widget4x2Type.class);
        mServiceIntent.setPackage(ctx.getPackageName());
        mServiceIntent.putExtra("WIDGET_EACH_ID", appWidgetId);
        // Only the option intent carries the widget id. Storing the intent's own URI form as its
        // data makes intents for different ids differ, so with the shared request code 2 one
        // widget's pending intent does not end up carrying another widget's id.
        mServiceIntent.setData(Uri.parse(mServiceIntent.toUri(Intent.URI_INTENT_SCHEME)));
        mPending = PendingIntent.getBroadcast(ctx.getApplicationContext(), 2, mServiceIntent, 0x08000000);
        rv.setOnClickPendingIntent(R.id.widget_option_section, mPending);

        mServiceIntent = new Intent("ACTION_SAVE", Uri.EMPTY, ctx.getApplicationContext(), Widget4x2Type.class);
        mServiceIntent.setPackage(ctx.getPackageName());
        mPending = PendingIntent.getBroadcast(ctx.getApplicationContext(), 3, mServiceIntent, 0x08000000);
        rv.setOnClickPendingIntent(R.id.save_section, mPending);

        mServiceIntent = new Intent("ACTION_CHARGING", Uri.EMPTY, ctx.getApplicationContext(), Widget4x2Type.class);
        mServiceIntent.setPackage(ctx.getPackageName());
        mPending = PendingIntent.getBroadcast(ctx.getApplicationContext(), 4, mServiceIntent, 0x08000000);
        rv.setOnClickPendingIntent(R.id.charging_section, mPending);

        mServiceIntent = new Intent("ACTION_SLEEP", Uri.EMPTY, ctx.getApplicationContext(), Widget4x2Type.class);
        mServiceIntent.setPackage(ctx.getPackageName());
        mPending = PendingIntent.getBroadcast(ctx.getApplicationContext(), 5, mServiceIntent, 0x08000000);
        rv.setOnClickPendingIntent(R.id.sleep_section, mPending);

        mServiceIntent = new Intent("BATTERY_MODE", Uri.EMPTY, ctx.getApplicationContext(), Widget4x2Type.class);
        mServiceIntent.setPackage(ctx.getPackageName());
        mPending = PendingIntent.getBroadcast(ctx.getApplicationContext(), 6, mServiceIntent, 0x08000000);
        rv.setOnClickPendingIntent(R.id.mdm_setting_section, mPending);

        // Update Scan Info
        long lastScanTime = AYApp.getInstance().getSettings().getLastScanTime().value;
        // No-history case: a negative last-scan time and no scan running. Even here a nonzero
        // threat count switches to the warning text dated today. A negative time with a scan
        // running goes to the else branch instead.
        if (lastScanTime < 0 && !AYApp.getInstance().getSettings().getScanningState().value) {
            // if not has scan history

            // icon
            rv.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);

            if (WidgetHelper.getThreatCount(context) > 0) {
                // has scan result
                String today = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();

                // text info - find warning
                rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));

                // text info sub - today date
                rv.setTextViewText(R.id.scan_info_sub,
                        context.getString(
                                R.string.widget_no_result_with_format_x2,
                                today));
            } else {

                // text info - need scan(default scan)
                rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));

                // text info sub - last scan result
                rv.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_x2));
            }
        } else {
            // warning icon remove
            rv.setImageViewResource(R.id.scan_warning_icon, R.color.transparent);

            // Dates are formatted as month and day only, with no year, so a scan from exactly a
            // year ago gets the same label as one from today.
            String last = DateFormat.format("MM.dd", lastScanTime).toString();

            // While a scan is running, the sub text shows this date instead of the last scan date.
            String now = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
            // Days are compared by their year-month-day text in the default time zone, not by
            // elapsed time.
            if (DateUtils2.isSameDay(lastScanTime, System.currentTimeMillis())) {
                // if last scan day eqal today
                if (AYApp.getInstance().getSettings().getScanningState().value) {
                    // if scanning
                    // text info - scanning
                    rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));

                    // text info sub - today date
                    rv.setTextViewText(R.id.scan_info_sub,
                            context.getString(
                                    R.string.widget_no_result_with_format_x2,
                                    now));
                } else {
                    // Not Scanning
                    if (WidgetHelper.getThreatCount(context) > 0) {
                        // icon
                        rv.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);

                        // text info - warning
                        rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));

                        // text info sub - last scan day
                        rv.setTextViewText(R.id.scan_info_sub,
                                context.getString(
                                        R.string.widget_no_result_with_format_x2,
                                        last));
                    } else {

                        // text info - default scan
                        rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_default_scan));

                        // text info sub - last scan day
                        rv.setTextViewText(R.id.scan_info_sub,
                                context.getString(
                                        R.string.widget_no_result_with_format_x2,
                                        last));
                    }
                }
            } else {
                // last scan day is not equal today
                if (AYApp.getInstance().getSettings().getScanningState().value) {
                    // if scanning
                    // text info - scanning
                    rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));

                    // text info sub - today date
                    rv.setTextViewText(R.id.scan_info_sub,
                            context.getString(
                                    R.string.widget_no_result_with_format_x2,
                                    now));
                } else {
                    // not scanning
                    if (WidgetHelper.getThreatCount(context) > 0) {
                        // if has threat

                        // icon
                        rv.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        // When the last scan was on an earlier day, a nonzero threat count still
                        // takes priority over the elapsed-day messages.
                        rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                        rv.setTextViewText(R.id.scan_info_sub,
                                context.getString(R.string.widget_no_result_with_format_x2, last));
                    } else if (WidgetHelper.getThreatCount(context) == 0) {
                        // clean
                        // days elapsed since last scan
                        int intervalDate = WidgetHelper.getElapsedDays(lastScanTime);

                        // The elapsed-day count picks the message: 1 shows the yesterday text, any
                        // other value up to 7 goes through the count format (for example 3 fills
                        // in 3), and anything above 7 asks for a scan and puts back the warning
                        // icon that the outer branch cleared.
                        if (intervalDate == 1) {
                            // text info - elapse day. from yesterday
                            rv.setTextViewText(R.id.scan_info,
                                    context.getString(R.string.widget_elapse_yesterday));

                            // text info sub - last scan day
                            rv.setTextViewText(R.id.scan_info_sub,
                                    context.getString(
                                            R.string.widget_no_result_with_format_x2,
                                            last));

                        } else if (intervalDate <= 7) {
                            // text info - elapsed days
                            rv.setTextViewText(R.id.scan_info,
                                    context.getString(R.string.widget_elapse_scan_format, intervalDate));

                            // text info sub - last scan day
                            rv.setTextViewText(R.id.scan_info_sub,
                                    context.getString(
                                            R.string.widget_no_result_with_format_x2,
                                            last));
                        } else {
                            // text info - need scan
                            rv.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));

                            // text info sub - last scan day
                            rv.setTextViewText(R.id.scan_info_sub,
                                    context.getString(
                                            R.string.widget_no_result_with_format_x2,
                                            last));
                            // icon
                            rv.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        }
                    }
                }
            }

        }

        // Update Memory Info
        SharedPreferences pref = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);

        // Values are read from the widget preferences file; the zero defaults stand for no
        // recorded value.
        int infoTaskCount = pref.getInt("INFO_TASK_COUNT", 0);
        long infoUsingMemory = pref.getLong("INFO_USING_MEMORY", 0);
        // The default type is the current-usage view. A stored type other than the two handled
        // below leaves the sub text as it was in the layout.
        String infoType = pref.getString("INFO_LAST_INFO_TYPE", "INFO_TYPE_CURRENT");
        int infoKillTaskCount = pref.getInt("INFO_KILL_TASK_COUNT", 0);
        long infoFreeMemory = pref.getLong("INFO_FREE_MEMORY", 0);

        // When the current cleanup result is empty, the previous one is shown instead: with a kill
        // count of 0 and freed memory of 0 but a stored last kill count of 5, the text reports
        // those 5 apps.
        if (infoKillTaskCount == 0 && infoFreeMemory == 0) {
            infoKillTaskCount = pref.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
            infoFreeMemory = pref.getLong("LAST_INFO_FREE_MEMORY", 0);
        }

        // The title text is the same in every case; only the sub line varies.
        rv.setTextViewText(R.id.memory_clean_info, context.getString(R.string.widget_optimized));

        if (infoType.equals("INFO_TYPE_CURRENT")) {
            // With memory sizes hidden, only app counts are shown and no byte figures.
            if (AppUtils.isMemorySizeHidden()) {
                // No running-app data, so the cleanup result is shown. If that is empty too, even
                // after the fallback above, a widget update is started to get fresh data while
                // this redraw still shows a count of zero.
                if (infoTaskCount == 0 && infoUsingMemory == 0) {

                    if (infoKillTaskCount == 0 && infoFreeMemory == 0) {
                        WidgetHelper.startWidgetUpdate(context, Widget4x2Type.class);
                    }

                    rv.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(infoKillTaskCount) + context.getString(R.string.widget_count_app) + " " + context.getString(R.string.widget_cleanup));
                } else {
                    rv.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(infoTaskCount) + context.getString(R.string.widget_count_app) + " " + context.getString(R.string.widget_using_memory));
                }

            } else {
                if (infoTaskCount == 0 && infoUsingMemory == 0) {

                    if (infoKillTaskCount == 0 && infoFreeMemory == 0) {
                        WidgetHelper.startWidgetUpdate(context, Widget4x2Type.class);
                    }

                    // Two lines: freed memory passed through MemoryFormatter with the argument 1,
                    // then the cleaned app count.
                    rv.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.format(infoFreeMemory, 1) + " " + context.getString(R.string.widget_secure) + "\n" + String.valueOf(infoKillTaskCount) + context.getString(R.string.widget_count_app));
                } else {
                    rv.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.format(infoUsingMemory, 1) + " " + context.getString(R.string.widget_using_memory) + "\n" + String.valueOf(infoTaskCount) + context.getString(R.string.widget_count_app));
                }
            }
        } else if (infoType.equals("INFO_TYPE_RESULT")) {
            // A result-type snapshot always shows the cleanup figures, whatever the current-usage
            // fields hold.
            if (AppUtils.isMemorySizeHidden()) {
                rv.setTextViewText(R.id.memory_clean_info_sub, String.valueOf(infoKillTaskCount) + context.getString(R.string.widget_count_app) + " " + context.getString(R.string.widget_cleanup));
            } else {
                rv.setTextViewText(R.id.memory_clean_info_sub, MemoryFormatter.format(infoFreeMemory, 1) + " " + context.getString(R.string.widget_secure) + "\n" + String.valueOf(infoKillTaskCount) + context.getString(R.string.widget_count_app));
            }
        }

        // Opacity and theme are stored per widget id, so each placed copy can differ; the defaults
        // are alpha 255 and theme 0.
        int widgetAlpha = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).getInt("WidgetAlpha_" + appWidgetId, 255);
        rv.setInt(R.id.widget_bg, "setAlpha", widgetAlpha);

        int widgetTheme = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).getInt("WidgetTheme_" + appWidgetId, 0);
        WidgetThemeManager widgetTM = WidgetThemeManager.getInstance();
        // setTheme changes the selection held by the shared manager, so it must run before every
        // getResource and getColor call below. Those indices pick the background, icons and text
        // colors of the chosen theme.
        widgetTM.setTheme(context, widgetTheme);
        rv.setImageViewResource(R.id.widget_top_info_icon, widgetTM.getResource(1));
        rv.setImageViewResource(R.id.widget_bg, widgetTM.getResource(0));
        rv.setImageViewResource(R.id.widget_option, widgetTM.getResource(2));
        rv.setTextColor(R.id.scan_info, widgetTM.getColor(0));
        rv.setTextColor(R.id.scan_info_sub, widgetTM.getColor(1));
        rv.setTextColor(R.id.memory_clean_info, widgetTM.getColor(0));
        rv.setTextColor(R.id.memory_clean_info_sub, widgetTM.getColor(1));
        rv.setTextColor(R.id.battery_mode_text, widgetTM.getColor(2));

        // Each toggle icon has an off index and an on index (3 and 4, 5 and 6, 7 and 8), chosen by
        // whether the mode is applied now; this is why every mode change in onReceive ends with
        // updateAllWidgets.
        if (BatteryModeManager.INSTANCE.getMode(SavingModeSettingsScreen.class).isApplied()) {
            rv.setImageViewResource(R.id.save_icon, widgetTM.getResource(4));
        } else {
            rv.setImageViewResource(R.id.save_icon, widgetTM.getResource(3));
        }
        if (BatteryModeManager.INSTANCE.getMode(ChargingPowerMode.class).isApplied()) {
            rv.setImageViewResource(R.id.charging_icon, widgetTM.getResource(6));
        } else {
            rv.setImageViewResource(R.id.charging_icon, widgetTM.getResource(5));
        }
        if (BatteryModeManager.INSTANCE.getMode(SleepModeSettingsScreen.class).isApplied()) {
            rv.setImageViewResource(R.id.sleep_icon, widgetTM.getResource(8));
        } else {
            rv.setImageViewResource(R.id.sleep_icon, widgetTM.getResource(7));
        }

        rv.setImageViewResource(R.id.mdm_setting_icon, widgetTM.getResource(9));
        rv.setInt(R.id.section_separate, "setBackgroundColor", widgetTM.getColor(3));
        // Nothing reaches the home screen until this call, which replaces the widget's previous
        // view with the one built above.
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    /**
     * Redraws on a resize or options change, before the superclass handles the same event.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onAppWidgetOptionsChanged(Context ctx, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        updateWidget(ctx, appWidgetManager, appWidgetId);
        super.onAppWidgetOptionsChanged(ctx, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * Stops the periodic update once the last copy of this widget is removed, then broadcasts
     * ACTION_NOTIFY_SCREEN_ON through the application. This class's own handler for that action
     * restarts updates only while widgets exist, because onReceive sends everything to the
     * superclass when none are placed.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetHelper.stopWidgetUpdate(context, Widget4x2Type.class);
        Intent mIntent = new Intent("ACTION_NOTIFY_SCREEN_ON");
        AYApp.getInstance().sendBroadcast(mIntent);
    }

    /**
     * Starts the periodic update that WidgetHelper runs for this class when the first copy of the
     * widget is placed.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        WidgetHelper.startWidgetUpdate(context, Widget4x2Type.class);
    }

    /**
     * Dispatches by action string. With no widgets of this type placed, every broadcast goes
     * straight to the superclass and none of the handling below runs. Tap actions run, and call
     * their click hook, only when WidgetHelper.isActionAllowed agrees; the notification actions
     * redraw or reschedule and return.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName watchWidget = getComponentName(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(watchWidget);
        if (appWidgetIds == null || appWidgetIds.length == 0) {
            super.onReceive(context, intent);
        } else {
            String action = intent.getAction();
            // Only a scan broadcast that names a package is handled, as the pending intent built
            // in updateWidget does. One without a package matches no other branch and ends up in
            // the superclass. Status is reset to 0 and all widgets are redrawn before the hook
            // runs.
            if (action.equals("ACTION_SCAN") && intent.getPackage() != null) {

                if (WidgetHelper.isActionAllowed(context)) {
                    WidgetHelper.launchAction(context, "ACTION_SCAN_BY_WIDGET");
                    WidgetHelper.setStatus(context, 0);
                    updateAllWidgets(context, appWidgetManager);
                    onScanClicked();
                }

            } else if (action.equals("ACTION_MEMORY_CLEAN")) {
                // Memory tap: if there is no current usage data but a previous cleanup result
                // exists, the cleanup is launched directly. Otherwise fresh info is loaded and the
                // periodic update is stopped and then started again.
                if (WidgetHelper.isActionAllowed(context)) {
                    SharedPreferences pref = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
                    int infoTaskCount = pref.getInt("INFO_TASK_COUNT", 0);
                    long infoUsingMemory = pref.getLong("INFO_USING_MEMORY", 0);
                    // Set only when the cleanup was launched above; it skips the reload below.
                    boolean hasLastResult = false;
                    if (infoTaskCount == 0 && infoUsingMemory == 0) {
                        int infoKillTaskCount = pref.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
                        long infoFreeMemory = pref.getLong("LAST_INFO_FREE_MEMORY", 0);

                        if (infoKillTaskCount != 0 || infoFreeMemory != 0) {
                            WidgetHelper.launchMemoryClean(context);
                            hasLastResult = true;
                        }
                    }
                    if (!hasLastResult) {
                        WidgetInfoHolder holder = new WidgetInfoHolder();
                        WidgetInfoLoader loader = new WidgetInfoLoader(holder);
                        loader.load(context, 2);

                        WidgetHelper.stopWidgetUpdate(context, Widget4x2Type.class);
                        WidgetHelper.startWidgetUpdate(context, Widget4x2Type.class);
                    }
                    onMemoryCleanClicked();
                }

            } else if (action.equals("ACTION_OPTION")) {
                if (WidgetHelper.isActionAllowed(context)) {
                    // Falls back to 0 when the extra is missing.
                    int eachID = intent.getIntExtra("WIDGET_EACH_ID", 0);
                    try {
                        Intent intent1 = new Intent(context.getApplicationContext(), WidgetOptionActivity.class);
                        intent1.setFlags(0x34000000);
                        PendingIntent pendingIntent1 = PendingIntent.getActivity(context.getApplicationContext(), 2, intent1, 0x08000000);
                        // The target widget id and size are written with commit, which finishes
                        // before send is called, so both values are stored before the option
                        // activity starts.
                        SharedPreferences.Editor editor = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).edit();
                        editor.putInt("WIDGET_EACH_ID", eachID);
                        editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.TYPE_4X2);
                        editor.commit();
                        pendingIntent1.send();
                    } catch (PendingIntent.CanceledException e) {
                        // A canceled pending intent is only logged; the click hook still runs.
                        e.printStackTrace();
                    }
                    onOptionClicked();
                }

            } else if (action.equals("ACTION_SAVE")) {
                // Saving-mode tap toggles the mode: restore if it is applied, apply it otherwise,
                // and show the matching toast for the state fetched before the change. When
                // canChangeBatteryMode refuses, nothing changes and nothing is redrawn, but
                // onSaveClicked still runs.
                if (WidgetHelper.isActionAllowed(context)) {
                    if (WidgetHelper.canChangeBatteryMode(context)) {
                        BatteryModeState state = BatteryModeManager.INSTANCE.getMode(SavingModeSettingsScreen.class);
                        if (state.isApplied()) {
                            BatteryModeManager.INSTANCE.restoreMode(SavingModeSettingsScreen.class);
                            ModeNotificationManager.INSTANCE.showToast(ModeToastType.RestoredToast, state);
                        } else {
                            BatteryModeManager.INSTANCE.applyMode(SavingModeSettingsScreen.class);
                            ModeNotificationManager.INSTANCE.showToast(ModeToastType.AppliedToast, state);
                        }
                        updateAllWidgets(context, appWidgetManager);
                    }
                    onSaveClicked();
                }

            } else if (action.equals("ACTION_CHARGING")) {
                // Same toggle pattern as saving mode, for the charging mode and its icon.
                if (WidgetHelper.isActionAllowed(context)) {
                    if (WidgetHelper.canChangeBatteryMode(context)) {
                        BatteryModeState state = BatteryModeManager.INSTANCE.getMode(ChargingPowerMode.class);
                        if (state.isApplied()) {
                            BatteryModeManager.INSTANCE.restoreMode(ChargingPowerMode.class);
                            ModeNotificationManager.INSTANCE.showToast(ModeToastType.RestoredToast, state);
                        } else {
                            BatteryModeManager.INSTANCE.applyMode(ChargingPowerMode.class);
                            ModeNotificationManager.INSTANCE.showToast(ModeToastType.AppliedToast, state);
                        }
                        updateAllWidgets(context, appWidgetManager);
                    }
                    onChargingClicked();
                }

            } else if (action.equals("ACTION_SLEEP")) {
                // Same toggle pattern again, for the sleep mode and its icon.
                if (WidgetHelper.isActionAllowed(context)) {
                    if (WidgetHelper.canChangeBatteryMode(context)) {
                        BatteryModeState state = BatteryModeManager.INSTANCE.getMode(SleepModeSettingsScreen.class);
                        if (state.isApplied()) {
                            BatteryModeManager.INSTANCE.restoreMode(SleepModeSettingsScreen.class);
                            ModeNotificationManager.INSTANCE.showToast(ModeToastType.RestoredToast, state);
                        } else {
                            BatteryModeManager.INSTANCE.applyMode(SleepModeSettingsScreen.class);
                            ModeNotificationManager.INSTANCE.showToast(ModeToastType.AppliedToast, state);
                        }
                        updateAllWidgets(context, appWidgetManager);
                    }
                    onSleepClicked();
                }

            } else if (action.equals("BATTERY_MODE")) {
                // Opens the battery-mode screen through WidgetHelper; no redraw happens for this
                // tap.
                if (WidgetHelper.isActionAllowed(context)) {
                    WidgetHelper.launchAction(context, "ACTION_BATTERY_MODE_BY_WIDGET");
                    onBatteryModeClicked();
                }

            } else if (action.equals("ACTION_NOTIFY_SCREEN_ON")) {
                // Screen on starts the periodic update and screen off stops it; the screen-off
                // branch has no return, but nothing follows the chain.
                WidgetHelper.startWidgetUpdate(context, Widget4x2Type.class);
                return;
            } else if (action.equals("ACTION_NOTIFY_SCREEN_OFF")) {
                WidgetHelper.stopWidgetUpdate(context, Widget4x2Type.class);
            } else if (action.equals("ACTION_NOTIFY_TIME_CHANGED")) {
                // Time and time-zone changes only redraw, because the scan text compares the last
                // scan with today's date.
                updateAllWidgets(context, appWidgetManager);
                return;
            } else if (action.equals("ACTION_NOTIFY_TIMEZONE_CHANGED")) {
                updateAllWidgets(context, appWidgetManager);
                return;
            } else if (action.equals("ACTION_START_SCAN_TASK")) {
                updateAllWidgets(context, appWidgetManager);
                return;
            } else if (action.equals("ACTION_FINISH_SCAN_TASK")) {
                // WidgetHelper processes the finish broadcast first, so anything it stores is in
                // place when the scan section is rebuilt.
                WidgetHelper.handleScanFinished(intent, context);
                updateAllWidgets(context, appWidgetManager);
                return;
            } else if (action.equals("ACTION_ACTIVITY_STATE_CHANGE")) {
                // Only the CleanFinish flag has an effect: it resets the status to 0 and redraws.
                if (intent.getBooleanExtra("CleanFinish", false)) {
                    WidgetHelper.setStatus(context, 0);
                    updateAllWidgets(context, appWidgetManager);
                } else if (intent.getBooleanExtra("Pause", false) && intent.getBooleanExtra("Pause", false)) {
                }
                return;
            } else if (action.equals("WIDGET_ALPHA_CHANGE")) {
                // An opacity change appears through this redraw, which rereads the per-widget
                // alpha value.
                updateAllWidgets(context, appWidgetManager);
                return;
            } else if (action.equals("ACTION_BATTERY_MODE_CHANGE")) {
                updateAllWidgets(context, appWidgetManager);
                return;
            } else if (action.equals("ACTION_INFORMATION_UPDATE")) {
                // Refreshes the stored information, then asks the composite widget for its info by
                // broadcast. The ACTION_RECEIVE_WIDGET_INFO branch below stores info taken from
                // its intent and redraws.
                WidgetHelper.updateInformation(context);
                WidgetHelper.sendWidgetBroadcast(context, "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO");
                return;
            } else if (action.equals("ACTION_RECEIVE_WIDGET_INFO")) {
                WidgetHelper.saveWidgetInfo(context, intent);
                updateAllWidgets(context, appWidgetManager);
                return;
            } else if (action.equals("ACTION_REINITIALIZE")) {
                // Redraws first, then starts the periodic update again.
                updateAllWidgets(context, appWidgetManager);
                WidgetHelper.startWidgetUpdate(context, Widget4x2Type.class);
                return;
            } else {
                String str = "Action : " + action;
                // Any action not listed above is left to the superclass.
                super.onReceive(context, intent);
            }
        }
    }

    /**
     * Calls the superclass first, then redraws only the ids passed in, not every placed widget.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int j = 0; j < appWidgetIds.length; j++) {
            int appWidgetId = appWidgetIds[j];
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}

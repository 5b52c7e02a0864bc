/*
 * Runs a 2x1 home-screen widget that shows scan status and a memory-cleaning summary, and turns
 * taps into broadcasts back to this same provider. onUpdate, onAppWidgetOptionsChanged and most
 * onReceive actions end in updateWidget, which rebuilds the whole RemoteViews from app settings
 * and the "ALYacWidget" SharedPreferences (task and memory counts, clean results, per-widget alpha
 * and theme) and pushes it. onReceive first makes sure at least one instance is placed, then
 * dispatches on the action string. Periodic updates are started and stopped through WidgetHelper
 * on enable/disable, screen on/off and reinitialize.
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
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.common_utils.android.utils.MemoryFormatter;
import com.dorvira.alyac.ui.premium.widget.WidgetInfoHolder;
import com.dorvira.alyac.ui.premium.widget.WidgetInfoLoader;
import com.dorvira.alyac.ui.theme.WidgetThemeManager;
import com.dorvira.alyac.util.AppUtils;
import app.util4.DateUtils2;

/**
 * 2x1 Widget
 */

public class Widget2x1Type extends WidgetBasicType {

    /**
     * Identifies this provider so getAppWidgetIds returns only the instances of this widget size.
     */
    private static ComponentName getComponentName(Context context) {
        return new ComponentName(context, Widget2x1Type.class);
    }

    /**
     * Redraws every placed instance of this widget; it always returns null, and callers ignore the
     * result.
     */
    private static RemoteViews updateAllWidgets(Context context, AppWidgetManager appWidgetManager) {
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(getComponentName(context));

        for (int i = 0; i < allWidgetIds.length; i++) {
            updateWidget(context, appWidgetManager, allWidgetIds[i]);
        }

        return null;
    }

    /**
     * Builds a fresh RemoteViews for one instance and replaces its views entirely, so every label,
     * icon and click target must be set on each call.
     */
    private static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_small_x1);

        PendingIntent pendingInfoIntent = WidgetHelper.createInfoIntent(context, appWidgetId);
        remoteViews.setOnClickPendingIntent(R.id.widget_top_info_icon_section, pendingInfoIntent);

        // Scan and memory-clean taps use request codes 0 and 1 with no per-widget data, so all
        // instances share one PendingIntent for each action, refreshed by FLAG_UPDATE_CURRENT.
        Intent scanIntent = new Intent("ACTION_SCAN", Uri.EMPTY, context.getApplicationContext(), Widget2x1Type.class);
        scanIntent.setPackage(context.getPackageName());
        PendingIntent pendingscanIntent = PendingIntent.getBroadcast(context, 0, scanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.scan_area, pendingscanIntent);

        Intent memoryCleanIntent = new Intent("ACTION_MEMORY_CLEAN", Uri.EMPTY, context, Widget2x1Type.class);
        memoryCleanIntent.setPackage(context.getPackageName());
        PendingIntent pendingMemoryCleanIntent = PendingIntent.getBroadcast(context, 1, memoryCleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.memory_clean_area, pendingMemoryCleanIntent);

        Intent optionIntent = new Intent("ACTION_OPTION", Uri.EMPTY, context, Widget2x1Type.class);
        optionIntent.setPackage(context.getPackageName());
        optionIntent.putExtra("WIDGET_EACH_ID", appWidgetId);

        // Using the intent's own URI as its data makes the option intent differ for each widget id
        // (intent matching compares data, not extras), so each instance keeps its own
        // PendingIntent under request code 2; without it, every widget would send the id from the
        // last update.
        optionIntent.setData(Uri.parse(optionIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent pendingOptionIntent = PendingIntent.getBroadcast(context, 2, optionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.widget_option_section, pendingOptionIntent);

        long lastScanTime = AYApp.getInstance().getSettings().getLastScanTime().value;
        // A negative last scan time while no scan is running is treated as never scanned: the warn
        // icon is shown, with either the warning text or the need-scan text.
        if (lastScanTime < 0 && !AYApp.getInstance().getSettings().getScanning().value) {
            remoteViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
            if (WidgetHelper.getWarningCount(context) > 0) {
                remoteViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
            } else {
                remoteViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));
            }
        } else {
            // Clears the warn icon first; the branches below set it again only when a warning or
            // an overdue scan applies.
            remoteViews.setImageViewResource(R.id.scan_warning_icon, R.color.transparent);

            String lastScanTimeTxt = "";
            // Formats as month.day, e.g. a scan on March 5 shows "03.05".
            lastScanTimeTxt = DateFormat.format("MM.dd", lastScanTime).toString();
            String nowTime = "";
            nowTime = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
            if (DateUtils2.isSameDay(lastScanTime, System.currentTimeMillis())) {
                if (AYApp.getInstance().getSettings().getScanning().value) {
                    remoteViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));
                } else {
                    if (WidgetHelper.getWarningCount(context) > 0) {
                        remoteViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        remoteViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                    } else {
                        remoteViews.setTextViewText(R.id.scan_info, lastScanTimeTxt);
                    }
                }
            } else {//지난날
                if (AYApp.getInstance().getSettings().getScanning().value) {
                    remoteViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));
                } else {
                    if (WidgetHelper.getWarningCount(context) > 0) {
                        remoteViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        remoteViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                    } else if (WidgetHelper.getWarningCount(context) == 0) {
                        // Example: 1 day shows the "yesterday" text, 3 days fills the format
                        // string with 3, and 8 or more days shows need-scan with the warn icon.
                        int daysSinceLastScan = WidgetHelper.daysSince(lastScanTime);
                        if (WidgetHelper.getWarningCount(context) == 0) {
                            if (daysSinceLastScan == 1) {
                                remoteViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_elapse_yesterday));
                            } else if (daysSinceLastScan <= 7) {
                                remoteViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_elapse_scan_format, daysSinceLastScan));
                            } else {
                                remoteViews.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));
                                remoteViews.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                            }
                        }
                    }
                }
            }
        }

        // Mode 0 is MODE_PRIVATE; these keys are shared with onReceive and with the option screen.
        SharedPreferences mPref = context.getSharedPreferences("ALYacWidget", 0);
        int taskCount = mPref.getInt("INFO_TASK_COUNT", 0);
        long usingMemory = mPref.getLong("INFO_USING_MEMORY", 0);
        String infoType = mPref.getString("INFO_LAST_INFO_TYPE", "INFO_TYPE_CURRENT");
        int nKillTaskCount = mPref.getInt("INFO_KILL_TASK_COUNT", 0);
        long nFreeMemory = mPref.getLong("INFO_FREE_MEMORY", 0);
        // When no current clean result is stored, the last recorded kill count and freed memory
        // are used instead.
        if (nKillTaskCount == 0 && nFreeMemory == 0) {
            nKillTaskCount = mPref.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
            nFreeMemory = mPref.getLong("LAST_INFO_FREE_MEMORY", 0);
        }
        // Missing type defaults to the current-usage view; any type other than the two handled
        // here leaves the label at the layout default.
        if (infoType.equals("INFO_TYPE_CURRENT")) {
            if (AppUtils.isAppCountMode()) {
                // Zero tasks and zero memory means no usage data yet; if there is also no clean
                // result, updates are restarted to gather data while the label shows the optimized
                // text.
                if (taskCount == 0 && usingMemory == 0) {
                    if (nKillTaskCount == 0 && nFreeMemory == 0) {
                        WidgetHelper.startUpdates(context, Widget2x1Type.class);
                    }
                    remoteViews.setTextViewText(R.id.memory_clean_info, context.getString(R.string.widget_optimized));
                } else {
                    // App-count mode shows the number followed by a unit string, e.g. 5 and the
                    // count suffix.
                    remoteViews.setTextViewText(R.id.memory_clean_info, (String.valueOf(taskCount) + context.getString(R.string.widget_count_app)));
                }
            } else {
                if (taskCount == 0 && usingMemory == 0) {
                    if (nKillTaskCount == 0 && nFreeMemory == 0) {
                        WidgetHelper.startUpdates(context, Widget2x1Type.class);
                    }
                    remoteViews.setTextViewText(R.id.memory_clean_info, context.getString(R.string.widget_optimized));
                } else {
                    remoteViews.setTextViewText(R.id.memory_clean_info, MemoryFormatter.format(usingMemory, 1));
                }
            }
        } else if (infoType.equals("INFO_TYPE_RESULT")) {
            // After a clean, the result view always shows the optimized text regardless of stored
            // counts.
            remoteViews.setTextViewText(R.id.memory_clean_info, context.getString(R.string.widget_optimized));
        }
        // Per-widget key, e.g. "WidgetAlpha_42"; the default 255 means a fully opaque background.
        String name_WidgetAlpha = "WidgetAlpha_" + appWidgetId;
        int nAlpha = context.getSharedPreferences("ALYacWidget", 0).getInt(name_WidgetAlpha, 255);

        remoteViews.setInt(R.id.widget_bg, "setAlpha", nAlpha);

        String name_WidgetTheme = "WidgetTheme_" + appWidgetId;

        // Theme index per widget, defaulting to 0.
        int nDefaultTheme = context.getSharedPreferences("ALYacWidget", 0).getInt(name_WidgetTheme, 0);

        WidgetThemeManager mgr = WidgetThemeManager.getInstance();
        // applyTheme sets state on the shared theme manager that the getDrawableId and getColor
        // calls below read, so it must run before them.
        mgr.applyTheme(context, nDefaultTheme);

        remoteViews.setImageViewResource(R.id.widget_top_info_icon, mgr.getDrawableId(1));
        remoteViews.setImageViewResource(R.id.widget_bg, mgr.getDrawableId(0));
        remoteViews.setImageViewResource(R.id.widget_option, mgr.getDrawableId(2));

        remoteViews.setTextColor(R.id.scan_info, mgr.getColor(0));
        remoteViews.setTextColor(R.id.memory_clean_info, mgr.getColor(0));

        // Pushes the finished views for this instance only.
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Called when an instance is resized or its options change; redraws it before passing the call
     * to the base class.
     */
    @Override
    @TargetApi(16)
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        updateWidget(context, appWidgetManager, appWidgetId);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        WidgetHelper.stopUpdates(context, Widget2x1Type.class);
        AYApp.getInstance().sendBroadcast(new Intent("ACTION_NOTIFY_SCREEN_ON"));
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        WidgetHelper.startUpdates(context, Widget2x1Type.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dispatches both the standard widget broadcasts and this provider's own tap and
        // notification actions.
        ComponentName componentName = getComponentName(context);

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // With no instances placed, custom actions are ignored and only the base class handles the
        // broadcast.
        if (allWidgetIds == null || allWidgetIds.length == 0) {
            super.onReceive(context, intent);
            return;
        }

        String action = intent.getAction();

        // The scan tap intent sets its package explicitly, so this check accepts only intents
        // built that way.
        if (action.equals("ACTION_SCAN") && intent.getPackage() != null) {
            if (WidgetHelper.isAvailable(context)) {
                // Records the scan request and resets the pending count before redrawing, so the
                // redraw reflects the new state.
                WidgetHelper.setPendingAction(context, "ACTION_SCAN_BY_WIDGET");
                WidgetHelper.resetPendingCount(context, 0);
                updateAllWidgets(context, appWidgetManager);
                refreshAfterScan();
            }
        } else if (action.equals("ACTION_MEMORY_CLEAN")) {
            if (WidgetHelper.isAvailable(context)) {
                SharedPreferences prefs = context.getSharedPreferences("ALYacWidget", 0);
                int nTaskCount = prefs.getInt("INFO_TASK_COUNT", 0);
                long nMemoryCount = prefs.getLong("INFO_USING_MEMORY", 0);
                // A clean record exists only when there is no current usage data and a previous
                // kill count or freed amount is non-zero.
                boolean hasCleanRecord = false;
                if (nTaskCount == 0 && nMemoryCount == 0) {
                    int nLastInfoKillTaskCount = prefs.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
                    long nLastInfoFreeMemory = prefs.getLong("LAST_INFO_FREE_MEMORY", 0);
                    hasCleanRecord = nLastInfoKillTaskCount != 0 || nLastInfoFreeMemory != 0;
                }
                if (hasCleanRecord) {
                    // With a stored result, the tap clears that record; otherwise fresh info is
                    // loaded and the update cycle is restarted.
                    WidgetHelper.clearCleanRecord(context);
                } else {
                    WidgetInfoHolder widgetInfoHolder = new WidgetInfoHolder();
                    // get widget information
                    WidgetInfoLoader widgetInfoLoader = new WidgetInfoLoader(widgetInfoHolder);
                    widgetInfoLoader.load(context, 2);
                    // stop & start
                    WidgetHelper.stopUpdates(context, Widget2x1Type.class);
                    WidgetHelper.startUpdates(context, Widget2x1Type.class);
                }
                refreshAfterMemoryClean();
            }
        } else if (action.equals("ACTION_OPTION")) {
            if (WidgetHelper.isAvailable(context)) {
                int nWidgetID = 0;
                // The widget id comes from the extra set in updateWidget, defaulting to 0 when
                // absent.
                nWidgetID = intent.getIntExtra("WIDGET_EACH_ID", 0);
                try {
                    Intent in = new Intent(context.getApplicationContext(), WidgetOptionActivity.class);
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    PendingIntent pIntent = PendingIntent.getActivity(context.getApplicationContext(), 2, in, PendingIntent.FLAG_UPDATE_CURRENT);

                    SharedPreferences mPref = context.getSharedPreferences("ALYacWidget", 0);
                    SharedPreferences.Editor edit = mPref.edit();

                    // The option screen learns which widget and size to edit from these preference
                    // keys, not from intent extras.
                    edit.putInt("WIDGET_EACH_ID", nWidgetID);
                    edit.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.TYPE_2X1);

                    // commit writes synchronously, so the values are stored before the activity is
                    // launched.
                    edit.commit();

                    pIntent.send();

                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
                refreshAfterOption();
            }
        } else if (action.equals("ACTION_NOTIFY_SCREEN_ON")) {
            // Screen on and off start and stop the periodic updates.
            WidgetHelper.startUpdates(context, Widget2x1Type.class);
        } else if (action.equals("ACTION_NOTIFY_SCREEN_OFF")) {
            WidgetHelper.stopUpdates(context, Widget2x1Type.class);
        } else if (action.equals("ACTION_NOTIFY_TIME_CHANGED")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_NOTIFY_TIMEZONE_CHANGED")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_START_SCAN_TASK")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_FINISH_SCAN_TASK")) {
            // Stores the scan results carried by the intent before redrawing, so the widgets show
            // the finished scan.
            WidgetHelper.storeWidgetInfo(intent, context);
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_ACTIVITY_STATE_CHANGE")) {
            // Only a finished clean resets the pending count and redraws; a pause needs no update.
            boolean isCleanFinished = intent.getBooleanExtra("CleanFinish", false);
            if (isCleanFinished) {  // clean finished
                WidgetHelper.resetPendingCount(context, 0);
                updateAllWidgets(context, appWidgetManager);
            } else {
                boolean isPaused = intent.getBooleanExtra("Pause", false);
                if (isPaused && intent.getBooleanExtra("Pause", false)) {
                    // just paused: nothing to update
                }
            }
        } else if (action.equals("WIDGET_ALPHA_CHANGE")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_INFORMATION_UPDATE")) {
            // Requests info and asks the composite widget for its info; the reply arrives as
            // ACTION_RECEIVE_WIDGET_INFO.
            WidgetHelper.requestWidgetInfo(context);
            WidgetHelper.sendAction(context, "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO");
        } else if (action.equals("ACTION_RECEIVE_WIDGET_INFO")) {
            // Stores the received info before redrawing so the new counts are shown.
            WidgetHelper.receiveWidgetInfo(context, intent);
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_REINITIALIZE")) {
            // Redraws all instances and restarts the update cycle.
            updateAllWidgets(context, appWidgetManager);
            WidgetHelper.startUpdates(context, Widget2x1Type.class);
        } else {
            String debugAction = "Action : " + action;
            // Any other action goes to the base class, which routes standard widget broadcasts to
            // onUpdate, onEnabled, onDisabled and the other callbacks.
            super.onReceive(context, intent);
        }
    }

    /**
     * Redraws only the instance ids passed in, after the base class handles the update.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int i = 0; i < appWidgetIds.length; i++) {
            updateWidget(context, appWidgetManager, appWidgetIds[i]);
        }
    }

}

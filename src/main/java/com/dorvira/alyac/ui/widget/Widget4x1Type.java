/*
 * Home-screen widget provider for a 4x1 layout that shows scan status and memory-clean information
 * and turns taps on its areas into broadcasts back to itself. updateWidget builds a full
 * RemoteViews for one widget id: it wires click PendingIntents, picks the scan text from the last
 * scan time, the scanning flag and the warning count, picks the memory text from the "ALYacWidget"
 * shared preferences, and applies the per-widget alpha and theme stored there. onReceive
 * dispatches on the broadcast action: tap actions run only when WidgetHelper.isReady allows, and
 * data actions store the incoming results through WidgetHelper before redrawing all instances. The
 * app settings singleton and the shared preferences carry all state between calls.
 */
package com.dorvira.alyac.ui.widget;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.app.PendingIntent.CanceledException;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Build;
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

public class Widget4x1Type extends WidgetBasicType {

    /**
     * Identifies this provider class so the AppWidgetManager can list every widget id placed from
     * it.
     */
    private static ComponentName getWidgetComponent(final Context context) {
        return new ComponentName(context, Widget4x1Type.class);
    }

    /**
     * Redraws every placed instance of this provider; with no instances the id array is empty and
     * nothing is drawn.
     */
    private static void updateAllWidgets(final Context context, final AppWidgetManager appWidgetManager) {
        int[] ids = appWidgetManager.getAppWidgetIds(getWidgetComponent(context));
        for (int i = 0; i < ids.length; i++) {
            updateWidget(context, appWidgetManager, ids[i]);
        }
    }

    /**
     * Rebuilds the whole layout for one widget id and pushes it at the end with updateAppWidget,
     * which replaces the remote views, so every view that should show data must be set on each
     * call.
     */
    private static void updateWidget(final Context context, final AppWidgetManager appWidgetManager, final int widgetID) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_large_x1);
        String month;
        String today;
        long lastScanTime;

        PendingIntent infoPending =
                WidgetHelper.createInfoPendingIntent(context, widgetID);
        views.setOnClickPendingIntent(R.id.widget_top_info_icon_section, infoPending);

        /////////////////////////
        // Scan section
        ///////////////////////
        Intent scanIntent = new Intent("ACTION_SCAN", Uri.EMPTY, context.getApplicationContext(), Widget4x1Type.class);
        // Restricting the broadcast to this package keeps the tap inside the app; the ACTION_SCAN
        // handler in onReceive also requires a non-null package.
        scanIntent.setPackage(context.getPackageName());
        // Request codes 0, 1 and 2 keep the scan, memory and option PendingIntents apart; the scan
        // and memory intents carry no widget id, so all instances share the same two
        // PendingIntents.
        PendingIntent scanPending = PendingIntent.getBroadcast(context, 0, scanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.scan_area, scanPending);

        /////////////////////////
        // Memory Clean section
        ///////////////////////
        Intent memoryCleanIntent = new Intent("ACTION_MEMORY_CLEAN", Uri.EMPTY, context, Widget4x1Type.class);
        memoryCleanIntent.setPackage(context.getPackageName());
        PendingIntent memoryCleanPending = PendingIntent.getBroadcast(context, 1, memoryCleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.memory_clean_area, memoryCleanPending);

        /////////////////////////
        // Option section
        ///////////////////////
        Intent optionIntent = new Intent("ACTION_OPTION", Uri.EMPTY, context, Widget4x1Type.class);
        optionIntent.setPackage(context.getPackageName());
        optionIntent.putExtra("WIDGET_EACH_ID", widgetID);
        // PendingIntent matching ignores extras, so the intent's own URI, which includes
        // WIDGET_EACH_ID, is put in the data to make each widget's option intent distinct; without
        // it every instance would share one PendingIntent under request code 2 and the id written
        // last would be sent for all of them.
        optionIntent.setData(Uri.parse(optionIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent optionPending = PendingIntent.getBroadcast(context, 2, optionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_option_section, optionPending);

        // Update scan info section
        lastScanTime = AYApp.getInstance().getSettings().getLastScanTime().value;
        if (lastScanTime < 0 && !AYApp.getInstance().getSettings().isScanning().value) {
            views.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
            if(WidgetHelper.getWarningCount(context) > 0){
                // Here the date in the sub text is today's date, since there is no last scan date
                // to show.
                String date = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
                views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                views.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_with_format_x2, date));
            }else{
                views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));
                views.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_x2));
            }
        } else {
            // The transparent resource hides the warning icon; the branches below set the warning
            // icon again where a warning applies.
            views.setImageViewResource(R.id.scan_warning_icon, R.color.transparent);

            // month holds the last scan date and today the current date, both in MM.dd form; a
            // running scan shows today, other states show the last scan date.
            month = DateFormat.format("MM.dd", lastScanTime).toString();
			today = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
            // A scan done on the same calendar day never gets the elapsed-days text; only
            // warnings, a running scan or the default message apply.
            if(DateUtils2.isSameDay(lastScanTime, System.currentTimeMillis())){
                if(AYApp.getInstance().getSettings().isScanning().value) {
                    views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));
                    views.setTextViewText(R.id.scan_info_sub, context
                            .getString(R.string.widget_no_result_with_format_x2, today));
                }else{
                    if (WidgetHelper.getWarningCount(context) > 0) {
                        views.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                        views.setTextViewText(R.id.scan_info_sub, context
                                .getString(R.string.widget_no_result_with_format_x2, month));
                    } else {
                        views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_default_scan));
                        views.setTextViewText(R.id.scan_info_sub, context
                                .getString(R.string.widget_no_result_with_format_x2, month));
                    }
                }
            }else{
                if(AYApp.getInstance().getSettings().isScanning().value){
                    views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));
                    views.setTextViewText(R.id.scan_info_sub, context
                            .getString(R.string.widget_no_result_with_format_x2, today));
                }else {
                    if (WidgetHelper.getWarningCount(context) > 0) {
                        views.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                        views.setTextViewText(R.id.scan_info_sub, context
                                .getString(R.string.widget_no_result_with_format_x2, month));
                    } else if (WidgetHelper.getWarningCount(context) == 0) {
                        // Elapsed days choose the message: 1 gives the "yesterday" text, a value
                        // up to 7 fills the count into the format (3 gives the format with 3), and
                        // more than 7 shows the need-scan text with the warning icon.
                        int days = WidgetHelper.getElapsedDays(lastScanTime);
                        if (days == 1) {
                            views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_elapse_yesterday));
                            views.setTextViewText(R.id.scan_info_sub, context
                                    .getString(R.string.widget_no_result_with_format_x2, month));
                        } else if (days <= 7) {
                            views.setTextViewText(R.id.scan_info, context
                                    .getString(R.string.widget_elapse_scan_format, days));
                            views.setTextViewText(R.id.scan_info_sub, context
                                    .getString(R.string.widget_no_result_with_format_x2, month));
                        } else {
                            views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));
                            views.setTextViewText(R.id.scan_info_sub, context
                                    .getString(R.string.widget_no_result_with_format_x2, month));
                            views.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        }
                    }
                }
            }
        }

        // Update memory clean info
        SharedPreferences sp = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
        // Current usage values come from the widget preferences with 0 as the default, so a
        // missing key reads the same as an empty result.
        int taskCount = sp.getInt("INFO_TASK_COUNT", 0);
        long usingMemory = sp.getLong("INFO_USING_MEMORY", 0L);
        String lastInfoType = sp.getString("INFO_LAST_INFO_TYPE", "INFO_TYPE_CURRENT");
        int lastKillTaskCount = sp.getInt("INFO_KILL_TASK_COUNT", 0);
        long lastFreeMemory = sp.getLong("INFO_FREE_MEMORY", 0L);
        // When the current clean result is zero on both counts, the LAST_ keys supply the previous
        // clean result instead.
        if(lastKillTaskCount == 0 && lastFreeMemory == 0){
            lastKillTaskCount = sp.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
            lastFreeMemory = sp.getLong("LAST_INFO_FREE_MEMORY", 0L);
        }

        // The header text is the same in every case; only the sub text below depends on the stored
        // info type.
        views.setTextViewText(R.id.memory_clean_info, context.getString(R.string.widget_optimized));
        // INFO_TYPE_CURRENT shows current usage, or the clean result when usage is zero;
        // INFO_TYPE_RESULT always shows the clean result; any other stored type leaves the sub
        // text as set in the layout.
        if(lastInfoType.equals("INFO_TYPE_CURRENT")) {
            // AppUtils.isAppCountOnly selects a one-line app count; otherwise a formatted memory
            // size and the app count are shown on two lines.
            if(AppUtils.isAppCountOnly()) {
                // Update memory clean info
                if(taskCount == 0 && usingMemory == 0){
                    // With neither current usage nor any stored clean result,
                    // WidgetHelper.enableWidget is called before the zero values are drawn.
                    if(lastKillTaskCount == 0 && lastFreeMemory == 0) {
                        WidgetHelper.enableWidget(context, Widget4x1Type.class);
                    }
                    // Example: a stored kill count of 4 yields "4" followed by the count-app and
                    // cleanup strings, joined by a space.
                    views.setTextViewText(R.id.memory_clean_info_sub,
                            String.valueOf(lastKillTaskCount) + context.getString(R.string.widget_count_app)
                                    + " " + context.getString(R.string.widget_cleanup));
                }else{
                    views.setTextViewText(R.id.memory_clean_info_sub,
                            String.valueOf(taskCount) + context.getString(R.string.widget_count_app)
                                    + " " + context.getString(R.string.widget_using_memory));
                }
            } else {
                // Update memory clean info
                if(taskCount == 0 && usingMemory == 0){
                    if(lastKillTaskCount == 0 && lastFreeMemory == 0) {
                        WidgetHelper.enableWidget(context, Widget4x1Type.class);
                    }
                    // The freed size goes on the first line and the killed app count on the
                    // second, split by the newline.
                    views.setTextViewText(R.id.memory_clean_info_sub,
                            MemoryFormatter.formatSize(lastFreeMemory, 1) + " " + context.getString(R.string.widget_secure)
                                    + "\n" + String.valueOf(lastKillTaskCount)
                                    + context.getString(R.string.widget_count_app));
                }else{
                    views.setTextViewText(R.id.memory_clean_info_sub,
                            MemoryFormatter.formatSize(usingMemory, 1) + " " + context.getString(R.string.widget_using_memory)
                                    + "\n" + String.valueOf(taskCount)
                                    + context.getString(R.string.widget_count_app));
                }
            }
        } else if(lastInfoType.equals("INFO_TYPE_RESULT")) {
            if(AppUtils.isAppCountOnly()) {
                views.setTextViewText(R.id.memory_clean_info_sub,
                        String.valueOf(lastKillTaskCount) + context.getString(R.string.widget_count_app)
                                + " " + context.getString(R.string.widget_cleanup));

            } else {
                views.setTextViewText(R.id.memory_clean_info_sub,
                        MemoryFormatter.formatSize(lastFreeMemory, 1) + " " + context.getString(R.string.widget_secure)
                                + "\n" + String.valueOf(lastKillTaskCount)
                                + context.getString(R.string.widget_count_app));
            }
        }

        // Alpha is stored per widget id and defaults to 255, fully opaque; it is applied to the
        // background image through its setAlpha method.
        int alpha =
                context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE)
                        .getInt("WidgetAlpha_" + widgetID, 255);
        views.setInt(R.id.widget_bg, "setAlpha", alpha);

        // Theme type is stored per widget id with 0 as the default; applyTheme runs for it before
        // any image or color lookup below.
        int themeType =
                context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE)
                        .getInt("WidgetTheme_" + widgetID, 0);
        WidgetThemeManager tm = WidgetThemeManager.getInstance();
        tm.applyTheme(context, themeType);

        // Image indexes as used here: 1 for the top info icon, 0 for the background, 2 for the
        // option button; text color 0 is for main lines and 1 for sub lines.
        views.setImageViewResource(R.id.widget_top_info_icon, tm.getImageRes(1));
        views.setImageViewResource(R.id.widget_bg, tm.getImageRes(0));
        views.setImageViewResource(R.id.widget_option, tm.getImageRes(2));

        views.setTextColor(R.id.scan_info, tm.getTextColor(0));
        views.setTextColor(R.id.scan_info_sub, tm.getTextColor(1));
        views.setTextColor(R.id.memory_clean_info, tm.getTextColor(0));
        views.setTextColor(R.id.memory_clean_info_sub, tm.getTextColor(1));

        appWidgetManager.updateAppWidget(widgetID, views);
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                          int appWidgetId, Bundle newOptions) {
        // A resize or options change redraws only the affected widget before the base class
        // handles the callback.
        updateWidget(context, appWidgetManager, appWidgetId);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onDisabled(Context c) {
        super.onDisabled(c);

        // When the provider is disabled, the helper is told first, then ACTION_NOTIFY_SCREEN_ON is
        // broadcast through the application.
        WidgetHelper.disableWidget(c, Widget4x1Type.class);

        Intent stateChange = new Intent("ACTION_NOTIFY_SCREEN_ON");
        AYApp.getInstance().sendBroadcast(stateChange);
    }

    @Override
    public void onEnabled(Context c) {
        super.onEnabled(c);

        // Enabling the provider lets WidgetHelper restart its work for this class.
        WidgetHelper.enableWidget(c, Widget4x1Type.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName thisWidget = getWidgetComponent(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] ids = appWidgetManager.getAppWidgetIds(thisWidget);

        // With no placed instances, all custom actions are skipped and only the base class handles
        // the intent.
        if (ids == null || ids.length == 0) {
            super.onReceive(context, intent);
            return;
        }

        String action = intent.getAction();
        SharedPreferences sp;

        // Scan taps need a package on the intent, which updateWidget sets on the scan
        // PendingIntent.
        if (action.equals("ACTION_SCAN")
                && intent.getPackage() != null) {
            if (WidgetHelper.isReady(context)) {
                WidgetHelper.sendAction(context, "ACTION_SCAN_BY_WIDGET");
                // Info is reset before the redraw so every instance shows the reset state right
                // after the scan request is sent.
                WidgetHelper.resetInfo(context, 0);
                updateAllWidgets(context, appWidgetManager);

                // The base class hook is called only after a scan request was actually sent.
                onScanRequested();
            }
        } else if (action.equals("ACTION_MEMORY_CLEAN")) {
            if (WidgetHelper.isReady(context)) {
                sp = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
                int taskCount = sp.getInt("INFO_TASK_COUNT", 0);
                long usingMemory = sp.getLong("INFO_USING_MEMORY", 0L);

                // Memory-clean tap: when current usage is empty but a previous clean result
                // exists, that result is shown; in every other case the info is loaded with type 2
                // and the helper is disabled and then enabled for this class.
                if(taskCount == 0 && usingMemory == 0) {
                    int lastKillTaskCount = sp.getInt(
                            "LAST_INFO_KILL_TASK_COUNT", 0);
                    long lastFreeMemory = sp.getLong(
                            "LAST_INFO_FREE_MEMORY", 0L);
                    if(lastKillTaskCount != 0 || lastFreeMemory != 0) {
                        WidgetHelper.showLastCleanResult(context);
                    } else {
                        WidgetInfoHolder holder = new WidgetInfoHolder();
                        WidgetInfoLoader loader = new WidgetInfoLoader(holder);
                        loader.load(context, 2);

                        WidgetHelper.disableWidget(context, Widget4x1Type.class);
                        WidgetHelper.enableWidget(context, Widget4x1Type.class);
                    }
                } else {
                    WidgetInfoHolder holder = new WidgetInfoHolder();
                    WidgetInfoLoader loader = new WidgetInfoLoader(holder);
                    loader.load(context, 2);

                    WidgetHelper.disableWidget(context, Widget4x1Type.class);
                    WidgetHelper.enableWidget(context, Widget4x1Type.class);
                }

                // The hook runs once per accepted tap, whichever branch ran above.
                onMemoryCleanRequested();
            }
        } else if (action.equals("ACTION_OPTION")) {
            if (WidgetHelper.isReady(context)) {
                // The id comes from the extra set in updateWidget; 0 is used when the extra is
                // absent.
                int widgetID = intent.getIntExtra("WIDGET_EACH_ID", 0);
                try {
                    Intent intentopt = new Intent(context.getApplicationContext(), WidgetOptionActivity.class);
                    intentopt.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK);

                    // An activity PendingIntent does not clash with the broadcast using request
                    // code 2, because activity and broadcast PendingIntents are matched
                    // separately.
                    PendingIntent opt = PendingIntent.getActivity(context.getApplicationContext(), 2, intentopt,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                    // The target widget id and the 4x1 size are written before the activity
                    // starts; commit writes them synchronously, so they are stored before send
                    // returns.
                    Editor edit = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE).edit();
                    edit.putInt("WIDGET_EACH_ID", widgetID);
                    edit.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.TYPE_4X1);
                    edit.commit();
                    opt.send();
                } catch (CanceledException e) {
                    e.printStackTrace();
                }

                onOptionRequested();
            }
        } else if (action.equals("ACTION_NOTIFY_SCREEN_ON")) {
            // Screen on and off switch the helper's work for this class on and off; time, timezone
            // and scan-start notices only redraw.
            WidgetHelper.enableWidget(context, Widget4x1Type.class);
        } else if (action.equals("ACTION_NOTIFY_SCREEN_OFF")) {
            WidgetHelper.disableWidget(context, Widget4x1Type.class);
        } else if (action.equals("ACTION_NOTIFY_TIME_CHANGED")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_NOTIFY_TIMEZONE_CHANGED")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_START_SCAN_TASK")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_FINISH_SCAN_TASK")) {
            // The scan result is saved before the redraw so the scan text reads the new values.
            WidgetHelper.saveScanResult(intent, context);
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_ACTIVITY_STATE_CHANGE")) {
            // Cleaning just finished
            if (intent.getBooleanExtra("CleanFinish", false)) {
                // A finished clean resets the info and redraws; a pause notice is accepted and
                // ignored.
                WidgetHelper.resetInfo(context, 0);
                updateAllWidgets(context, appWidgetManager);
            } else if (intent.getBooleanExtra("Pause", false)) {
            }
        } else if (action.equals("WIDGET_ALPHA_CHANGE")) {
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_INFORMATION_UPDATE")) {
            // This only asks for fresh info; the redraw happens later when
            // ACTION_RECEIVE_WIDGET_INFO arrives and its data is saved.
            WidgetHelper.requestWidgetInfo(context);
            WidgetHelper.broadcastAction(context, "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO");
        } else if (action.equals("ACTION_RECEIVE_WIDGET_INFO")) {
            WidgetHelper.saveWidgetInfo(context, intent);
            updateAllWidgets(context, appWidgetManager);
        } else if (action.equals("ACTION_REINITIALIZE")) {
            // Reinitialize redraws first and then enables the helper for this class.
            updateAllWidgets(context, appWidgetManager);
            WidgetHelper.enableWidget(context, Widget4x1Type.class);
        } else {
            String temp = "Action : " + action;
            // Unmatched actions fall through to the base class.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The base class handles the update first, then each id in the request is redrawn; other
        // instances are left as they are.
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        for (int i = 0; i < appWidgetIds.length; i++) {
            updateWidget(context, appWidgetManager, appWidgetIds[i]);
        }
    }
}

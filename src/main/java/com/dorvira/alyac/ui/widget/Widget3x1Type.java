/*
 * Draws and drives a 3x1 home-screen app widget that shows scan status and memory-clean status and
 * offers scan, memory-clean and option buttons. Each widget instance is rebuilt in updateWidget
 * from app settings, the threat count and values kept in the "ALYacWidget" shared preferences,
 * including per-instance opacity and theme keyed by widget id. Button taps come back to this
 * provider as broadcasts whose action strings onReceive dispatches, alongside broadcasts for
 * screen state, time changes, scan start and finish and widget-info exchange; many of these end by
 * redrawing every instance through updateAllWidgets. onEnabled, onDisabled and several actions
 * start or stop periodic updates through WidgetHelper, and when no instance is placed onReceive
 * hands every broadcast to the superclass.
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

public class Widget3x1Type extends WidgetBasicType {

    /**
     * Identifies this provider so the widget manager can list the ids of its placed instances.
     */
    private static ComponentName getComponentName(Context context) {
        return new ComponentName(context, Widget3x1Type.class);
    }

    private static RemoteViews updateAllWidgets(Context context, AppWidgetManager appWidgetManager) {
        // Redraws every placed instance of this provider one by one; the value returned is always
        // null.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(getComponentName(context));
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }

        return null;
    }

    private static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Get the layout for the App Widget and attach an on-click listener
        // to the button
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_middle_x1);

        views.setOnClickPendingIntent(R.id.widget_top_info_icon_section, WidgetHelper.getTopInfoPendingIntent(context, appWidgetId));

        // Scan Action
        Intent scanIntent = new Intent("ACTION_SCAN", Uri.EMPTY, context.getApplicationContext(), Widget3x1Type.class);
        // Restricting the intent to this package sets its package, and onReceive treats
        // ACTION_SCAN only when the package is set, so an ACTION_SCAN broadcast without one falls
        // through to the superclass.
        scanIntent.setPackage(context.getPackageName());
        // Request codes 0, 1 and 2 keep the three button PendingIntents apart, and
        // FLAG_UPDATE_CURRENT refreshes an existing matching one in place.
        PendingIntent scanPendingIntent = PendingIntent.getBroadcast(context, 0, scanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.scan_area, scanPendingIntent);

        // Memory Clean Action
        Intent memoryCleanIntent = new Intent("ACTION_MEMORY_CLEAN", Uri.EMPTY, context, Widget3x1Type.class);
        memoryCleanIntent.setPackage(context.getPackageName());
        PendingIntent memoryCleanPendingIntent = PendingIntent.getBroadcast(context, 1, memoryCleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.memory_clean_area, memoryCleanPendingIntent);

        // Option
        Intent optionIntent = new Intent("ACTION_OPTION", Uri.EMPTY, context, Widget3x1Type.class);
        optionIntent.setPackage(context.getPackageName());
        optionIntent.putExtra("WIDGET_EACH_ID", appWidgetId);
        // Extras are not part of intent matching, so the intent's own URI, which includes the
        // widget id extra, is set as its data; that gives each widget instance a distinct option
        // PendingIntent under request code 2 instead of all sharing the last id written.
        optionIntent.setData(Uri.parse(optionIntent.toUri(Intent.URI_INTENT_SCHEME)));
        PendingIntent optionPendingIntent = PendingIntent.getBroadcast(context, 2, optionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.widget_option_section, optionPendingIntent);

        // A negative last scan time means no scan has been recorded; the checks below combine it
        // with the scan-running flag and the threat count to pick the icon and the two text lines.
        long lastScanTime = AYApp
                .getInstance()
                .getSettings()
                .getLastScanTime().value;

        int viruses = 0;

        if (lastScanTime < 0 && !AYApp.getInstance().getSettings().getScanRunning().value) {
            // 스캔 이력이 없고 스캔 중이 아닌 경우 : 경고마크
            views.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);

            // Even without scan history a non-zero threat count shows the warning text, dated with
            // today's month and day.
            viruses = WidgetHelper.getThreatCount(context);
            if (viruses > 0) {
                String date = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();
                views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                views.setTextViewText(R.id.scan_info_sub, date);
            } else {
                views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));
                views.setTextViewText(R.id.scan_info_sub, context.getString(R.string.widget_no_result_x1));
            }
        } else {
            // 경고마크 숨김
            views.setImageViewResource(R.id.scan_warning_icon, R.color.transparent);

            // Whether the last scan was today is decided by comparing the "yyyy.MM.dd" strings.
            String viewSubTxt = DateFormat.format("MM.dd", lastScanTime).toString();
            // viewSubTxt shows the day of the last scan and today the current day, both as MM.dd;
            // the same-day decision below is made by DateUtils2.isSameDay on the raw millisecond
            // values, not by comparing these strings.
            String today = DateFormat.format("MM.dd", System.currentTimeMillis()).toString();

            // 오늘 스캔한 경우
            if (DateUtils2.isSameDay(lastScanTime, System.currentTimeMillis())) {
                // A scan that is still running shows the scanning text with today's day instead of
                // the last result.
                if (AYApp.getInstance().getSettings().getScanRunning().value) {
                    // 스캔 중
                    views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));
                    views.setTextViewText(R.id.scan_info_sub, today);
                } else {
                    // Threats found after a scan today restore the warning icon that the outer
                    // branch had just replaced with a transparent resource.
                    viruses = WidgetHelper.getThreatCount(context);
                    if (viruses > 0) {
                        views.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                        views.setTextViewText(R.id.scan_info_sub, viewSubTxt);
                    } else {
                        views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_default_scan));
                        views.setTextViewText(R.id.scan_info_sub, viewSubTxt);
                    }
                }
            } else {
                // 스캔 중
                if (AYApp.getInstance().getSettings().getScanRunning().value) {
                    views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_scanning));
                    views.setTextViewText(R.id.scan_info_sub, today);
                    // 악성코드 존재
                } else {
                    // For an older scan, threats take priority over the elapsed-day message.
                    viruses = WidgetHelper.getThreatCount(context);
                    // A negative count matches neither this branch nor the zero branch, so both
                    // text views keep the layout's own text.
                    if (viruses > 0) {
                        views.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_find_warning));
                        views.setTextViewText(R.id.scan_info_sub, viewSubTxt);
                        // 정상상태 : 마지막 스캔 후 경과일 표시
                    } else if (viruses == 0) {
                        // The elapsed days choose the message: 1 shows the yesterday text, other
                        // values up to 7 are formatted into the elapse string (3 gives that format
                        // filled with 3), and more than 7 asks for a new scan and brings back the
                        // warning icon.
                        int days = WidgetHelper.getElapsedDays(lastScanTime);
                        if (days == 1) {
                            views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_elapse_yesterday));
                            views.setTextViewText(R.id.scan_info_sub, viewSubTxt);
                        } else if (days <= 7) {
                            views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_elapse_scan_format, days));
                            views.setTextViewText(R.id.scan_info_sub, viewSubTxt);
                        } else {
                            views.setTextViewText(R.id.scan_info, context.getString(R.string.widget_need_scan));
                            views.setTextViewText(R.id.scan_info_sub, viewSubTxt);

                            views.setImageViewResource(R.id.scan_warning_icon, R.drawable.ic_widget_warn);
                        }
                    }
                }
            }
        }

        // 메모리 클린
        SharedPreferences widgetInfo = context.getSharedPreferences("ALYacWidget", 0);

        // 작업 및 사용중인 메모리 정보
        int tasks = widgetInfo.getInt("INFO_TASK_COUNT", 0);
        // These keys hold the current task count and used memory plus the kill count and freed
        // memory of a clean; a missing key reads as zero.
        long usedMemory = widgetInfo.getLong("INFO_USING_MEMORY", 0);
        String infoType = widgetInfo.getString("INFO_LAST_INFO_TYPE", "INFO_TYPE_CURRENT");
        int killTask = widgetInfo.getInt("INFO_KILL_TASK_COUNT", 0);
        long free = widgetInfo.getLong("INFO_FREE_MEMORY", 0);
        // When no clean result is stored, the previous result under the LAST_ keys is used, so the
        // widget can still show the figures of an earlier clean.
        if (killTask == 0 && free == 0) {
            killTask = widgetInfo.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
            free = widgetInfo.getLong("LAST_INFO_FREE_MEMORY", 0);
        }
        // INFO_TYPE_CURRENT shows live usage when any is stored and a clean result otherwise;
        // INFO_TYPE_RESULT always shows the clean result; any other stored type leaves both memory
        // text views unset.
        if (infoType.equals("INFO_TYPE_CURRENT")) {
            // When memory figures are unavailable, counts and fixed strings replace the formatted
            // sizes, so 4 tasks gives 4 followed by the app-count and using-memory strings.
            if (AppUtils.isMemoryInfoUnavailable()) {
                if (tasks != 0 || usedMemory != 0) {
                    views.setTextViewText(R.id.memory_clean_info, context.getString(R.string.widget_optimized));
                    views.setTextViewText(R.id.memory_clean_info_sub, tasks + context.getString(R.string.widget_count_app) + " " + context.getString(R.string.widget_using_memory));
                } else {
                    if (killTask == 0 && free == 0) {
                        // With neither live usage nor any clean result, periodic updates are
                        // started before the zero clean result is shown.
                        WidgetHelper.startUpdates(context, Widget3x1Type.class);
                    }

                    views.setTextViewText(R.id.memory_clean_info, context.getString(R.string.widget_optimized));
                    views.setTextViewText(R.id.memory_clean_info_sub, killTask + context.getString(R.string.widget_count_app) + " " + context.getString(R.string.widget_cleanup));
                }
            } else {
                if (tasks != 0 || usedMemory != 0) {
                    // Used memory is formatted by MemoryFormatter with the argument 1, and the
                    // task count appears beneath it.
                    views.setTextViewText(R.id.memory_clean_info, MemoryFormatter.formatSize(usedMemory, 1));
                    views.setTextViewText(R.id.memory_clean_info_sub, tasks + context.getString(R.string.widget_count_app));
                } else {
                    if (killTask == 0 && free == 0) {
                        WidgetHelper.startUpdates(context, Widget3x1Type.class);
                    }

                    views.setTextViewText(R.id.memory_clean_info, MemoryFormatter.formatSize(free, 1) + " " + context.getString(R.string.widget_secure));
                    views.setTextViewText(R.id.memory_clean_info_sub, killTask + context.getString(R.string.widget_count_app));
                }
            }
        } else if (infoType.equals("INFO_TYPE_RESULT")) {
            // 메모리 클린후
            if (AppUtils.isMemoryInfoUnavailable()) {
                // After a clean the result is shown regardless of live usage, using the kill count
                // and freed memory chosen above, which may come from the LAST_ keys.
                views.setTextViewText(R.id.memory_clean_info, context.getString(R.string.widget_optimized));
                views.setTextViewText(R.id.memory_clean_info_sub, killTask + context.getString(R.string.widget_count_app) + " " + context.getString(R.string.widget_cleanup));
            } else {
                views.setTextViewText(R.id.memory_clean_info, MemoryFormatter.formatSize(free, 1) + " " + context.getString(R.string.widget_secure));
                views.setTextViewText(R.id.memory_clean_info_sub, killTask + context.getString(R.string.widget_count_app));
            }
        }

        // Widget Opacity
        SharedPreferences pref = context.getSharedPreferences("ALYacWidget", 0);
        // Opacity and theme are stored per widget id, so instances can differ; a missing alpha
        // gives 255, fully opaque, and a missing theme gives 0. setAlpha is invoked on the
        // background view by method name.
        int alpha = pref.getInt("WidgetAlpha_" + appWidgetId, 255);
        views.setInt(R.id.widget_bg, "setAlpha", alpha);

        SharedPreferences pref2 = context.getSharedPreferences("ALYacWidget", 0);
        int theme = pref2.getInt("WidgetTheme_" + appWidgetId, 0);
        WidgetThemeManager widgetThemeManager = WidgetThemeManager.getInstance();
        // The theme manager is a shared singleton, so this instance's theme is applied before the
        // image and color getters are read for it.
        widgetThemeManager.applyTheme(context, theme);
        views.setImageViewResource(R.id.widget_top_info_icon, widgetThemeManager.getImageResource(1));
        views.setImageViewResource(R.id.widget_bg, widgetThemeManager.getImageResource(0));
        views.setImageViewResource(R.id.widget_option, widgetThemeManager.getImageResource(2));
        views.setTextColor(R.id.scan_info, widgetThemeManager.getTextColor(0));
        views.setTextColor(R.id.scan_info_sub, widgetThemeManager.getTextColor(1));
        views.setTextColor(R.id.memory_clean_info, widgetThemeManager.getTextColor(0));
        views.setTextColor(R.id.memory_clean_info_sub, widgetThemeManager.getTextColor(1));

        // This replaces the instance's whole view, so every view and click intent must be set on
        // this RemoteViews on each redraw.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @TargetApi(16)
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // Resizing or other option changes redraw the instance before the superclass handles the
        // callback.
        updateWidget(context, appWidgetManager, appWidgetId);

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    /**
     * 마지막으로 모든 위젯이 삭제되었을 때 들어오는 콜백
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        // With the last instance gone periodic updates are stopped, and ACTION_NOTIFY_SCREEN_ON is
        // broadcast with no target component; this provider, now without instances, would pass it
        // on to its superclass.
        WidgetHelper.stopUpdates(context, Widget3x1Type.class);

        Intent changingIntent = new Intent("ACTION_NOTIFY_SCREEN_ON");
        AYApp.getInstance().sendBroadcast(changingIntent);
    }

    /**
     * 처음으로 위젯이 설치 되었을 때
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Periodic updates start when the first instance is placed and are stopped again in
        // onDisabled.
        WidgetHelper.startUpdates(context, Widget3x1Type.class);
    }

    /**
     * 위젯 액션을 처리한다. 설치된 위젯이 없으면 상위 클래스에 넘긴다.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Without any placed instance of this provider, every broadcast, including the button
        // actions, is left to the superclass.
        ComponentName watchWidget = getComponentName(context);
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        int[] appWidgetIDs = mgr.getAppWidgetIds(watchWidget);

        if (appWidgetIDs != null) {
            if (appWidgetIDs.length == 0) {
                super.onReceive(context, intent);
                return;
            }
        } else {
            super.onReceive(context, intent);
            return;
        }

        // Each action below is handled only on an exact string match; anything unmatched reaches
        // the superclass at the end.
        String action = intent.getAction();
        if (action.equals("ACTION_SCAN") && intent.getPackage() != null) {
            // isActionEnabled gates each button action; when it returns false the tap does nothing
            // here, not even the click callback.
            if (WidgetHelper.isActionEnabled(context)) {
                WidgetHelper.startScan(context, "ACTION_SCAN_BY_WIDGET");
                // The widget state is reset to 0 and every instance redrawn before onScanClicked
                // runs.
                WidgetHelper.setState(context, 0);
                updateAllWidgets(context, mgr);

                onScanClicked();
            }
        } else if (action.equals("ACTION_MEMORY_CLEAN")) {
            // Widget Memory Clean 액션
            if (WidgetHelper.isActionEnabled(context)) {
                SharedPreferences widgetInfo = context.getSharedPreferences("ALYacWidget", 0);
                // kill and free are read from the current task-count and used-memory keys, not
                // from the clean-result keys.
                int kill = widgetInfo.getInt("INFO_TASK_COUNT", 0);
                long free = widgetInfo.getLong("INFO_USING_MEMORY", 0);
                // The labeled block lets the stored-result path break out and skip loading fresh
                // info and restarting updates, while onMemoryCleanClicked below still runs on both
                // paths.
                cleanInfo:
                {
                    // With no current info but a stored earlier result, that result is shown
                    // instead of loading info.
                    if (kill == 0 && free == 0) {
                        // 현재 정보가 없고 이전 정리 결과가 있는 경우
                        int lastKill = widgetInfo.getInt("LAST_INFO_KILL_TASK_COUNT", 0);
                        long lastFree = widgetInfo.getLong("LAST_INFO_FREE_MEMORY", 0);

                        if (lastKill != 0 || lastFree != 0) {
                            WidgetHelper.showLastCleanResult(context);
                            break cleanInfo;
                        }
                    }
                    WidgetInfoHolder holder = new WidgetInfoHolder();
                    WidgetInfoLoader loader = new WidgetInfoLoader(holder);
                    // Otherwise info is loaded with the argument 2, and periodic updates are then
                    // stopped and started again.
                    loader.load(context, 2);

                    WidgetHelper.stopUpdates(context, Widget3x1Type.class);

                    WidgetHelper.startUpdates(context, Widget3x1Type.class);
                }

                onMemoryCleanClicked();
            }
        } else if (action.equals("ACTION_OPTION")) {
            // 옵션 버튼 액션
            if (WidgetHelper.isActionEnabled(context)) {
                // A missing extra yields INVALID_APPWIDGET_ID, which is still stored for the
                // option screen.
                int widgetId = intent.getIntExtra("WIDGET_EACH_ID", AppWidgetManager.INVALID_APPWIDGET_ID);

                try {
                    Intent intent2 = new Intent(context.getApplicationContext(), WidgetOptionActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 2, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

                    // The widget id and the 3x1 size are written with commit, which writes
                    // synchronously, so they are stored before the option activity is launched.
                    SharedPreferences.Editor editor = context.getSharedPreferences("ALYacWidget", 0).edit();
                    editor.putInt("WIDGET_EACH_ID", widgetId);
                    editor.putInt("WIDGET_EACH_SIZE", WidgetOptionActivity.TYPE_3X1);
                    editor.commit();

                    // A cancelled PendingIntent is only logged, and onOptionClicked still runs
                    // afterwards.
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException e1) {
                    e1.printStackTrace();
                }

                onOptionClicked();
            }
        } else if (action.equals("ACTION_NOTIFY_SCREEN_ON")) {
            // Screen on and off start and stop the periodic updates for this provider.
            WidgetHelper.startUpdates(context, Widget3x1Type.class);
        } else if (action.equals("ACTION_NOTIFY_SCREEN_OFF")) {
            WidgetHelper.stopUpdates(context, Widget3x1Type.class);
        } else if (action.equals("ACTION_NOTIFY_TIME_CHANGED")) {
            updateAllWidgets(context, mgr);
        } else if (action.equals("ACTION_NOTIFY_TIMEZONE_CHANGED")) {
            updateAllWidgets(context, mgr);
        } else if (action.equals("ACTION_START_SCAN_TASK")) {
            updateAllWidgets(context, mgr);
        } else if (action.equals("ACTION_FINISH_SCAN_TASK")) {
            // The finishing intent is handed to WidgetHelper first, and every instance is redrawn
            // afterwards.
            WidgetHelper.handleScanFinished(intent, context);

            updateAllWidgets(context, mgr);
        } else if (action.equals("ACTION_ACTIVITY_STATE_CHANGE")) {
            // A finished clean resets the state to 0 and redraws; a Pause extra leads to no
            // action.
            if (intent.getBooleanExtra("CleanFinish", false)) {
                WidgetHelper.setState(context, 0);

                updateAllWidgets(context, mgr);
            } else if (intent.getBooleanExtra("Pause", false)) {
                if (intent.getBooleanExtra("Pause", false)) {
                    // 일시정지 상태에서는 처리하지 않는다
                }
            }
        } else if (action.equals("WIDGET_ALPHA_CHANGE")) {
            updateAllWidgets(context, mgr);
        } else if (action.equals("ACTION_INFORMATION_UPDATE")) {
            // Info is refreshed and a request for widget info is broadcast;
            // ACTION_RECEIVE_WIDGET_INFO below saves widget info carried by an intent and then
            // redraws.
            WidgetHelper.refreshInfo(context);
            WidgetHelper.broadcastAction(context, "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO");
        } else if (action.equals("ACTION_RECEIVE_WIDGET_INFO")) {
            WidgetHelper.saveWidgetInfo(context, intent);

            updateAllWidgets(context, mgr);
        } else if (action.equals("ACTION_REINITIALIZE")) {
            updateAllWidgets(context, mgr);

            WidgetHelper.startUpdates(context, Widget3x1Type.class);
        } else {
            super.onReceive(context, intent);
        }
    }

    /**
     * 위젯 업데이트 요청 시 각 위젯을 갱신한다.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The superclass runs first, then each requested id is rebuilt; instances not in the array
        // are left as they are.
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }
}

/*
 * Drives a home screen widget provider through broadcasts. Enabling it schedules a one-shot update
 * alarm, refreshes the widgets and asks AYOptimizationService for widget info. That info comes
 * back as SEND_WIDGET_INFO, and its values are written into text slots through WidgetUpdater
 * before another refresh. Button actions go to WidgetInfoLoader, screen-on and update actions
 * start the service if it is not running, and screen-off or disabling cancels the alarm. A refresh
 * collects the ids bound to the runtime class and passes them to onUpdate.
 */
package com.dorvira.alyac.ui.premium.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.dorvira.alyac.AYOptimizationService;
import com.dorvira.alyac.R;
import com.dorvira.alyac.util.AppStateUtil;
import com.dorvira.alyac.util.DebugLog;
import com.dorvira.alyac.util.TimeUtils;

public class AYCompositeWidgetBase extends AppWidgetProvider {
    private static RemoteViews remoteViews = null;

    private static PendingIntent createUpdatePendingIntent(final Context context) {
        // Request code 0, the fixed action and FLAG_UPDATE_CURRENT make each call resolve to the
        // same PendingIntent, so the cancel calls match the alarm set in onEnabled.
        return PendingIntent.getBroadcast(context, 0, new Intent("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_UPDATE"), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static void handleButtonClick(Context context, int buttonId) {
        // A new loader and holder are built for each click, so no click state carries over between
        // taps.
        WidgetInfoLoader widgetInfoLoader = new WidgetInfoLoader(new WidgetInfoHolder());
        widgetInfoLoader.handleClick(context, buttonId);
    }

    private static void startOptimizationService(final Context context, final String action) {
        final Intent intent = new Intent(context, AYOptimizationService.class);
        intent.setPackage(context.getPackageName());
        intent.setAction(action);
        context.startService(intent);
    }

    private void refreshWidgets(final Context context) {
        final AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
        // Uses the runtime class name, so a subclass registered as its own provider refreshes only
        // its own widget ids.
        int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context.getPackageName(), this.getClass().getName()));
        onUpdate(context, widgetManager, widgetIds);
    }

    @Override
    public void onDisabled(final Context context) {
        super.onDisabled(context);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(createUpdatePendingIntent(context));
    }

    @Override
    public void onEnabled(final Context context) {
        super.onEnabled(context);
        final AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Clears any earlier alarm before setting the new one.
        alarmMgr.cancel(createUpdatePendingIntent(context));
        // 1000 * 60 * 15 = 900000 ms, fifteen minutes; ELAPSED_REALTIME does not wake the device,
        // and set fires once, so nothing here repeats it.
        long milliSec = 1000 * 60 * 15;

        alarmMgr.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + milliSec,
                createUpdatePendingIntent(context));
        refreshWidgets(context);
        startOptimizationService(context, "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO");
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();

        // Button clicks are handled only when the intent names a package; otherwise the action
        // falls through the later checks and ends in super.onReceive.
        if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_CLICK_BUTTON1") && intent.getPackage() != null) {
            handleButtonClick(context, 1);
        } else if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_CLICK_BUTTON2") && intent.getPackage() != null) {
            handleButtonClick(context, 2);
        } else if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_CLICK_BUTTON3") && intent.getPackage() != null) {
            handleButtonClick(context, 3);
        } else if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_CLICK_BUTTON4") && intent.getPackage() != null) {
            handleButtonClick(context, 4);
        } else if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_UPDATE") || action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_SCREEN_ON")) {
            // Avoids a second start while the service is already running.
            if (!AppStateUtil.isServiceRunning(context, "AYOptimizationService")) {
                startOptimizationService(context, "com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_GET_WIDGET_INFO");
            }
        } else if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_SCREEN_OFF")) {
            final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(createUpdatePendingIntent(context));
        } else if (action.equals("com.dorvira.alyac.ui.premium.AYCompositeWidget.SEND_WIDGET_INFO")) {
            final Bundle bundle = intent.getExtras();
            if (bundle.containsKey("EXTRA_TASK_CNT")) {
                // Slot 2 gets the task count followed by the app count label; slot 3 below gets
                // the cache size divided by 1024 before formatting.
                WidgetUpdater.setText(context, 2, bundle.getInt("EXTRA_TASK_CNT") + context.getString(R.string.label_prog_entire_appcnt_one));
            }

            if (bundle.containsKey("EXTRA_CACHE_MEM")) {
                String text = TimeUtils.formatSize(bundle.getDouble("EXTRA_CACHE_MEM") / 1024d);
                WidgetUpdater.setText(context, 3, text);
            }

            refreshWidgets(context);
        } else if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
            final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // Only the settled enabled and disabled states refresh the widgets; the enabling,
            // disabling and unknown states are ignored.
            switch (wifiManager.getWifiState()) {
                case WifiManager.WIFI_STATE_DISABLED:
                case WifiManager.WIFI_STATE_ENABLED:
                    refreshWidgets(context);
                    break;
                default:
                    // transient state
                    break;
            }
        } else if (action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
            refreshWidgets(context);
        } else {
            // Leaves the standard widget broadcasts, including enable, disable and delete, to
            // AppWidgetProvider's own dispatch.
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        // Only logs, so refreshWidgets and ACTION_APPWIDGET_UPDATE end here unless the runtime
        // class overrides this method.
        DebugLog.log("Widget onUpdate");
    }
}

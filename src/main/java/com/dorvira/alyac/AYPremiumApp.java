/*
 * Adds premium features to the base application. It keeps a static instance set in the constructor
 * and a BSSID-keyed map of Wi-Fi connection records loaded from the big-table database. It also
 * schedules a cache-delete alarm and registers a receiver for screen and time broadcasts once in
 * onCreate. registerAlarms adds the cache alarm to the base alarms only when scheduled tasks are
 * enabled.
 */
package com.dorvira.alyac;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorvira.alyac.common_utils.android.utils.MemoryFormatter;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYWifiConnectionDate;

import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.ui.MainScreen;
import com.dorvira.alyac.ui.UiScreen;
import com.dorvira.alyac.ui.toast.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYPremiumApp extends AYApp {
    /**
     * Stays null until onCreate; the null check there prevents a second registration.
     */
    BroadcastReceiver timeChangeReceiver = null;
    HashMap<String, AYWifiConnectionDate> wifiConnectionDates;
    /**
     * Set by the constructor, so getInstance returns null before the application object exists.
     */
    private static AYPremiumApp instance = null;

    public static AYPremiumApp getInstance() {
        return instance;
    }

    /**
     * The action, the package and request code 0 are the same on every call, so each call matches
     * the same PendingIntent, and the cancel below removes the alarm set earlier.
     */
    private PendingIntent getCacheDeletePendingIntent() {
        Intent intent = new Intent("com.dorvira.alyac.action.cachedelete");
        intent.setPackage(getPackageName());
        return PendingIntent.getBroadcast(this, 0, intent, 0);
    }

    public AYPremiumApp() {
        instance = this;
    }

    /**
     * Returns the live map rather than a copy. It is null until loadDatabase runs, which is why
     * the Wi-Fi receiver checks it.
     */
    public final Map<String, AYWifiConnectionDate> getWifiConnectionDates() {
        return this.wifiConnectionDates;
    }

    public final void scheduleCacheDeleteAlarm() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Cancels first, so rescheduling never stacks a second alarm. If the license or the option
        // is off, the alarm stays cancelled.
        alarmManager.cancel(getCacheDeletePendingIntent());
        if (LicenseManager.getInstance(this).checkLicense(this, true) && settings.autoCacheClean().value.booleanValue()) {
            int repeatDay = ((AYApp) AYApp.appContext).settings.autoCacheCleanDay().value.intValue();
            int repeatTime = ((AYApp) AYApp.appContext).settings.autoCacheCleanTime().value.intValue();
            // Day 0 repeats daily, any other value is a day of the week.
            if (repeatDay == 0) {
                scheduleDailyAlarm(alarmManager, getCacheDeletePendingIntent(), repeatTime);
            } else {
                PendingIntent pendingIntent = getCacheDeletePendingIntent();
                // Shifts the stored day down by one before scheduling; for example, a stored 3 is
                // passed on as 2.
                repeatDay--;
                scheduleWeeklyAlarm(alarmManager, pendingIntent, repeatDay, repeatTime);
            }
        }
    }

    public final void showCacheDeletedToast(int count, long size) {
        // Fills the localized template with the deleted count and the size formatted for display.
        String message = String.format(getString(R.string.p_label_delete_cache_format), Integer.valueOf(count),
                MemoryFormatter.formatSize(size));
        ToastHelper.show(this, message, 0);
    }

    @Override
    public final void registerAlarms() {
        // When scheduled tasks are disabled, neither the base alarms nor the cache alarm are
        // registered.
        if (((AYApp) AYApp.appContext).settings.scheduledTasksEnabled().value.booleanValue()) {
            super.registerAlarms();
            scheduleCacheDeleteAlarm();
        }
    }

    @Override
    public final void loadDatabase() {
        super.loadDatabase();
        // Rebuilds the map from scratch. If two rows share a BSSID, the later row replaces the
        // earlier one.
        this.wifiConnectionDates = new HashMap<>();
        AYBigTableTable table = getBigTableDB().getTable("AYWifiConnectionDate");
        for (AYWifiConnectionDate aYWifiConnectionDate : new AYBigTableTable.convertor<AYWifiConnectionDate>().getData(table.queryAll())) {
            this.wifiConnectionDates.put(aYWifiConnectionDate.getBssid(), aYWifiConnectionDate);
        }
    }

    @Override
    public final UiScreen createMainScreen() {
        return new MainScreen();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (this.timeChangeReceiver == null) {
            this.timeChangeReceiver = new ScreenEventReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.TIME_SET");
            intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            registerReceiver(this.timeChangeReceiver, intentFilter);
        }
    }
}

package com.dorvira.alyac.ui.battery.mode_notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.battery_optimizer.mode.BatteryModeState;

import app.modes.ChargingPowerMode;
import app.modes.ModeManager;
import app.modes.SettingMode;
import app.modes.SleepModeSettingsScreen;

/**
 * The ongoing notification of the battery mode that is on: its name, and a button that ends it
 * through BatteryNotificationTouchHandler.
 */
public enum ModeNotificationManager {
    INSTANCE;

    /** The notification of the mode applied now, or null when no mode is on. */
    public Notification getNotification() {
        SettingMode mode = ModeManager.INSTANCE.getCurrentApplied();
        if (mode == null) {
            return null;
        }
        int titleId;
        String finishAction;
        if (mode instanceof SleepModeSettingsScreen) {
            titleId = R.string.battery_sleep_mode_title;
            finishAction = "ACTION_FINISH_SLEEP_MODE";
        } else if (mode instanceof ChargingPowerMode) {
            titleId = R.string.battery_charging_mode_title;
            finishAction = "ACTION_FINISH_CHARGING_MODE";
        } else {
            titleId = R.string.battery_saving_mode_title;
            finishAction = "ACTION_FINISH_SAVING_MODE";
        }
        Context context = AYApp.getApp();
        Intent finish = new Intent(finishAction).setClass(context, BatteryNotificationTouchHandler.class);
        return new NotificationCompat.Builder(context, "ongoing")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getString(titleId))
                .setOngoing(true)
                .addAction(0, context.getString(R.string.battery_mode_notification_finish),
                        PendingIntent.getBroadcast(context, 0, finish, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
    }

    /**
     * Tells by a toast that the mode of the state was applied or that its settings were restored.
     * No applied toast while the mode is off (SettingMode.applySettings asked for a permission instead).
     */
    public void show(ModeToastType type, BatteryModeState state) {
        if (type == ModeToastType.AppliedToast && !state.isApplied()) {
            return;
        }
        SettingMode mode = state.getMode();
        int titleId;
        if (mode instanceof SleepModeSettingsScreen) {
            titleId = R.string.battery_sleep_mode_title;
        } else if (mode instanceof ChargingPowerMode) {
            titleId = R.string.battery_charging_mode_title;
        } else {
            titleId = R.string.battery_saving_mode_title;
        }
        Context context = AYApp.getApp();
        int textId = type == ModeToastType.AppliedToast ? R.string.battery_mode_applied_toast : R.string.battery_mode_restored_toast;
        Toast.makeText(context, context.getString(textId, context.getString(titleId)), Toast.LENGTH_SHORT).show();
    }

    public void showToast(ModeToastType type, BatteryModeState state) {
        show(type, state);
    }
}

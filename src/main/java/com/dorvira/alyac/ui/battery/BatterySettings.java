package com.dorvira.alyac.ui.battery;

import android.content.Context;

import com.dorvira.alyac.database.SettingsDatabase;

/**
 * Battery settings of the older screens, kept with the app's other settings.
 */
public final class BatterySettings {
    private final SettingsDatabase settings;

    private BatterySettings(Context context) {
        settings = SettingsDatabase.getInstance(context);
    }

    public static BatterySettings getInstance(Context context) {
        return new BatterySettings(context);
    }

    /** 0: an applied mode is not shown, 1: by a toast, 2: by an ongoing notification. */
    public SettingsDatabase.Item<Integer> getModeNotificationSetting() {
        return settings.getBatteryModeNotificationSetting();
    }
}

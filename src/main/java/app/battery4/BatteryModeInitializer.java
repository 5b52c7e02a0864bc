/*
 * Copies the per-mode option values held in BatteryModePrefs into the saving, charging and sleep
 * SettingMode objects that ModeManager holds. Each init method reads five values (Wi-Fi,
 * brightness, screen-off timeout, auto sync and ringer mode) and passes each to one of two
 * notifyOption overloads: one for on/off toggles and one for valued settings. Both overloads first
 * set or clear the ignore flag, then reserve the value on the mode. initialize() runs the default,
 * saving, charging and sleep steps in that order.
 */
package app.battery4;

import app.battery.setting.BatterySetting;
import app.modes.ChargingPowerMode;
import app.modes.ModeManager;
import app.modes.SavingModeSettingsScreen;
import app.modes.SettingMode;
import app.modes.SleepModeSettingsScreen;
import app.prefs.BatteryModePrefs;
import prironix.ToggleSetting;

public enum BatteryModeInitializer {
    INSTANCE;

    public void initSleepMode() {
        SleepModeSettingsScreen sleepModeSettingsScreen =
                (SleepModeSettingsScreen) ModeManager.INSTANCE.findMode(SleepModeSettingsScreen.class);
        // The changed result of notifyOption is discarded in every init method, so these calls
        // only push values into the mode.
        notifyOption(sleepModeSettingsScreen, ToggleSetting.WIFI, BatteryModePrefs.INSTANCE.getSleepModeWifi());
        notifyOption(sleepModeSettingsScreen, BatterySetting.BRIGHTNESS, BatteryModePrefs.INSTANCE.getSleepModeBrightness());
        notifyOption(sleepModeSettingsScreen, BatterySetting.SCREEN_OFF_TIMEOUT, BatteryModePrefs.INSTANCE.getSleepModeScreenOffTimeOut());
        notifyOption(sleepModeSettingsScreen, ToggleSetting.AUTO_SYNC, BatteryModePrefs.INSTANCE.getSleepModeAutoSync());
        notifyOption(sleepModeSettingsScreen, BatterySetting.RINGER_MODE, BatteryModePrefs.INSTANCE.getSleepModeRingerMode());
    }

    public void initChargingMode() {
        ChargingPowerMode chargingPowerMode =
                (ChargingPowerMode) ModeManager.INSTANCE.findMode(ChargingPowerMode.class);
        notifyOption(chargingPowerMode, ToggleSetting.WIFI, BatteryModePrefs.INSTANCE.getChargingModeWifi());
        notifyOption(chargingPowerMode, BatterySetting.BRIGHTNESS, BatteryModePrefs.INSTANCE.getChargingModeBrightness());
        notifyOption(chargingPowerMode, BatterySetting.SCREEN_OFF_TIMEOUT, BatteryModePrefs.INSTANCE.getChargingModeScreenOffTimeOut());
        notifyOption(chargingPowerMode, ToggleSetting.AUTO_SYNC, BatteryModePrefs.INSTANCE.getChargingModeAutoSync());
        notifyOption(chargingPowerMode, BatterySetting.RINGER_MODE, BatteryModePrefs.INSTANCE.getChargingModeRingerMode());
    }

    /**
     * Empty, so the default mode gets no stored options during initialize().
     */
    public void initDefaultMode() {

    }

    public void initSavingMode() {
        SavingModeSettingsScreen savingModeSettingsScreen =
                (SavingModeSettingsScreen) ModeManager.INSTANCE.findMode(SavingModeSettingsScreen.class);
        notifyOption(savingModeSettingsScreen, ToggleSetting.WIFI, BatteryModePrefs.INSTANCE.getSavingModeWifi());
        notifyOption(savingModeSettingsScreen, BatterySetting.BRIGHTNESS, BatteryModePrefs.INSTANCE.getSavingModeBrightness());
        notifyOption(savingModeSettingsScreen, BatterySetting.SCREEN_OFF_TIMEOUT, BatteryModePrefs.INSTANCE.getSavingModeScreenOffTimeOut());
        notifyOption(savingModeSettingsScreen, ToggleSetting.AUTO_SYNC, BatteryModePrefs.INSTANCE.getSavingModeAutoSync());
        notifyOption(savingModeSettingsScreen, BatterySetting.RINGER_MODE, BatteryModePrefs.INSTANCE.getSavingModeRingerMode());
    }

    // A value of -100 means the option is not applied by the mode; 1 means the toggle is turned on.
    private boolean notifyOption(SettingMode mode, ToggleSetting toggle, int value) {
        boolean changed = false;

        if (value == -100) {
            mode.setIgnore(toggle, true);
        } else {
            mode.setIgnore(toggle, false);
        }

        // A comparison is made only when a value is already reserved, so the first call for a
        // toggle always returns false.
        if (mode.isToggleReserved(toggle)) {
            // Example: reserved true with a stored value of 0 compares true != false, so changed
            // is true.
            changed = mode.getToggleReserrved(toggle) != (value == 1);
        }
        // Every value other than 1 reserves the toggle as off, including -100, which is also
        // marked as ignored above.
        mode.reserveToggle(toggle, value == 1);

        return changed;
    }

    /**
     * Works like the toggle overload but keeps the raw int. Example: reserved 50 and stored 70
     * returns true, and stored 50 returns false.
     */
    private boolean notifyOption(SettingMode mode, BatterySetting setting, int value) {
        boolean changed = false;

        if (value == -100) {
            mode.setIgnore(setting, true);
        } else {
            mode.setIgnore(setting, false);
        }

        if (mode.isValueSetterReserved(setting)) {
            changed = mode.getValueSetterReseved(setting) != value;
        }
        // -100 is reserved as the value itself, while setIgnore has already marked the setting as
        // ignored.
        mode.reserveValueSetter(setting, value);

        return changed;
    }


    public void initialize() {
        initDefaultMode();
        initSavingMode();
        initChargingMode();
        initSleepMode();
    }
}

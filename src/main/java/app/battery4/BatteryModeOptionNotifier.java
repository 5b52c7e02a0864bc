/*
 * Pushes the user's mode preferences from BatteryModePrefs into the charging, sleep and saving
 * SettingMode objects, and decides whether a mode that is already applied must be re-evaluated.
 * Each notify method compares the mode's current value with the stored one, writes the stored
 * value, then passes the enabled flag, the before-notify flag and the changed result to
 * modePreferenceChanged. That helper sets how the mode applies (nothing, notify first, or
 * automatically). Only when the value changed and the mode is applied does it call apply or
 * restore on ModeManager. initialize() runs all three notifiers.
 */
package app.battery4;

import app.model.TimeValue;
import app.modes.ChargingPowerMode;
import app.modes.ModeManager;
import app.modes.SavingModeSettingsScreen;
import app.modes.SettingMode;
import app.modes.SleepModeSettingsScreen;
import app.prefs.BatteryModePrefs;
import settings.mode.AutoApplyNotifyMode;
import settings.mode.SettingLayoutMode;
import settings.mode.SettingRestoreMode;

public enum BatteryModeOptionNotifier {
    INSTANCE;

    // The sleep mode value packs begin hour, begin minute, end hour and end minute as decimal digit pairs.
    public int getBeginHour(int ambientLightSect) {
        // Example: 22300630 gives begin hour 22300630 / 1000000 = 22 and begin minute 2230 % 100 =
        // 30. End hour is 630 / 100 = 6 and end minute is 30, so 22:30 to 06:30.
        return ambientLightSect / 1000000;
    }

    public int getEndHour(int ambientLightSect) {
        return ambientLightSect % 10000 / 100;
    }

    public int getBeginMinute(int ambientLightSect) {
        return ambientLightSect / 10000 % 100;
    }

    public int getEndMinute(int ambientLightSect) {
        return ambientLightSect % 10000 % 100;
    }

    /**
     * When enable is false the result is Nothing whatever beforeNotify holds. The touching-notify
     * and restore flags are set to automatic in every case.
     */
    private void modePreferenceChanged(SettingMode target,
                                       boolean enable,
                                       boolean beforeNotify,
                                       boolean isValueChanged) {
        AutoApplyNotifyMode autoApply;
        if (!enable) {
            autoApply = AutoApplyNotifyMode.Nothing;
        } else {
            if (beforeNotify) {
                autoApply = AutoApplyNotifyMode.Notifying;

            } else {
                autoApply = AutoApplyNotifyMode.ApplyAutomatically;
            }
        }

        target.setFlagOnApply(autoApply);
        target.setFlagOnTouchingNotify(SettingLayoutMode.ApplyAutomatically);
        target.setFlagOnRestore(SettingRestoreMode.RestoreAutomatically);

        // A mode that is not applied is only reconfigured here. An applied mode whose trigger no
        // longer verifies is restored instead of applied.
        if (isValueChanged && target.isApplied()) {
            if (target.verifyApplyTrigger()) {
                ModeManager.INSTANCE.apply(target.getClass());
            } else {
                ModeManager.INSTANCE.restore(target.getClass());
            }
        }
    }

    public void notifyChargingModeOptionChanged() {
        ChargingPowerMode chargingPowerMode = (ChargingPowerMode) ModeManager.INSTANCE.findMode(ChargingPowerMode.class);

        boolean changed;
        // Encodes the current connection flags the same way the prefs store them: 2 for AC and
        // USB, 1 for USB only, and 0 for AC only or neither. Because AC only and neither both give
        // 0, moving between them does not count as changed.
        int prevRange = (chargingPowerMode.isAcConnectionAvailable() && chargingPowerMode.isUSBConnectionAvailable()) ?
                2 : (chargingPowerMode.isUSBConnectionAvailable()) ? 1 : 0;
        changed = prevRange != BatteryModePrefs.INSTANCE.getChargingModeValue();
        // Decodes the stored range: 2 enables both, 1 enables USB only, and 0 enables AC only.
        // Example: a stored 0 sets USB false and AC true.
        chargingPowerMode.setUSBConnectionAvailable(BatteryModePrefs.INSTANCE.getChargingModeValue() == 2 || BatteryModePrefs.INSTANCE.getChargingModeValue() == 1);
        chargingPowerMode.setAcConnectionAvailable(BatteryModePrefs.INSTANCE.getChargingModeValue() == 2 || BatteryModePrefs.INSTANCE.getChargingModeValue() == 0);

        modePreferenceChanged(chargingPowerMode,
                BatteryModePrefs.INSTANCE.getChargingModeEnabled(),
                BatteryModePrefs.INSTANCE.getChargingModeBeforeNotify(), changed);
    }


    public void notifySleepModeOptionChanged() {
        SleepModeSettingsScreen sleepModeSettingsScreen = (SleepModeSettingsScreen) ModeManager.INSTANCE.findMode(SleepModeSettingsScreen.class);

        boolean changed;
        // Begin and end are read and compared as TimeValue values before setBegin/setEnd overwrite
        // them, so changed is true if either bound moved.
        int prevBegin = TimeValue.getValue(sleepModeSettingsScreen.getBegin());
        int nowBegin = TimeValue.getValue(getBeginHour(BatteryModePrefs.INSTANCE.getSleepModeValue()), getBeginMinute(BatteryModePrefs.INSTANCE.getSleepModeValue()));
        int prevEnd = TimeValue.getValue(sleepModeSettingsScreen.getEnd());
        int nowEnd = TimeValue.getValue(getEndHour(BatteryModePrefs.INSTANCE.getSleepModeValue()), getEndMinute(BatteryModePrefs.INSTANCE.getSleepModeValue()));
        changed = prevBegin != nowBegin || prevEnd != nowEnd;
        sleepModeSettingsScreen.setBegin(getBeginHour(BatteryModePrefs.INSTANCE.getSleepModeValue()), getBeginMinute(BatteryModePrefs.INSTANCE.getSleepModeValue()));
        sleepModeSettingsScreen.setEnd(getEndHour(BatteryModePrefs.INSTANCE.getSleepModeValue()), getEndMinute(BatteryModePrefs.INSTANCE.getSleepModeValue()));
        // Exact mode follows the sleep mode's enabled flag.
        sleepModeSettingsScreen.setExactMode(BatteryModePrefs.INSTANCE.getSleepModeEnabled());

        modePreferenceChanged(sleepModeSettingsScreen,
                BatteryModePrefs.INSTANCE.getSleepModeEnabled(),
                BatteryModePrefs.INSTANCE.getSleepModeBeforeNotify(), changed);
    }

    public void notifySavingModeOptionChanged() {
        SavingModeSettingsScreen savingModeSettingsScreen = (SavingModeSettingsScreen) ModeManager.INSTANCE.findMode(SavingModeSettingsScreen.class);
        boolean changed;
        // Only the apply percent counts toward changed, so a new restore percent on its own never
        // causes an apply or restore.
        changed = savingModeSettingsScreen.getReservedBatteryPercent() != BatteryModePrefs.INSTANCE.getSavingModeApplyValue();

        savingModeSettingsScreen.setReservedBatteryPercent(BatteryModePrefs.INSTANCE.getSavingModeApplyValue());
        savingModeSettingsScreen.setRestoreReservedBatteryPercent(BatteryModePrefs.INSTANCE.getSavingModeRestoreValue());
        modePreferenceChanged(savingModeSettingsScreen,
                BatteryModePrefs.INSTANCE.getSavingModeEnabled(),
                BatteryModePrefs.INSTANCE.getSavingModeBeforeNotify(), changed);
    }

    /**
     * Runs saving, then charging, then sleep. Each step may call apply or restore on ModeManager
     * for a mode that is already applied.
     */
    public void initialize() {
        notifySavingModeOptionChanged();
        notifyChargingModeOptionChanged();
        notifySleepModeOptionChanged();
    }
}

package app.battery4;

import app.modes.ChargingPowerMode;
import app.modes.ModeManager;
import app.modes.ModeNotifyListener;
import app.modes.SavingModeSettingsScreen;
import app.modes.SettingMode;
import app.modes.SleepModeSettingsScreen;

/**
 * Occupies both the before-notify and after-notify slots of all three modes. The callbacks have no
 * body.
 */
public enum BatteryModeNotifyListener implements ModeNotifyListener {
    INSTANCE;

    public void initialize() {
        ModeManager.INSTANCE.findMode(SavingModeSettingsScreen.class).setBeforeNotifyListener(this);
        ModeManager.INSTANCE.findMode(ChargingPowerMode.class).setBeforeNotifyListener(this);
        ModeManager.INSTANCE.findMode(SleepModeSettingsScreen.class).setBeforeNotifyListener(this);
        ModeManager.INSTANCE.findMode(SavingModeSettingsScreen.class).setAfterNotifyListener(this);
        ModeManager.INSTANCE.findMode(ChargingPowerMode.class).setAfterNotifyListener(this);
        ModeManager.INSTANCE.findMode(SleepModeSettingsScreen.class).setAfterNotifyListener(this);
    }

    @Override
    public void onNotifyPriorityCase(SettingMode settingMode) {

    }

    @Override
    public void onNotifyBeforeApply(SettingMode settingMode) {

    }

    @Override
    public void onNotifyAfterApply(SettingMode settingMode) {

    }

    @Override
    public void onNotifyRestore(SettingMode settingMode) {

    }

    @Override
    public void onNotifyAsRecommend(SettingMode settingMode) {

    }
}

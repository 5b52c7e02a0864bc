/*
 * Keeps the stored current battery mode in step with the saving, charging and sleep modes, and
 * tells page fragments when it changes. initialize() registers the single enum instance as the
 * apply/restore listener of those three modes, so findMode must return each of them or the call on
 * its result fails. Apply and restore follow the same path: write the stored value, post
 * BatteryModeChanged to page fragments, then refresh the ongoing shortcut notification. Only the
 * stored value differs between the two.
 */
package app.battery4;

import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.modes.ChargingPowerMode;
import app.modes.ModeListener;
import app.modes.ModeManager;
import app.modes.SavingModeSettingsScreen;
import app.modes.SettingMode;
import app.modes.SleepModeSettingsScreen;
import app.notification3.PromotedIssueNotifier;
import app.prefs.BatteryModePrefs;
import event.bus.EventBuses;
import event.bus.EventTarget;

public enum BatteryModeCallback implements ModeListener {
    INSTANCE;

    public void initialize() {
        ModeManager.INSTANCE.findMode(SavingModeSettingsScreen.class).setApplyRestoreListener(this);
        ModeManager.INSTANCE.findMode(ChargingPowerMode.class).setApplyRestoreListener(this);
        ModeManager.INSTANCE.findMode(SleepModeSettingsScreen.class).setApplyRestoreListener(this);
    }

    @Override
    public void onApply(SettingMode settingMode) {
        // The mode is stored as its prefs value, so BatteryModeRecovery can turn it back into a
        // class with prefsValueToMode.
        BatteryModePrefs.INSTANCE.setCurrentApplied(BatteryModePrefs.INSTANCE.modeToPrefsValue(settingMode));
        ParamMap params = new ParamMap(getClass());
        EventBuses.postTo(EventType.BatteryModeChanged, params, EventTarget.toPageFragments);

        PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
    }

    @Override
    public void onRestore(SettingMode settingMode) {
        // -1 records that no mode is applied, the same value BatteryModeRecovery writes before it
        // reapplies.
        BatteryModePrefs.INSTANCE.setCurrentApplied(-1);
        ParamMap params = new ParamMap(getClass());
        EventBuses.postTo(EventType.BatteryModeChanged, params, EventTarget.toPageFragments);

        PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
    }

    @Override
    public void onNotifyRequirePermission(SettingMode settingMode) {
        // This path only posts a dialog request to the dialog center. It does not change the
        // stored applied value.
        ParamMap param = new ParamMap(getClass());
        param.put(ParamKey.DialogId, DialogType.BATTERY_MODE_REQUIRE_PERMISSION);
        EventBuses.postTo(EventType.RequestActivityDialog, param, EventTarget.toDialogCenter);
    }
}

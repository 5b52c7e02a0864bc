/*
 * Adapts the shared battery-mode settings panel to charging mode. Each getter and setter reads or
 * writes the matching charging-mode value in BatteryModePrefs, and the base class
 * BatteryModeSettingView turns those values into spinner and slider positions. The action item
 * passed to super becomes the base's eventSender, which the auto-run switch starts and onEvent
 * matches against. Setting changes go through the setters and then initMode, while toggleMode
 * switches the mode on or off through its own action.
 */
package app.battery2;

import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import app.actions.SuggestionItem;
import app.battery4.BatteryFeatureManager;
import app.battery4.BatteryModeInitializer;
import app.event.EventType;
import app.modes.ChargingPowerMode;
import app.prefs.BatteryModePrefs;
import app.settings.ActionRegistry;

import intents.ActionType;

public class BatteryChargingModeSetting extends BatteryModeSettingView {
	public BatteryChargingModeSetting(View view) {
		super(view, ActionRegistry.BatteryChargingModeSetting.getItem());
	}

	@Override
	public final boolean isAutoRunEnabled() {
		return BatteryModePrefs.INSTANCE.getChargingModeEnabled();
	}

	@Override
	public final int getAutoSyncValue() {
		return BatteryModePrefs.INSTANCE.getChargingModeAutoSync();
	}

	@Override
	public final int getBrightnessValue() {
		return BatteryModePrefs.INSTANCE.getChargingModeBrightness();
	}

	@Override
	public final Class getModeClass() {
		return ChargingPowerMode.class;
	}

	@Override
	public final int getAutoRunDescriptionResId() {
		return R.string.battery_charging_mode_detail_message;
	}

	@Override
	public final int getRingerMode() {
		return BatteryModePrefs.INSTANCE.getChargingModeRingerMode();
	}

	@Override
	public final int getScreenOffTimeout() {
		return BatteryModePrefs.INSTANCE.getChargingModeScreenOffTimeOut();
	}

	@Override
	public final int getSummaryResId() {
		return R.string.battery_charging_mode_summary;
	}

	@Override
	public final int getTitleResId() {
		return R.string.battery_charging_mode_title;
	}

	@Override
	public final int getWifiValue() {
		return BatteryModePrefs.INSTANCE.getChargingModeWifi();
	}

	/**
	 * Returning 0 makes the base constructor skip inflating extra content, so contentContainer
	 * stays null and onContentInflated is never called.
	 */
	@Override
	public final int getLayoutResId() {
		return 0;
	}

	@Override
	public final void onContentInflated(View contentView) {

	}

	@Override
	public final void initMode() {
		BatteryModeInitializer.INSTANCE.initChargingMode();
	}

	@Override
	public final void notifyPreferenceChanged() {
		BatteryFeatureManager.INSTANCE.chargingModePreferenceChanged();
	}

	@Override
	public final void resetSettings() {
		// Writes -100 to Wi-Fi, screen-off, ringer and brightness and 0 to auto-sync; each is an
		// entry in the base class's value lists, and -100 for brightness marks it ignored.
		// initMode runs last so it sees the reset values.
		this.setWifiValue(-100);
		this.setAutoSyncValue(0);
		this.setScreenOffTimeout(-100);
		this.setRingerMode(-100);
		this.setBrightnessValue(-100);
		this.initMode();
	}

	@Override
	public final void setAutoSyncValue(int value) {
		BatteryModePrefs.INSTANCE.setChargingModeAutoSync(value);
	}

	@Override
	public final void setBrightnessValue(int value) {
		BatteryModePrefs.INSTANCE.setChargingModeBrightness(value);
	}

	@Override
	public final void setRingerMode(int value) {
		BatteryModePrefs.INSTANCE.setChargingModeRingerMode(value);
	}

	@Override
	public final void setScreenOffTimeout(int value) {
		BatteryModePrefs.INSTANCE.setChargingModeScreenOffTimeOut(value);
	}

	@Override
	public final void setWifiValue(int value) {
		BatteryModePrefs.INSTANCE.setChargingModeWifi(value);
	}

	@Override
	public final void toggleMode() {
		SuggestionItem action = ActionType.ToggleBatteryChargingMode.getItem();
		action.startAction(new Event(EventType.OnBtnClicked));
	}
}

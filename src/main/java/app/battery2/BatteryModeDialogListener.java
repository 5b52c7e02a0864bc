/*
 * Handles confirmation of the reset dialog opened from the settings panel: the positive button
 * resets stored settings, reloads brightness with the same -100 rule as onBind, and redraws the
 * controls.
 */
package app.battery2;

import app.dialog.action.BaseRequestDialog;

import com.dorvira.alyac.event.Event;

class BatteryModeDialogListener extends BaseRequestDialog {
	public final BatteryModeSettingView settingView;

	public BatteryModeDialogListener(BatteryModeSettingView settingView) {
		this.settingView = settingView;
	}

	@Override
	public void onClickPositiveButton(Event event) {
		super.onClickPositiveButton(event);

		BatteryModeSettingView bindView = settingView;
		bindView.resetSettings();
		bindView.brightness = bindView.getBrightnessValue();
		bindView.brightnessIgnored = bindView.brightness == -100;
		if (bindView.brightnessIgnored) {
			bindView.brightness = 50;
		}

		bindView.refreshControls();
	}
}

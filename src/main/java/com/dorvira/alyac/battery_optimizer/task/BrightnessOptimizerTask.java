package com.dorvira.alyac.battery_optimizer.task;

import android.app.Activity;
import android.view.WindowManager;

import app.battery.setting.BatterySetting;
import app.battery.setting.BrightnessSetter;

/**
 * Brightness optimizer: the window of the given screen takes the brightness setting (a 0-100
 * percentage, or automatic), so a changed setting shows at once rather than when the system next
 * reads it.
 */
class BrightnessOptimizerTask extends BatteryOptimizerTask {

	@Override
	public void apply(Activity activity) {
		long percent = BatterySetting.BRIGHTNESS.getValue(activity);
		WindowManager.LayoutParams params = activity.getWindow().getAttributes();
		if (percent == BrightnessSetter.BRIGHTNESS_MODE_AUTOMATIC) {
			// Automatic mode: the window leaves the brightness to the system.
			params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		} else {
			// The window takes 0 to 1 over the same range; 0 would turn the backlight off on
			// some devices, so the lowest is 1 percent.
			params.screenBrightness = Math.max(percent, 1) / 100f;
		}
		activity.getWindow().setAttributes(params);
	}
}

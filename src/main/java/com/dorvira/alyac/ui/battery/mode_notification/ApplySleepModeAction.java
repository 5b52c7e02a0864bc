package com.dorvira.alyac.ui.battery.mode_notification;

import android.content.Context;

import app.modes.SleepModeSettingsScreen;
import app.modes.ModeManager;

/** Turns the sleep mode on. */
public class ApplySleepModeAction implements BatteryNotificationHandler {
	@Override
	public void execute(Context context) {
		ModeManager.INSTANCE.apply(SleepModeSettingsScreen.class);
	}
}

package com.dorvira.alyac.ui.battery.mode_notification;

import android.content.Context;

import app.modes.SleepModeSettingsScreen;
import app.modes.ModeManager;

/** Ends the sleep mode, if it is on: the settings it changed are restored. */
public class FinishSleepModeAction implements BatteryNotificationHandler {
	@Override
	public void execute(Context context) {
		if (ModeManager.INSTANCE.findMode(SleepModeSettingsScreen.class).isApplied()) {
			ModeManager.INSTANCE.restore(SleepModeSettingsScreen.class);
		}
	}
}

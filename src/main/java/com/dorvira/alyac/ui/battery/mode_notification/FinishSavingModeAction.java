package com.dorvira.alyac.ui.battery.mode_notification;

import android.content.Context;

import app.modes.SavingModeSettingsScreen;
import app.modes.ModeManager;

/** Ends the battery saving mode, if it is on: the settings it changed are restored. */
public class FinishSavingModeAction implements BatteryNotificationHandler {
	@Override
	public void execute(Context context) {
		if (ModeManager.INSTANCE.findMode(SavingModeSettingsScreen.class).isApplied()) {
			ModeManager.INSTANCE.restore(SavingModeSettingsScreen.class);
		}
	}
}

package com.dorvira.alyac.ui.battery.mode_notification;

import android.content.Context;

import app.modes.SavingModeSettingsScreen;
import app.modes.ModeManager;

/** Turns the battery saving mode on. */
public class ApplySavingModeAction implements BatteryNotificationHandler {
	@Override
	public void execute(Context context) {
		ModeManager.INSTANCE.apply(SavingModeSettingsScreen.class);
	}
}

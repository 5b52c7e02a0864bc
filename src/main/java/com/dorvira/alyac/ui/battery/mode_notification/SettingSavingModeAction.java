package com.dorvira.alyac.ui.battery.mode_notification;

import android.content.Context;

import com.dorvira.alyac.user_interface.MainActivity;

/** Opens the settings page of the battery saving mode through the main screen. */
public class SettingSavingModeAction implements BatteryNotificationHandler {
	@Override
	public void execute(Context context) {
		MainActivity.startActivity(context, "ShowBatterySavingModePage");
	}
}

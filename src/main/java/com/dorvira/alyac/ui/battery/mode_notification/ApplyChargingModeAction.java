package com.dorvira.alyac.ui.battery.mode_notification;

import android.content.Context;

import app.modes.ChargingPowerMode;
import app.modes.ModeManager;

/** Turns the charging mode on. */
public class ApplyChargingModeAction implements BatteryNotificationHandler {
	@Override
	public void execute(Context context) {
		ModeManager.INSTANCE.apply(ChargingPowerMode.class);
	}
}

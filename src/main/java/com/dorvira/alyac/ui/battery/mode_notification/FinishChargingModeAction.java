package com.dorvira.alyac.ui.battery.mode_notification;

import android.content.Context;

import app.modes.ChargingPowerMode;
import app.modes.ModeManager;

/** Ends the charging mode, if it is on: the settings it changed are restored. */
public class FinishChargingModeAction implements BatteryNotificationHandler {
	@Override
	public void execute(Context context) {
		if (ModeManager.INSTANCE.findMode(ChargingPowerMode.class).isApplied()) {
			ModeManager.INSTANCE.restore(ChargingPowerMode.class);
		}
	}
}

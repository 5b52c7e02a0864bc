package com.dorvira.alyac.ui.battery.mode_notification;

import android.content.Context;

/** What one button of the battery-mode notification does. */
public interface BatteryNotificationHandler {
	void execute(Context context);
}

/*
 * Receives broadcasts and passes each action string, with the context, to the shared
 * BatteryNotificationActions finish/apply table.
 */
package com.dorvira.alyac.ui.battery.mode_notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BatteryNotificationTouchHandler extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		BatteryNotificationActions.getInstance().runFinishApplyAction(intent.getAction(), context);
	}
}

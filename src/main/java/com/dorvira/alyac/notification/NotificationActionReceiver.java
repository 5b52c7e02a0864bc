/*
 * Dispatches notification broadcasts by action string. A click runs the NotificationType's own
 * handler and records tracking events. The relay and FCM actions forward the embedded original
 * intent through NotificationHelper.relay.
 */
package com.dorvira.alyac.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorvira.alyac.util.AYTracker;
import com.elbelor.sdk.ElbeLor;

public class NotificationActionReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception, such as a missing ACTION_NAME extra, is caught and printed so the
		// receiver itself does not fail.
		try {
			if( "ACTION_ALYAC_NOTIFICATION_CLICK".equals(intent.getAction()) ) {
				NotificationType notificationType = (NotificationType)intent.getSerializableExtra("ACTION_NAME");

				notificationType.handleClick(context);

				// Tracking is sent only for types with a tracking name; a name "X" sends "X_Touch"
				// plus the shared all-touch events.
				if( notificationType.getTrackingName() != null ) {
					AYTracker.sendFirebaseEvent(notificationType.getTrackingName() + "_Touch");
					AYTracker.sendFirebaseEvent("Noti_All_Touch");

					ElbeLor.getInstance().trackEvent("20_Noti", "2002_Touch", "200201_Noti_All_Touch");
				}
			} else if( "ACTION_ALYAC_NOTIFICATION_EVENT_RELAY".equals(intent.getAction()) ) {
				NotificationType notificationType = (NotificationType)intent.getSerializableExtra("ACTION_NAME");

				Intent originalIntent = intent.getParcelableExtra("ORIGINAL_INTENT");
				NotificationHelper.relay(context, originalIntent, notificationType);
			} else if( "ACTION_FCM_PUSH_NOTIFICATION_EVENT".equals(intent.getAction()) ) {
				NotificationType notificationType = (NotificationType)intent.getSerializableExtra("ACTION_NAME");

				Intent originalIntent = intent.getParcelableExtra("ORIGINAL_INTENT");
				Bundle extras = intent.getExtras();
				// The nested ORIGINAL_INTENT is removed first so it is not copied into itself;
				// every other extra is merged into the original intent before relaying.
				extras.remove("ORIGINAL_INTENT");
				originalIntent.putExtras(extras);

				NotificationHelper.relay(context, originalIntent, notificationType);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}

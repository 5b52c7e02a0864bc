/*
 * Receives Firebase data messages, adds the USIM country from LocaleUtils to the payload, and
 * passes it to the MessageRouter handler chosen by the message's type field.
 */
package com.dorvira.alyac.user_interface.popups.notification.push.fcm.service;

import app.util4.LocaleUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.dorvira.alyac.user_interface.popups.notification.push.MessageRouter;

import java.util.Map;

public class FireBaseMessageService extends FirebaseMessagingService {

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {

		try {
			Map<String, String> data = remoteMessage.getData();

			// Messages with empty data are ignored, and any exception during routing is caught
			// inside this callback.
			if (data.size() > 0) {

				String type = data.get("type");
				// The type is read before usim_country is added, so the added key never affects
				// routing.
				data.put("usim_country", LocaleUtils.getUsimLocale(getApplicationContext()));
				String.valueOf(remoteMessage.getData());

				MessageRouter.route(type).dispatch(data);
			}
		}
		catch (Exception e) {
			e.toString();
		}
	}
}

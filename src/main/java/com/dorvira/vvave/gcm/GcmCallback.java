package com.dorvira.vvave.gcm;

import java.io.Serializable;

/**
 * Told when a push notification is shown and when it is tapped. It travels inside the
 * notification's intent, so it is Serializable.
 */
public interface GcmCallback extends Serializable {
	void onNotificationShown();

	void onNotificationClicked();
}

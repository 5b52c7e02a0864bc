/*
 * Chooses the builder subclass that matches the running platform version.
 */
package app.notification.builder;

import android.content.Context;

import app.util4.VersionChecks;
import notification.PrioritizedNotification;

public class NotificationBuilderFactory {
	public static NotificationBuilderBase getNotificationBuilder(Context context, PrioritizedNotification notificationInfo) {
		// Checks run from newest to oldest, so a device passing several checks gets the newest
		// builder, and anything older than Lollipop gets the legacy one.
		if (VersionChecks.isOverS()) {
			return new NotificationBuilderS(context, notificationInfo);
		}
		else if (VersionChecks.isOverN()) {
			return new CustomStyleNotificationBuilder(context, notificationInfo);
		}
		else if (VersionChecks.isOverLollipop()) {
			return new HeadUpNotificationBuilder(context, notificationInfo);
		}
		else {
			return new LegacyNotificationBuilder(context, notificationInfo);
		}
	}
}

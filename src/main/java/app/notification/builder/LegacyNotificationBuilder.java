/*
 * Adapts the base builder for the oldest platform tier: it rescales large icons to a fixed size
 * and drops the timestamp for shortcut and in-progress notifications. Both changes apply on top of
 * the base defaults.
 */
package app.notification.builder;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.dorvira.alyac.R;

import app.scan3.EventType;
import app.resource.ResourceUtils;
import notification.PrioritizedNotification;

public final class LegacyNotificationBuilder extends NotificationBuilderBase {

	@Override
	public final void applyDefaults() {
		super.applyDefaults();

		// Zero replaces the current time the base just set, so ongoing shortcut notifications show
		// no timestamp.
		if (notificationInfo.getNotificationId().equals(EventType.ONGOING_SHORTCUT)) {
			setWhen(0);
		}
	}

	@Override
	public NotificationCompat.Builder setLargeIcon(Bitmap icon) {
		// The dimension is truncated to int, and the icon is scaled to a square of that size with
		// filtering.
		int notificationIconSize = (int) ResourceUtils.getDimension(context, R.dimen.notification_kitkat_large_icon_size);
		icon = Bitmap.createScaledBitmap(icon, notificationIconSize, notificationIconSize, true);
		return super.setLargeIcon(icon);
	}

	@Override
	public NotificationCompat.Builder setProgress(int max, int progress, boolean indeterminate) {
		// Hide the timestamp once progress has started
		if (progress != 0) {
			setWhen(0);
		}
		return super.setProgress(max, progress, indeterminate);
	}

	public LegacyNotificationBuilder(Context context, PrioritizedNotification notificationInfo) {
		super(context, notificationInfo);
	}
}

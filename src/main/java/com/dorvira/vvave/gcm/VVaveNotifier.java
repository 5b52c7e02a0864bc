package com.dorvira.vvave.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.EnumMap;

/** What one pushed message's notification is built from, and the manager that posts it. */
public class VVaveNotifier {
	public final Context context;
	public final NotificationManager notificationManager;
	public GcmCallback callback;
	public VVaveMessage message;
	public int smallIcon;
	public EnumMap<VVaveMessageType, Integer> largeIcons;
	public EnumMap<VVaveMessageType, Intent> contentIntents;
	public int notificationId;
	public Notification notification;

	public VVaveNotifier(Context context) {
		this.context = context;
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}

/*
 * Turns a PrioritizedNotification into a configured NotificationCompat.Builder. applyDefaults
 * copies icon, texts, priority and removability, then builds one PendingIntent for each activated
 * touch action. Flashlight actions become broadcasts to NotificationTouchHandler, and all other
 * actions open OngoingPageNotificationTouchActivity. Custom-view notifications bind each intent to
 * a view, and others use the first intent as the tap target. The constructor and
 * updateNotificationInfo both rerun applyDefaults, so subclass overrides must only rely on fields
 * set here.
 */
package app.notification.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dorvira.alyac.ui.popups.notification.NotificationTouchHandler;
import com.dorvira.alyac.ui.popups.notification.OngoingPageNotificationTouchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import app.model.HtmlUtils;
import app.scan3.EventType;
import app.util4.PendingIntentFlags;
import app.util4.StringUtils;
import intents.ActionType;
import notification.CustomViewNotification;
import notification.PrioritizedNotification;

public abstract class NotificationBuilderBase extends NotificationCompat.Builder {

	public final Context context;
	public PrioritizedNotification notificationInfo;

	// Actions delivered as broadcasts instead of opening an activity
	public final HashSet<String> flashLightActions = new HashSet<>(Collections.singletonList(ActionType.ToggleFlashLight.name()));


	public NotificationBuilderBase(Context context, PrioritizedNotification notificationInfo) {
		// The channel comes from the notification info, so it is fixed at construction and is not
		// changed by updateNotificationInfo.
		super(context, notificationInfo.getChannelId());
		this.context = context;
		this.notificationInfo = notificationInfo;
		// Runs subclass overrides before their constructors finish, so those overrides must rely
		// only on fields assigned above.
		applyDefaults();
	}

	public void applyDefaults() {
		setSmallIcon(notificationInfo.getIconId());
		setColor(Color.GREEN);
		setVisibility(Notification.VISIBILITY_PUBLIC);
		setWhen(System.currentTimeMillis());
		// A removable notification is dismissed on tap, and a non-removable one is made ongoing,
		// so exactly one of the two is true.
		setAutoCancel(notificationInfo.isRemovable());
		setOngoing(!notificationInfo.isRemovable());
		setPriority(notificationInfo.getPriority());
		setOnlyAlertOnce(true);
		// Titles and texts that look like HTML are converted to styled text, and others are passed
		// through as they are.
		setContentTitle(StringUtils.isHtml(notificationInfo.getContentTitle()) ? HtmlUtils.fromHtml(notificationInfo.getContentTitle()) : notificationInfo.getContentTitle());
		setContentText(StringUtils.isHtml(notificationInfo.getContentText()) ? HtmlUtils.fromHtml(notificationInfo.getContentText()) : notificationInfo.getContentText());

		// An id of zero means no large icon, so applyLargeIcon is skipped and its overrides never
		// see zero.
		if (notificationInfo.getLargeIconId() != 0) {
			applyLargeIcon(notificationInfo.getLargeIconId());
		}

		List<PendingIntent> pendingIntents = new ArrayList<>();
		// All intents share the notification id as request code, so they stay distinct only
		// through their different actions. FLAG_UPDATE_CURRENT refreshes the extras of an existing
		// match.
		int flags = PendingIntentFlags.immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT);

		// The order of the activated actions sets the order of pendingIntents, which is the order
		// used when binding them to views below.
		for (String action : notificationInfo.getTouchListener().getActivatedActions()) {
			if(!flashLightActions.contains(action)) {
				Intent activityIntent = new Intent(context, OngoingPageNotificationTouchActivity.class);
				activityIntent.setAction(action);
				activityIntent.putExtra("notificationId", notificationInfo.getNotificationId().name());
				PendingIntent activityActionIntent = PendingIntent.getActivity(context, notificationInfo.getNotificationId().getId(), activityIntent, flags);
				pendingIntents.add(activityActionIntent);
			}else{
				Intent intent = new Intent(context, NotificationTouchHandler.class);
				intent.setAction(action);
				intent.putExtra("notificationId", notificationInfo.getNotificationId().name());
				PendingIntent broadcastIntent = PendingIntent.getBroadcast(context, notificationInfo.getNotificationId().getId(), intent, flags);
				pendingIntents.add(broadcastIntent);
			}
		}

		if(notificationInfo instanceof CustomViewNotification) {
			// Locks on the class, so only one builder at a time creates and binds a custom remote
			// view.
			synchronized (CustomViewNotification.class) {
				CustomViewNotification notification = (CustomViewNotification) notificationInfo;

				List<Integer> bindingViewIds = notification.getContentsBinder().bindingViewIds();//Action Item View ids

				RemoteViews remoteViews = notification.createRemoteView(context);
				// Intent i goes to view id i, so the binder must list at least as many view ids as
				// there are activated actions.
				for (int i = 0; i < pendingIntents.size(); i++) {
					remoteViews.setOnClickPendingIntent(bindingViewIds.get(i), pendingIntents.get(i));//Binding Action PendingIntent to Action View
				}
				setContent(remoteViews);

				// Only the ongoing shortcut gets a tap target for its whole body. Other custom
				// views react only to their bound action views.
				if (notificationInfo.getNotificationId() == EventType.ONGOING_SHORTCUT && !pendingIntents.isEmpty()) {
					setContentIntent(pendingIntents.get(0));
				}
			}
		}else{
			// Requires at least one activated action, because an empty list would make get(0)
			// throw.
			setContentIntent(pendingIntents.get(0));
		}
	}

	/**
	 * Decodes the large icon id held by notificationInfo, which is the same id applyDefaults
	 * passes in.
	 */
	public void applyLargeIcon(int largeIconId) {
		setLargeIcon(BitmapFactory.decodeResource(context.getResources(), notificationInfo.getLargeIconId()));
	}

	/**
	 * Reapplies every default to this same builder, so values set by the earlier info are
	 * overwritten.
	 */
	public void updateNotificationInfo(PrioritizedNotification notificationInfo) {
		this.notificationInfo = notificationInfo;
		applyDefaults();
	}
}

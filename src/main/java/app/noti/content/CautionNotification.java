/*
 * Builds a caution notification whose touch opens the Wi-Fi page and first sends an analytics
 * event. get assembles a Notification2 from the icon, title and text getters plus a listener
 * created per call, and takes its channel and group ids from the event type. The listener from
 * getNotificationTouchListener(dataset) is a CautionTouchListener, whose onTouch starts the
 * analytics action before handing off to the default action. The no-argument overload returns a
 * plain DefaultNotificationAction without that analytics step.
 */
package app.noti.content;

import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import analytics.FirebaseEvent;
import app.actions.ActionItem;
import app.actions.ItemProvider;
import app.event.ParamMap;
import notification2.Notification2;
import notification2.NotificationTouchListener;
import app.notification.action.DefaultNotificationAction;
import app.notification.channel.NotificationChannelIds;
import app.scan3.EventType;
import app.scan3.NotificationContentType;
import intents.ActionType;

public class CautionNotification extends BaseNotification {

    @Override
    public final int getIconResId(Context context, NotificationContentType contentType, ParamMap dataset) {
        return R.drawable.ico_app_caution;
    }

    @Override
    public final String getContentTitle(Context context, NotificationContentType contentType, ParamMap dataset) {
        return "";
    }

    @Override
    public final String getContentText(Context context, NotificationContentType contentType, ParamMap dataset) {
        return "";
    }

    /**
     * Overload used by get; it does not read the dataset, so each call yields a new listener bound
     * to ShowWifiPage.
     */
    public NotificationTouchListener getNotificationTouchListener(ParamMap dataset) {
        return new CautionTouchListener(ActionType.ShowWifiPage);
    }

    public class CautionTouchListener extends DefaultNotificationAction {
        public CautionTouchListener(ItemProvider itemProvider) {
            super(itemProvider);
        }

        @Override
        public void onTouch(Context context, String packageName, EventType eventType) {
            // The analytics action is started before super.onTouch, so it runs ahead of the
            // default touch handling for the same touch.
            new SendAnalyticsAction().startAction(new Event(app.event.EventType.SendAnalytics));
            super.onTouch(context, packageName, eventType);
        }

        /**
         * Action item labelled through the FirebaseEvent annotation; getParameter returns null, so
         * it supplies no parameter Bundle of its own.
         */
        @FirebaseEvent(label = "N204_GPush_Battery_B_View")
        public class SendAnalyticsAction extends ActionItem {
            @Override
            public Bundle getParameter(Event event, Annotation annotation) {
                return null;
            }
        }
    }

    /**
     * get in this class does not call this overload; it uses the dataset overload, which adds the
     * analytics step.
     */
    @Override
    public NotificationTouchListener getNotificationTouchListener() {
        return new DefaultNotificationAction(ActionType.ShowWifiPage);
    }

    @Override
    public Notification2 get(Context context, EventType eventType, NotificationContentType contentType, ParamMap dataset) {
        // Channel and group ids depend only on the event type, so notifications with the same
        // event type share them whatever the content.
        return new Notification2.Builder(eventType)
                .setIconId(getIconResId(context, contentType, dataset))
                .setContentTitle(getContentTitle(context, contentType, dataset))
                .setContentText(getContentText(context, contentType, dataset))
                .setTouchListener(getNotificationTouchListener(dataset))
                .setChannelId(NotificationChannelIds.findNotificationChannelId(eventType))
                .setGroupId(NotificationChannelIds.findNotificationGroupId(eventType))
                .build();
    }
}

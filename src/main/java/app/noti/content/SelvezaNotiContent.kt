/*
 * Supplies a notification whose fixed title and text come from the notification_access resources
 * and whose icon is the selveza drawable; the content type and parameter map are ignored. On
 * touch, SelvezaTouchListener first fires NotiAccessTouchAnalytics with a SendAnalytics event. It
 * then hands control to DefaultNotificationAction for the page action.
 */
package app.noti.content

import android.content.Context
import android.os.Bundle
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.actions.ActionItem
import app.actions.ItemProvider
import app.notification.action.DefaultNotificationAction
import app.scan3.EventType as NotificationId
import app.scan3.NotificationContentType
import app.event.EventType
import app.event.ParamMap
import intents.ActionType
import notification2.NotificationTouchListener

class SelvezaNotiContent : BaseNotification() {

    override fun getContentText(context: Context, contentType: NotificationContentType?, paramMap: ParamMap?): String {
        return context.getString(R.string.notification_access_notification_text)
    }

    override fun getContentTitle(context: Context, contentType: NotificationContentType?, paramMap: ParamMap?): String {
        return context.getString(R.string.notification_access_notification_title)
    }

    override fun getNotificationTouchListener(): NotificationTouchListener {
        // Touching the notification opens the notification-selveza page through the default
        // action.
        return SelvezaTouchListener(ActionType.ShowNotiSelvezaPage)
    }

    class SelvezaTouchListener(type: ItemProvider) : DefaultNotificationAction(type) {
        override fun onTouch(context: Context, action: String, notificationId: NotificationId) {
            // Analytics is sent before the default action runs, in the same order as
            // ImageComparisonTouchListener.
            NotiAccessTouchAnalytics()
                    .startAction(Event(EventType.SendAnalytics))
            super.onTouch(context, action, notificationId)
        }

        @FirebaseEvent(label = "N204_GPush_Battery_B_View")
        inner class NotiAccessTouchAnalytics : ActionItem() {
            /**
             * Both arguments are ignored. Every call returns the bundle AnalyticsEvents holds
             * under Noti_Access_Noti_Touch, which the nullable return type allows to be null.
             */
            override fun getParameter(event: Event, annotation: Annotation): Bundle? {
                return AnalyticsEvents.INSTANCE.getParam("Noti_Access_Noti_Touch")
            }
        }
    }

    override fun getIconResId(context: Context, contentType: NotificationContentType?, paramMap: ParamMap?): Int {
        return R.drawable.ico_noti_l_selveza
    }
}

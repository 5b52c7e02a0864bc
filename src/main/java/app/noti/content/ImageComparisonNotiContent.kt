/*
 * Supplies the text, title, icon and touch handling for an image comparison notification by
 * overriding the BaseNotification hooks. The title is formatted with a percent read from the
 * parameter map. Touching the notification first sends an analytics event, then runs the default
 * action for the image comparison start page.
 */
package app.noti.content

import android.content.Context
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import analytics.ActionAnnotation
import app.actions.ActionItem
import app.actions.ItemProvider
import app.event.EventType
import app.event.ParamKey
import app.notification.action.DefaultNotificationAction
import app.scan3.EventType as NotificationId
import app.scan3.NotificationContentType
import app.event.ParamMap
import intents.ActionType
import notification2.NotificationTouchListener

class ImageComparisonNotiContent : BaseNotification() {

    override fun getContentText(context: Context, contentType: NotificationContentType?, paramMap: ParamMap?): String {
        return context.getString(R.string.noti_using_image_comparison_content)
    }

    override fun getContentTitle(context: Context, contentType: NotificationContentType?, paramMap: ParamMap?): String {
        // The percent comes from NotifyUsingStorageAlarmPercent, with 80 as getInt's fallback and
        // again when paramMap is null, so the format argument is never null.
        return context.getString(R.string.noti_using_image_comparison_title,
                paramMap?.getInt(ParamKey.NotifyUsingStorageAlarmPercent, 80) ?: 80)
    }

    override fun getNotificationTouchListener(): NotificationTouchListener {
        return ImageComparisonTouchListener(ActionType.ShowImageComparisonStartPage)
    }

    class ImageComparisonTouchListener(type: ItemProvider) : DefaultNotificationAction(type) {
        override fun onTouch(context: Context, action: String, notificationId: NotificationId) {
            // The analytics event is sent before super.onTouch, so it has already gone out by the
            // time the default action runs.
            ImageComparisonAnalytics().startAction(Event(EventType.SendAnalytics))
            super.onTouch(context, action, notificationId)
        }

        @ActionAnnotation
        inner class ImageComparisonAnalytics : ActionItem()
    }

    override fun getIconResId(context: Context, contentType: NotificationContentType?, paramMap: ParamMap?): Int {
        return R.drawable.ico_noti_l_organize_photos
    }
}

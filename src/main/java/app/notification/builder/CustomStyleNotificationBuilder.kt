package app.notification.builder

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import channel.ItemCategory
import channelutil.NotificationChannelFinder
import app.scan3.EventType
import notification.CustomNotificationInfo
import notification.PrioritizedNotification

open class CustomStyleNotificationBuilder(context : Context, notificationInfo : PrioritizedNotification) : NotificationBuilderBase(context, notificationInfo), HeadUpNotificationBuilder {
    override fun setUpOptions() {
        super.setUpOptions()

        // A null or empty channel id falls back to the id found from the notification id.
        val notificationChannelId = if(TextUtils.isEmpty(mNotificationInfo.channelId)) {
            NotificationChannelFinder.findNotificationChannelId(mNotificationInfo.notificationId)
        } else {
            mNotificationInfo.channelId
        }
        val itemCategory = ItemCategory.findNotiChannel(notificationChannelId)

        setChannelId(itemCategory.id)

        // The ongoing shortcut alerts at most once and is also made silent below, so its repeated
        // updates stay quiet.
        setOnlyAlertOnce(mNotificationInfo.notificationId == EventType.ONGOING_SHORTCUT || mNotificationInfo.isOnlyOnce)

        if(mNotificationInfo.notificationId == EventType.ONGOING_SHORTCUT) {
            setSilent(true)
        }

        setVisibility(itemCategory.getLockScreenVisibility())

        setUpHeadUp(this)
    }

    override fun setUpLargeIcon(thumbnailSize: Int) {
        val info = mNotificationInfo
        // Under the Nougat custom style the large icon is cleared. Every other case keeps the base
        // class icon.
        if (info is CustomNotificationInfo && info.usingNougatCustomStyle()) {
            setLargeIcon(null as Bitmap?)
        } else {
            super.setUpLargeIcon(thumbnailSize)
        }
    }

    override fun setContent(data: RemoteViews?): NotificationCompat.Builder {
        val info = mNotificationInfo
        if (info is CustomNotificationInfo && info.usingNougatCustomStyle()) {
            // The decorated style keeps the system header around the custom view. This path
            // returns without calling the base setContent.
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setCustomContentView(data)
            return this
        }
        return super.setContent(data)
    }

    override fun setUpHeadUp(builder : NotificationBuilderBase) {
        NotificationHeadUpHelper.setUpHeadUp(this, builder)
    }
}

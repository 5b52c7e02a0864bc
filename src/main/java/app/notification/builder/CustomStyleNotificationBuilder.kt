/*
 * Builds a notification whose channel, alert behaviour, lock-screen visibility and heads-up setup
 * come from the notification info. When the info asks for the Nougat custom style, it switches to
 * a decorated custom-view style: the large icon is cleared and the given RemoteViews become the
 * custom content view. Otherwise both steps fall back to the base builder.
 */
package app.notification.builder

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import app.notification.channel.ItemCategory
import app.notification.channel.NotificationChannelIds as NotificationChannelFinder
import app.scan3.EventType
import notification.CustomViewNotification as CustomNotificationInfo
import notification.PrioritizedNotification

open class CustomStyleNotificationBuilder(context : Context, notificationInfo : PrioritizedNotification) : NotificationBuilderBase(context, notificationInfo), HeadUpConfigurable {
    override fun applyDefaults() {
        super.applyDefaults()

        // An empty or null channel id falls back to a lookup by notification id.
        val notificationChannelId = if(TextUtils.isEmpty(notificationInfo.channelId)) {
            NotificationChannelFinder.findNotificationChannelId(notificationInfo.notificationId)
        } else {
            notificationInfo.channelId
        }
        val itemCategory = ItemCategory.findNotiChannel(notificationChannelId)

        setChannelId(itemCategory.id)

        // The ongoing shortcut notification alerts only once and, below, is also made silent;
        // other notifications alert once only when their info says so.
        setOnlyAlertOnce(notificationInfo.notificationId == EventType.ONGOING_SHORTCUT || notificationInfo.isOnlyOnce)

        if(notificationInfo.notificationId == EventType.ONGOING_SHORTCUT) {
            setSilent(true)
        }

        setVisibility(itemCategory.getLockScreenVisibility())

        setUpHeadUp(this)
    }

    override fun applyLargeIcon(thumbnailSize: Int) {
        val info = notificationInfo
        if (info is CustomNotificationInfo && info.usingNougatCustomStyle()) {
            setLargeIcon(null as Bitmap?)
        } else {
            super.applyLargeIcon(thumbnailSize)
        }
    }

    override fun setContent(data: RemoteViews?): NotificationCompat.Builder {
        val info = notificationInfo
        if (info is CustomNotificationInfo && info.usingNougatCustomStyle()) {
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

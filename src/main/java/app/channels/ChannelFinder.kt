package app.channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.notification.channel.ItemCategory

/**
 * Finds the channel that promoted-issue notifications are posted to.
 */
object ChannelFinder {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.O)
    fun findChannel(manager: NotificationManager): NotificationChannel? =
        manager.getNotificationChannel(ItemCategory.PromotedIssueNotice.id)
}

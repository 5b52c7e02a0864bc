/*
 * Settings shared by every push notification built: request code, icon, channel and color.
 */
package fcm.notification

data class FcmNotificationConfig(
        val notificationId:Int,
        val iconResId:Int,
        val defaultChannelId:String,
        val color:Int,
)

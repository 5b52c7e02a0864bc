/*
 * Builds the notification shown by the media projection service and creates its channel on Android
 * O and later. buildNotification sends two analytics events, fills a custom RemoteViews layout
 * with an icon, a title and a tap target whose PendingIntent starts the service's stop intent, and
 * returns the built Notification. On O and later the builder uses the "EssentialFunction" channel
 * id, and a notification on those versions needs a channel to exist before it can be shown.
 */
package com.dorvira.alyac.screenshot.ui

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import app.capture.DrawableIds
import app.capture.LayoutIds
import app.capture.ScreenshotAnalyticsWrapper
import app.capture.StringIds
import com.dorvira.alyac.R.id as ViewIds
import app.util4.VersionChecks

import app.notification.NotificationChannels


class ScreenshotNotification {

    fun buildNotification(context: Context, iconResId: Int, screenshotAnalyticsWrapper: ScreenshotAnalyticsWrapper): Notification {
        screenshotAnalyticsWrapper.sendEvent("S02_Noti_View")

        val notificationBuilder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, "EssentialFunction")
        } else {
            NotificationCompat.Builder(context)
        }

        notificationBuilder.setContentTitle(context.getString(StringIds.app_name))
        notificationBuilder.setContentText(context.getString(StringIds.app_name))

        // A zero resource id means no icon was given, so btn_quick_alyac_white_24 is used instead.
        notificationBuilder.setSmallIcon(if (iconResId == 0) DrawableIds.btn_quick_alyac_white_24 else iconResId)
        notificationBuilder.setShowWhen(false)

        // Falls back to the fixed package name when packageName is null; RemoteViews needs a
        // package to load the layout from.
        val packageName = context.packageName ?: "com.dorvira.alyac"
        val contentsRemoteView = RemoteViews(packageName, LayoutIds.custom_button_notification_layout_media_projection)

        // The custom icon image is set only when VersionChecks.isOverS returns false.
        if (VersionChecks.isOverS().not()) {
            contentsRemoteView.setImageViewResource(ViewIds.image_view_custom_notification_icon, DrawableIds.ico_noti_l_common)
        }
        contentsRemoteView.setTextViewText(ViewIds.text_view_custom_notification_title, context.getString(StringIds.noti_title_capture_screen_shot))

        // FLAG_IMMUTABLE is added only when isOverMashmallow is true; FLAG_CANCEL_CURRENT replaces
        // any earlier PendingIntent with the same request code 100.
        val flag = if (VersionChecks.isOverMashmallow()) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
        } else {
            PendingIntent.FLAG_CANCEL_CURRENT
        }

        val stopIntent = MediaProjectionService.stopServiceIntent(context)
        screenshotAnalyticsWrapper.sendEvent("S02_Noti_Touch")
        contentsRemoteView.setOnClickPendingIntent(ViewIds.custom_noti_button,
                PendingIntent.getService(context, 100, stopIntent, flag)
        )

        notificationBuilder.setCustomContentView(contentsRemoteView)
        // The cast selects the Bitmap overload of setLargeIcon so no large icon is shown.
        notificationBuilder.setLargeIcon(null as Bitmap?)
        // Priority affects only versions before O; on O and later the channel's importance
        // applies.
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH)

        return notificationBuilder.build()
    }

    fun createNotificationChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel goes through each NotificationChannels step in this order before it is
            // registered with the system.
            val notificationChannel = NotificationChannels.createChannel(context.applicationContext.getString(StringIds.notification_channel_essential_function))
            NotificationChannels.setupChannel(notificationChannel)
            NotificationChannels.adjustChannel(notificationChannel)
            NotificationChannels.tuneChannel(notificationChannel)
            NotificationChannels.refineChannel(notificationChannel)
            NotificationChannels.finalizeChannel(notificationChannel)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    companion object {
        const val STOP_SERVICE = "STOP_SERVICE"
    }
}

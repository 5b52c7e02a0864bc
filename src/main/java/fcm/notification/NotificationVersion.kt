/*
 * Builds the notification for a push message, with one enum constant per numeric payload version.
 * Version1 reads the icon, color, channel and request code from PushNotifier.config and fills the
 * text from NotificationData. It then attaches a tap intent, loads optional bitmaps and returns
 * the builder without posting it.
 */
package fcm.notification

import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.app.NotificationCompat

import app.log.Logger2
import app.util4.PendingIntentFlags

import com.dorvira.alyac.fcm.FcmPushManager
import com.dorvira.alyac.fcm.message_handler.data.NotificationData

enum class NotificationVersion(val version: Int) {
	Version1(1) {
		override fun getBuilder(context: Context, notificationData: NotificationData): NotificationCompat.Builder {
			// A missing channel falls back to the configured default.
			val channelId = notificationData.channelId ?: PushNotifier.config.defaultChannelId
			val builder = NotificationCompat.Builder(context, channelId)
			builder.setSmallIcon(PushNotifier.config.iconResId)
			builder.setAutoCancel(true)
			builder.color = PushNotifier.config.color
			builder.setContentTitle(notificationData.title)

			notificationData.content?.let { content ->
				builder.setContentText(content)
				// imgUrl 이 없는 경우 BigTextStyle 지정.
				if (notificationData.imgUrl == null) {
					builder.setStyle(NotificationCompat.BigTextStyle().bigText(content))
				}
			}

			// 클릭(킥) 시 실행될 인텐트 생성
			val pushDataUri = notificationData.actionUrl?.replace(oldValue = "##CLIENT_ID##", newValue = FcmPushManager.getClientId())?.takeIf { it.isNotEmpty() }
			// If the URL is empty after the placeholder is replaced, it counts as missing, so the
			// app's launch intent is used instead.
			val intent = if (pushDataUri != null) {
				Intent(Intent.ACTION_VIEW, Uri.parse(pushDataUri)).apply {
					addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				}
			} else {
				context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
					flags = Intent.FLAG_ACTIVITY_NEW_TASK
				}
			}
			// The fixed request code with FLAG_UPDATE_CURRENT updates a matching earlier pending
			// intent instead of creating a duplicate.
			builder.setContentIntent(PendingIntent.getActivity(
				context,
				PushNotifier.config.notificationId,
				intent,
				PendingIntentFlags.immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT)
			))

			// iconUrl
			notificationData.iconUrl?.let {
				// Load failures are only logged, including OutOfMemoryError, which is not an
				// Exception, so the notification still shows.
				try {
					builder.setLargeIcon(PushNotifier.loadNotificationIcon(context, it))
				} catch (e: Exception) {
					Logger2.exception(e)
				} catch (e: OutOfMemoryError) {
					Logger2.exception(e)
				}
			}

			// 푸시 하단에 붙는 이미지.
			notificationData.imgUrl?.let {
				try {
					// This overrides any earlier style. If it fails, no style remains because
					// BigTextStyle was skipped. A null bigLargeIcon hides the large icon when
					// expanded.
					builder.setStyle(
							NotificationCompat.BigPictureStyle()
									.bigPicture(PushNotifier.loadNotificationIcon(context, it))
									.bigLargeIcon(null as Bitmap?)
					)
				} catch (e: Exception) {
					Logger2.exception(e)
				} catch (e: OutOfMemoryError) {
					Logger2.exception(e)
				}
			}
			return builder
		}
	},
	;

	abstract fun getBuilder(context: Context, notificationData: NotificationData): NotificationCompat.Builder
}

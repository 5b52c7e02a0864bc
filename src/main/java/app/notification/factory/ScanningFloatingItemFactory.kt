/*
 * Builds the floating item shown while a privacy image scan is in progress. It wraps the event's
 * ButtonNotification in a toast that sets only the scanning toast string, with no title or
 * content, and passes it to ScanningFloatingItem.
 */
package app.notification.factory

import android.content.Context
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.popups.notification.floating.items.ScanningFloatingItem
import app.event.ParamKey
import app.event.ParamMap
import app.floating2.FloatingItemFactory
import floating.FloatingView
import notification2.ButtonNotification
import notification2.ToastNotification

class ScanningFloatingItemFactory : FloatingItemFactory {
    override fun get(context: Context, eventParameter: ParamMap): FloatingView {
        // The cast throws if the NotificationInfo entry is absent or is not a ButtonNotification.
        val rawGuideNotification = eventParameter[ParamKey.NotificationInfo] as ButtonNotification
        val toastNotification = ToastNotification.ToastNotificationBuilder(rawGuideNotification)
            .setToastStringResourceId(R.string.floating_privacy_image_scanning_toast)
            .build()
        return ScanningFloatingItem(context, toastNotification)
    }
}

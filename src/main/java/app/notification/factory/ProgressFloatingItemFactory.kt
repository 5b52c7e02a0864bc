/*
 * Builds the floating item shown while an image comparison is running. It wraps the
 * ButtonNotification from the event parameters in a ToastNotification with progress title, content
 * and toast strings, then passes it to ResultScanFloatingItem with the "Running" view and touch
 * names.
 */
package app.notification.factory

import android.content.Context
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.popups.notification.floating.items.ResultScanFloatingItem
import app.event.ParamKey
import app.event.ParamMap
import app.floating2.FloatingItemFactory
import floating.FloatingView
import notification2.ButtonNotification
import notification2.ToastNotification

class ProgressFloatingItemFactory : FloatingItemFactory {
    override fun get(context: Context?, eventParameter: ParamMap): FloatingView {
        // The cast throws if the NotificationInfo entry is missing or is not a ButtonNotification.
        val buttonNotification = eventParameter[ParamKey.NotificationInfo] as ButtonNotification
        // With a null context, the title and text passed to the builder are null.
        val notification = ToastNotification.ToastNotificationBuilder(buttonNotification)
            .contentTitle(context?.getString(R.string.floating_image_comparison_progress_title))
            .contentText(context?.getString(R.string.floating_image_comparison_progress_content))
            .setToastStringResourceId(R.string.floating_image_comparison_progress_toast)
            .build()
        return ResultScanFloatingItem(
            context,
            notification,
            "P11_BG_Running_View",
            "P11_BG_Running_Touch"
        )
    }
}

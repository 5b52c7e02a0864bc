/*
 * Builds the floating item for a finished image comparison. It follows the same path as the
 * progress factory, but uses the result title, content and toast strings and the "Finished" view
 * and touch names.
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

class ResultFloatingItemFactory : FloatingItemFactory {
    override fun get(context: Context?, eventParameter: ParamMap): FloatingView {
        // The cast throws if NotificationInfo is missing or has another type.
        val buttonNotification = eventParameter[ParamKey.NotificationInfo] as ButtonNotification
        val message = buttonNotification.buttonText

        // The title and content are null when the context is null, because the safe calls on
        // context return null.
        val notification = ToastNotification.ToastNotificationBuilder(buttonNotification)
            .contentTitle(context?.getString(R.string.floating_image_comparison_result_title))
            .contentText(context?.getString(R.string.floating_image_comparison_result_content))
            .setToastStringResourceId(R.string.floating_image_comparison_result_toast)
            .build()
        return ResultScanFloatingItem(
            context,
            notification,
            "P11_BG_Finished_View",
            "P11_BG_Finished_Touch"
        )
    }
}

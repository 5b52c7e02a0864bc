/*
 * Builds the floating item that reports the result of a privacy image scan. It reads the scan
 * phase and detected count from the event parameters, picks the danger or safe toast string from
 * them, and hands the toast to ResultScanFloatingItem without view or touch names.
 */
package app.notification.factory

import android.content.Context
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.popups.notification.floating.items.ResultScanFloatingItem
import app.event.ParamKey
import app.event.ParamMap
import app.floating2.FloatingItemFactory
import app.scan3.ScanPhase
import floating.FloatingView
import notification2.ButtonNotification
import notification2.ToastNotification

class ScanResultFloatingItemFactory : FloatingItemFactory {
    override fun get(context: Context, eventParameter: ParamMap): FloatingView {
        val buttonNotification = eventParameter[ParamKey.NotificationInfo] as ButtonNotification
        // A missing entry, or any value that is not a ScanPhase, falls back to FinishedNoResult,
        // which selects the safe toast.
        val scanPhase = eventParameter[ParamKey.NotificationContentType].let { value ->
            if (value is ScanPhase) {
                value
            } else {
                null
            }
        } ?: ScanPhase.FinishedNoResult
        // The count is 0 when the key is absent. It is used only in the danger branch.
        val detectedCount = eventParameter.getInt(ParamKey.VallaVikDetectedCount, 0)
        val notification = ToastNotification.ToastNotificationBuilder(buttonNotification)
            .apply {
                // Only FinishedWithResult gets the danger string with the count as its format
                // argument; for example, a count of 3 is passed as the single argument. Every
                // other phase gets the safe string with no arguments.
                if (scanPhase == ScanPhase.FinishedWithResult) {
                    setToastStringResourceId(R.string.floating_privacy_image_scan_result_toast_danger)
                    setToastFormatArgs(detectedCount)
                } else {
                    setToastStringResourceId(R.string.floating_privacy_image_scan_result_toast_safe)
                }
            }
            .build()
        return ResultScanFloatingItem(context, notification)
    }
}

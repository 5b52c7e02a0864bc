/*
 * Starts screenshot capture once the parent's permissions and draw-over-other-apps are both in
 * place. When the screenshot-permission issue is at Warning or worse, the request goes through the
 * parent class, or through the home screen if no activity is current. Otherwise, and after a
 * hooked grant succeeds, requestOverlayPermission either asks for an overlay dialog or starts
 * capture directly.
 */
package permission

import app.actions.ItemProvider
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.safety.status.ScreenCoverPermission
import app.util4.PermissionUtils
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType
import permissions.PermissionCheckItem
import safety.issue.IssueStatus

class CaptureScreenshotPermissionAction : AllFilesAccessPermissionAction() {

    override fun getItemType(): ItemProvider = ActionType.RequestCaptureScreenshotPermission

    override fun getRequestCode(): Int {
        return 3107
    }

    override fun getRequiredPermissions(): Array<String> {
        return PermissionCheckItem.CaptureScreenshotDenied.permissions
    }

    override fun shouldOpenSettings() = false

    override fun doStartAction(event: Event) {
        if (ScreenCoverPermission.CaptureScreenshotPermissionDenied.status.equalMoreSeriousThan(IssueStatus.Warning)) {
            // With no current activity, home is opened instead, carrying "CaptureScreenshot" under
            // NonActivityPermissionShowingName to name the pending request.
            if (MainApplication.getInstance().currentActivity == null) {
                ActionType.ShowAlyacHome.item.startAction(Event(
                    EventType.OnBtnClicked,
                    ParamMap().apply {
                        put(ParamKey.NonActivityPermissionShowingName,
                            "CaptureScreenshot")
                    }
                ))
            } else {
                super.doStartAction(event)
            }
        } else {
            requestOverlayPermission()
        }
    }

    /**
     * Called after a hooked grant succeeds, so the flow continues into the overlay check.
     */
    override fun onHookPermissionAfterSuccess() {
        requestOverlayPermission()
    }

    fun requestOverlayPermission() {
        // Without overlay permission, the dialog center is asked for the capture overlay dialog,
        // and capture is not started here.
        if (!PermissionUtils.canDrawOverlays(context)) {
            ParamMap(CaptureScreenshotPermissionAction::class.java).apply {
                put(ParamKey.DialogId, DialogType.CAPTURE_OVERLAY_PERMISSION_DIALOG)
            }.let {
                EventBuses.postTo(EventType.RequestDialog, it, EventTarget.toDialogCenter)
            }
        } else {
            ActionType.StartCaptureScreenshot.item.startAction(Event(
                EventType.OnBtnClicked))
        }
    }
}

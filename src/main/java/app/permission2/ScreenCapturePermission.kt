/*
 * Configures the draw-overlay permission page for screen capture with its own overlay type and
 * request code, and starts screenshot capture from the hook.
 */
package app.permission2

import app.action.items.PermissionOverlayItem.PermissionOverlayType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.event.Event
import intents.ActionType

class ScreenCapturePermission : DrawOverlayPermissionPage() {

    override fun getSettingsPage(): PermissionOverlayType {
        return PermissionOverlayType.CAPTURE_TOP
    }

    override fun getRequestCode(): Int {
        return 3108
    }

    /**
     * When this hook runs, the capture action is started with a constructed button-click event
     * whose flag marks it as coming from the permission flow.
     */
    override fun onHookPermissionAfterEnd() {
        val startCaptureScreenshot = ActionType.StartCaptureScreenshot.item
        val parameters = ParamMap()
        parameters.put(ParamKey.IsCapturePermissionExecution, true)
        startCaptureScreenshot.startAction(Event(EventType.OnBtnClicked, parameters))
    }
}

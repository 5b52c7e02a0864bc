/*
 * Routes a screenshot request. When the screenshot permission issue is less serious than Warning,
 * and overlays may be drawn or media projection is already set up, it starts the
 * StartCaptureScreenshot item. Otherwise it starts the RequestCaptureScreenshotPermission item,
 * both with an OnBtnClicked event. getCustomLabel gives one fixed label for notification touches.
 */
package app.action.items

import analytics.ActionAnnotation
import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.event.EventType
import app.di3.ComponentHolder
import app.safety.status.ScreenCoverPermission
import app.util4.PermissionUtils
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.screenshot.ui.MediaProjectionService
import intents.ActionType
import safety.issue.IssueStatus

@ActionAnnotation
class CaptureScreenshotAction : SuggestionItem() {
    val context = ComponentHolder.getComponent().context

    override fun isSpecialItem(): Boolean = false

    override fun getItemType(): ItemProvider
        = ActionType.CaptureScreenshot

    override fun doStartAction(event: Event?) {
        if (!ScreenCoverPermission.CaptureScreenshotPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning) &&
            (PermissionUtils.canDrawOverlays(context) || MediaProjectionService.isMediaProjectionInitialized)
        ) {
            ActionType.StartCaptureScreenshot.getItem().startAction(Event(EventType.OnBtnClicked))
        } else {
            ActionType.RequestCaptureScreenshotPermission.getItem().startAction(Event(EventType.OnBtnClicked))
        }
    }

    override fun onEvent(event: Event?) {}

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        // The label applies only to a notification touch with an ActionAnnotation; every other
        // case returns null.
        if (event?.type === EventType.OnNotificationTouched && annotation is ActionAnnotation) {
            return "ON_911_Screenshot_Touch"
        }
        return null
    }
}

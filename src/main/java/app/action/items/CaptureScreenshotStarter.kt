/*
 * Opens the media projection activity and passes on whether the event asks for a permission run.
 */
package app.action.items

import app.actions.ItemProvider
import app.actions.SuggestionItem
import app.event.ParamKey
import app.di3.ComponentHolder
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.screenshot.ui.MediaProjectionActivity
import intents.ActionType

class CaptureScreenshotStarter : SuggestionItem() {
    val context = ComponentHolder.getComponent().context

    override fun isSpecialItem(): Boolean = false

    override fun getItemType(): ItemProvider
        = ActionType.StartCaptureScreenshot

    override fun onEvent(event: Event?) {}

    override fun doStartAction(event: Event?) {
        // False when the event, its params or the IsCapturePermissionExecution entry is missing;
        // only an explicit true value makes it true.
        val isPermissionExecution = (event != null && event.params != null && event.params.getBoolean(ParamKey.IsCapturePermissionExecution, false))
        MediaProjectionActivity.startActivity(context, isPermissionExecution)
    }
}

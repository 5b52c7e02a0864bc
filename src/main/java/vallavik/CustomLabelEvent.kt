/*
 * Analytics action item that returns the label and bundle given at construction for every event,
 * ignoring the event and annotation arguments.
 */
package vallavik

import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class CustomLabelEvent(
    val label: String,
    val parameterBundle: Bundle
) : ActionItem() {

    override fun getCustomLabel(event: Event?, annotation: Annotation) = label

    override fun getParameter(event: Event?, annotation: Annotation): Bundle? = parameterBundle
}

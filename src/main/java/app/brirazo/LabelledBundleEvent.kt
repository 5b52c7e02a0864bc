/*
 * Analytics action item that reports the label and parameter bundle passed to its constructor,
 * whatever the event or annotation; either may be null.
 */
package app.brirazo

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class LabelledBundleEvent(
    private val customLabel: String?,
    private val parameters: Bundle?
) : ActionItem() {

    override fun getCustomLabel(event: Event?, annotation: Annotation) = customLabel

    override fun getParameter(
        event: Event?,
        annotation: Annotation
    ) = parameters
}

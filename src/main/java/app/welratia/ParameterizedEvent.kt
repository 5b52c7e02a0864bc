/*
 * Carries any caller-chosen label and parameter bundle into the ActionItem flow; both overrides
 * return the constructor values and ignore their arguments.
 */
package app.welratia

import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class ParameterizedEvent(
    val customLabel: String?,
    val parameter: Bundle?
) : ActionItem() {

    override fun getCustomLabel(event: Event?, annotation: Annotation): String? {
        return customLabel
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle? {
        return parameter
    }

}

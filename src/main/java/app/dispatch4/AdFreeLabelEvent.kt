/*
 * Analytics action whose label and parameters are fixed at construction. sendClickEvent builds one
 * per click and starts it.
 */
package app.dispatch4

import android.os.Bundle
import app.actions.ActionItem
import analytics.FirebaseEvent
import com.dorvira.alyac.event.Event

@FirebaseEvent
class AdFreeLabelEvent(
    private val actionLabel: String,
    private val actionParameter: Bundle
) :  ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String {
        return actionLabel

    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return actionParameter
    }
}

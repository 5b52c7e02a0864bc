/*
 * Holds a fixed analytics label and parameter bundle, so starting it reports a click with those
 * values instead of the caller's own.
 */
package app.dorrivan

import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class EventTrackingAction(val strLabel: String, val bundle: Bundle) : ActionItem() {
    override fun getCustomLabel(
        event: Event?,
        annotation: Annotation?
    ): String = strLabel

    override fun getParameter(
        event: Event?,
        annotation: Annotation?
    ): Bundle = bundle
}

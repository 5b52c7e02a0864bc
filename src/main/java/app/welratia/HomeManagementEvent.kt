/*
 * Carries a fixed label and parameter bundle into an ActionItem, returning them unchanged from the
 * label and parameter hooks whatever event or annotation is given.
 */
package app.welratia

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class HomeManagementEvent(val label: String, val parameters: Bundle) : ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation) = label
    override fun getParameter(event: Event?, annotation: Annotation) = parameters
}

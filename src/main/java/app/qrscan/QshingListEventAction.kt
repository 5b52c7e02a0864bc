/*
 * Wraps a fixed event name and parameter bundle as a Firebase-marked action item, so a caller can
 * report values chosen at runtime instead of values derived from the triggering event.
 */
package app.qrscan

import app.actions.ActionItem
import analytics.FirebaseEvent
import android.os.Bundle
import com.dorvira.alyac.event.Event

@FirebaseEvent
internal class QshingListEventAction(
    private val eventName: String,
    private val parameter: Bundle
) : ActionItem() {
    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return parameter
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation): String {
        return eventName
    }
}

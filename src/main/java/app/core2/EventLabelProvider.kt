/*
 * Supplies a fixed label and parameter bundle to the ActionItem event hooks, returning the
 * constructor values unchanged for any event or annotation.
 */
package app.core2

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class EventLabelProvider(val label: String?, val bundle: Bundle?) : ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String? {
        return label
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle? {
        return bundle
    }
}

/*
 * Wraps a fixed event name and parameter bundle as an action item, returning them unchanged as
 * label and parameters for any event.
 */
package app.imagecompare6

import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class AnalyticsEventAction(private val name: String, private val data: Bundle) : ActionItem() {

    override fun getParameter(e: Event?, annotation: Annotation): Bundle? {
        return data
    }

    override fun getCustomLabel(e: Event?, annotation: Annotation): String? {
        return name
    }
}

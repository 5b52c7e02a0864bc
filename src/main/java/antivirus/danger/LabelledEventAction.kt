/*
 * An action item that holds a fixed label and parameter bundle and returns them unchanged from
 * getCustomLabel and getParameter, whatever event or annotation is passed.
 */
package antivirus.danger

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class LabelledEventAction(private val label: String, private val parameters: Bundle)
    : ActionItem() {

    override fun getCustomLabel(event: Event?, annotation: Annotation): String? {
        return label
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle? {
        return parameters
    }
}

/*
 * Action item that returns the label and parameter bundle given at construction, ignoring the
 * event and annotation passed to either getter.
 */
package app.dialog2

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class CustomLabelParameter(private val label: String?, private val parameter: Bundle?) : ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String? {
        return label
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle? {
        return parameter;
    }
}

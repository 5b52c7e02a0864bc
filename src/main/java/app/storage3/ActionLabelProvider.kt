/*
 * Hands the analytics event hooks of an ActionItem the label and parameter bundle fixed at
 * construction, ignoring the event and annotation passed in.
 */
package app.storage3

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class ContextLabelProvider(val customLabel: String?, val parameterBundle: Bundle?) : ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String? {
        return customLabel
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle? {
        return parameterBundle
    }
}

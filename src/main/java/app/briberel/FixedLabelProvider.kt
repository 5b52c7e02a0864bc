/*
 * Returns the label and Bundle given at construction from both getters, ignoring the event and
 * annotation, so an ActionItem carries fixed analytics values.
 */
package app.briberel

import app.actions.ActionItem
import analytics.FirebaseEvent
import android.os.Bundle
import com.dorvira.alyac.event.Event

@FirebaseEvent
class FixedLabelProvider(private val customLabel: String?, private val parameter: Bundle?) : ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String? = customLabel
    override fun getParameter(event: Event?, annotation: Annotation): Bundle? = parameter
}

/*
 * Holds a fixed label and Bundle as an ActionItem and returns the same constructor values from
 * both getters, whatever event or annotation is passed.
 */
package app.fishing

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class LabelParameterProvider(private val customLabel: String?, private val parameter: Bundle?): ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation) = customLabel
    override fun getParameter(event: Event?, annotation: Annotation) = parameter
}

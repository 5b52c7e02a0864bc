/*
 * Carries a fixed analytics custom label and parameter bundle for an action item, returning the
 * same values whatever event or annotation is passed in.
 */
package app.imagecomparison2

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class ScreenEventParam(private val customLabel: String, private val parameter: Bundle) : ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String? = customLabel

    override fun getParameter(event: Event?, annotation: Annotation): Bundle? = parameter
}

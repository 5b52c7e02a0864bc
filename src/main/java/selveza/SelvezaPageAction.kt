/*
 * Wraps a fixed analytics label and parameter bundle as an action item whose getters return them
 * unchanged, whatever event or annotation is passed.
 */
package selveza

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class SelvezaPageAction internal constructor(
    private val customLabel: String,
    private val parameters: Bundle
) : ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String {
        return customLabel
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return parameters
    }
}

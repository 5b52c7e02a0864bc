/*
 * Action item that returns the label and Bundle given at construction, whatever event or
 * annotation it is asked about.
 */
package selveza

import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
internal class DialogLabelParams constructor(private val customLabel : String, private val parameters: Bundle) : ActionItem(){
    override fun getCustomLabel(event: Event?, annotation: Annotation): String = customLabel
    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return parameters
    }
}

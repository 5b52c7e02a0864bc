/*
 * Supplies a fixed custom label and parameter bundle, both given at construction, to the
 * ActionItem hooks, ignoring the event and annotation passed in.
 */
package app.event.label

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
internal class CustomEventParams(private val customLabel : String?, private val parameter : Bundle?) :
    ActionItem() {

    override fun getCustomLabel(event : Event?, annotation : Annotation) = customLabel

    override fun getParameter(event : Event?, annotation : Annotation) = parameter
}

/*
 * A Firebase-annotated action item whose getters return the nullable label and bundle fixed at
 * construction, ignoring both the event and the annotation arguments.
 */
package vallavik

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class LabeledBundleEvent(
    private val label: String?,
    private val bundle: Bundle?
) : ActionItem() {

    override fun getCustomLabel(event: Event?, annotation: Annotation): String? {
        return label
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle? {
        return bundle
    }
}

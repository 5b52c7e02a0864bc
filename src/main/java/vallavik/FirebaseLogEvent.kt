/*
 * A Firebase-annotated action item that returns the label and bundle given at construction, both
 * nullable, unchanged, whatever event or annotation is passed.
 */
package vallavik

import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@analytics.FirebaseEvent
class FirebaseLogEvent(
    private val label: String?,
    private val bundle: Bundle?,
) : ActionItem() {

    override fun getCustomLabel(
        event: Event?,
        annotation: Annotation
    ): String? {
        return label
    }

    override fun getParameter(
        event: Event?,
        annotation: Annotation
    ): Bundle? {
        return bundle
    }
}

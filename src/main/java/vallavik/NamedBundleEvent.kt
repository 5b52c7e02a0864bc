/*
 * A pass-through Firebase action item with a non-null label and bundle, so both getters give
 * non-null results for any event or annotation.
 */
package vallavik

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class NamedBundleEvent(
    private val label: String,
    private val bundle: Bundle
) : ActionItem() {

    override fun getCustomLabel(event: Event?, annotation: Annotation): String {
        return label
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return bundle
    }
}

/*
 * A Firebase-annotated action item that always reports the fixed label MF17_Sensitive_Box and
 * returns the bundle given at construction.
 */
package vallavik

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class SensitiveBoxEvent(private val bundle: Bundle) : ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String {
        return "MF17_Sensitive_Box"
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle {
        return bundle
    }
}

/*
 * An action item marked @FirebaseEvent. It returns the label and bundle given to its constructor
 * whatever event or annotation is passed in, and either value may be null.
 */
package app.action.items

import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class LabeledBundleEvent(private val label: String?,
                         private val bundle: Bundle?
                          ): ActionItem() {

    override fun getCustomLabel(event: Event?, annotation: Annotation): String? {

        return label
    }

    override fun getParameter(event: Event?, annotation: Annotation): Bundle? {

        return bundle
    }
}

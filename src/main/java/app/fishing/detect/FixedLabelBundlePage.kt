/*
 * Analytics action item that returns the label and parameter bundle given at construction, for any
 * event and annotation.
 */
package app.fishing.detect

import android.os.Bundle
import analytics.FirebaseEvent
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class FixedLabelBundlePage(
    private val label: String?,
    private val bundle: Bundle?
) : ActionItem() {

    override fun getCustomLabel(event: Event?, annotation: Annotation): String? = label

    override fun getParameter(event: Event?, annotation: Annotation): Bundle? = bundle
}

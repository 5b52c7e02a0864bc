/*
 * Holds a fixed analytics label and parameter bundle, both nullable, and hands them back unchanged
 * for any event and annotation.
 */
package imagecomparison

import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class ScreenLabelParam(
	@JvmField val customLabel: String?,
	@JvmField val parameter: Bundle?
) : ActionItem() {
	override fun getCustomLabel(event: Event?, annotation: Annotation): String? {
		return customLabel
	}

	override fun getParameter(event: Event?, annotation: Annotation): Bundle? {
		return parameter
	}
}

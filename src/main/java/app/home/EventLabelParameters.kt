/*
 * An ActionItem marked @FirebaseEvent that returns the constructor's label and Bundle unchanged
 * for any event and annotation, including null ones.
 */
package app.home

import analytics.FirebaseEvent
import android.os.Bundle
import app.actions.ActionItem
import com.dorvira.alyac.event.Event

@FirebaseEvent
class EventLabelParameters(private val customLabel: String?, private val parameter: Bundle?) :
  ActionItem() {
  override fun getCustomLabel(event: Event?, annotation: Annotation): String? {
    return customLabel
  }

  override fun getParameter(event: Event?, annotation: Annotation): Bundle? {
    return parameter
  }
}

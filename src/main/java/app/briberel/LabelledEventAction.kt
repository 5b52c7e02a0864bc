/*
 * Carries a label and parameter bundle, supplied by the caller, as the @FirebaseEvent label and
 * parameters of an ActionItem; sendFirebaseEvent in the keyword tab builds one per call.
 */
package app.briberel

import android.os.Bundle

import app.actions.ActionItem

import analytics.FirebaseEvent

import com.dorvira.alyac.event.Event


@FirebaseEvent
internal class LabelledEventAction(
    private val labelText: String,
    private val paramBundle: Bundle,
): ActionItem() {
    override fun getCustomLabel(event: Event?, annotation: Annotation): String = labelText
    override fun getParameter(event: Event?, annotation: Annotation): Bundle = paramBundle
}

/*
 * Wraps a fixed label and Bundle, so the analytics hooks return those same two values whatever
 * event or annotation is passed in.
 */
package jalsalix

import android.os.Bundle

import com.dorvira.alyac.event.Event

import analytics.FirebaseEvent
import app.actions.ActionItem


@FirebaseEvent
class LabeledParameterProvider(
    private val label: String,
    private val parameter: Bundle
) : ActionItem() {
    override fun getCustomLabel(
        event: Event?,
        annotation: Annotation
    ): String = label

    override fun getParameter(event: Event?, annotation: Annotation): Bundle = parameter
}

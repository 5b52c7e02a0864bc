/*
 * Runs the given action right after the base dialog has handled a positive-button click.
 */
package app.telvator

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

internal class ConfirmPositiveAction(private val action: () -> Unit) : BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        action()
    }
}

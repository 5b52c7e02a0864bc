/*
 * Invokes the stored callback on each positive-button click, after the base dialog's own handling
 * finishes.
 */
package app.telvator

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

internal class ConfirmPositiveCallback(private val callback: () -> Unit) : BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        callback.invoke()
    }
}

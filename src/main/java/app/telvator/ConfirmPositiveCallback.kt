package app.telvator

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event
import com.moloco.sdk.internal.ilrd.i

/**
 * The callback is invoked only after the base dialog has handled the positive click.
 */
internal class ConfirmPositiveCallback(private val callback: i) : BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        callback.invoke()
    }
}

/*
 * Dialog that runs the given callback only after the base positive-button handling completes.
 */
package vallavik

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

class ConfirmDialogListener(
    private val onConfirm: () -> Unit
) : BaseRequestDialog() {

    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        onConfirm()
    }
}

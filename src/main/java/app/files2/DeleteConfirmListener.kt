/*
 * A confirmation dialog whose positive button runs the base handling, then deletes the owner
 * fragment's selected images.
 */
package app.files2

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

class DeleteConfirmListener(val owner: VallaVikStorageFragment) : BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        owner.deleteSelectedImages()
    }
}

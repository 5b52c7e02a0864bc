/*
 * Dialog action whose negative button, after the base handling, also runs the given back-press
 * action when one was supplied.
 */
package draleno

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event

class BackPressedDialogListener(private val backPressedAction: Runnable?): BaseRequestDialog() {

    override fun onClickNegativeButton(event: Event?) {
        super.onClickNegativeButton(event)
        backPressedAction?.run()
    }
}

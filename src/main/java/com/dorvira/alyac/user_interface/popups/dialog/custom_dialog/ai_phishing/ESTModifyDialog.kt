/*
 * A confirmation dialog whose actions come from two annotated views, while the positive, negative
 * and neutral callbacks are left empty. Cancel only closes the dialog, and continue closes it and
 * then posts an OnBtnClicked event to the toItemActions bus target.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.ai_phishing

import android.content.Context
import butterknife.OnClick
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog
import app.dialog.DialogInfo as DialogEvent
import app.event.EventType
import event.bus.EventTarget as BusStop
import event.bus.EventBuses as EventBus

class ESTModifyDialog : CustomDialog {
    constructor(context: Context?) : super(context)

    override fun bindDialogData(d: DialogEvent?) {
    }

    override fun onClickPositiveButton() {
    }

    override fun onClickNegativeButton() {
    }

    override fun onClickNeutralButton() {
    }

    @OnClick(R.id.dialog_ai_est_modify_cancel)
    fun onClickCancel() {
        dismiss()
    }

    @OnClick(R.id.dialog_ai_est_modify_continue)
    fun onClickContinue() {
        dismiss()
        // The event is posted only on continue, after dismissal has been requested, so cancelling
        // sends no event.
        EventBus.postTo(EventType.OnBtnClicked, BusStop.toItemActions)
    }
}

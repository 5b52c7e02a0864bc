/*
 * Offers the system page for the draw-over-other-apps permission before a screen capture.
 * Confirming opens that settings page. Closing cancels the dialog and starts the screenshot
 * capture anyway.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.overlay

import android.content.Context

import butterknife.BindView

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.font.TypefaceTextView
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog

import app.event.ParamMap as EventParams
import app.event.ParamKey as EventParamKey
import app.event.EventType

import app.dialog.DialogInfo

import intents.ActionType as PageActions
class CaptureOverlayPermissionDialog(context: Context) : CustomDialog(context) {
    @BindView(R.id.text_view_dialog_content)
    lateinit var mContentTextView: TypefaceTextView

    override fun bindDialogData(info: DialogInfo) {
        /* Do nothing */
    }

    override fun onClickNeutralButton() {
        /* Do nothing */
    }

    override fun onClickNegativeButton() {
        /* Do nothing */
    }

    override fun onClickPositiveButton() {

        // The settings page action gets ShowDialog set to false in its params. The dialog is
        // dismissed only after the action has been started.
        PageActions.ShowCaptureSystemCanDrawOverlaySettingPage.item.startAction(Event(
                EventType.OnBtnClicked,
                EventParams().apply {
                    put(EventParamKey.ShowDialog, false)
                }
        ))
        dismiss()
    }

    override fun onClickClose() {
        // cancel rather than dismiss, so the dialog's cancel listeners run before the capture
        // action starts with IsCapturePermissionExecution set to true.
        cancel()

        PageActions.StartCaptureScreenshot.item.startAction(Event(
                EventType.OnBtnClicked,
                EventParams().apply {
                    put(EventParamKey.IsCapturePermissionExecution, true)
                }
        ))
    }
}

/*
 * Shows an overlay-permission prompt whose message and negative button label come from resource
 * ids in the triggering event's params. bindDialogData must run before a negative click, because
 * it stores the label id that decides whether that click also sets the do-not-show-again flag. The
 * positive button passes the same event on to the overlay settings page action.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.overlay

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog

import app.prefs.AppSettings as OverlayPermissionPrefs

import app.model.HtmlUtils as HtmlConverter

import app.event.ParamKey as EventParamKey

import app.dialog.DialogInfo

import intents.ActionType as PageActions
class OverlayPermissionDialog(context: Context) : CustomDialog(context) {

    override fun onClickNeutralButton() {
        /* Do Nothing */
    }

    override fun onClickNegativeButton() {
        // Only a button labelled label_show_dont_again saves the opt-out; with any other label the
        // click just closes the dialog.
        if (negativeButtonResId == R.string.label_show_dont_again) {
            OverlayPermissionPrefs.overlayPermissionDialogDoNotShowingAnymore = true
        }

        dismiss()
    }

    override fun onClickPositiveButton() {
        PageActions.ShowSystemCanDrawOverlaySettingPage.item.startAction(event)
        dismiss()
    }

    override fun bindDialogData(info: DialogInfo) {
        val params = event.params
        textViewMessage.text = HtmlConverter.fromHtml(context.getString(params.getInt(EventParamKey.OverlayPermissionMessageResId)))
        negativeButtonResId = params.getInt(EventParamKey.CustomDialogNegativeButtonResID)
        negativeButton.text = context.getString(negativeButtonResId)
        negativeButton.visibility = View.VISIBLE
    }

    /**
     * Stays zero until bindDialogData runs, and zero is not a valid resource id, so it cannot
     * match label_show_dont_again.
     */
    private var negativeButtonResId = 0

    @BindView(R.id.text_view_message)
    lateinit var textViewMessage: TextView
}

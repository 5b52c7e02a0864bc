/*
 * Shows a reward tutorial prompt that works through two click bindings instead of the dialog's
 * button callbacks. The close view dismisses the dialog and the tutorial image opens the reward
 * tutorial page.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.reward

import android.content.Context

import butterknife.OnClick

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog

import app.event.EventType

import app.dialog.DialogInfo

import intents.ActionType as PageActions
class RewardTutorialDialog(context: Context) : CustomDialog(context) {
    override fun bindDialogData(info: DialogInfo) {
        // Do nothing
    }

    override fun onClickNeutralButton() {
        // Do nothing
    }

    @OnClick(R.id.dialog_close)
    fun onClose() {
        dismiss()
    }

    @OnClick(R.id.image_view_reward_tutorial)
    fun startTutorial() {
        // The dialog stays open after this starts the tutorial page; only the close view dismisses
        // it.
        PageActions.ShowRewardTutorialPage.item.startAction(Event(EventType.OnBtnClicked))
    }

    override fun onClickNegativeButton() {
        // Do nothing
    }

    override fun onClickPositiveButton() {
        // Do nothing
    }
}

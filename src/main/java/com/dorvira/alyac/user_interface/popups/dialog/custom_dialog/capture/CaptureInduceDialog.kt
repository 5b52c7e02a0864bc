/*
 * A dialog that leads the user to the ongoing shortcut settings page and logs being shown, the add
 * tap and the close tap. Each step first fires its own SendAnalytics action through an inner
 * ActionHandler that carries a label annotation and returns a parameter bundle looked up by a
 * fixed key. After that, add starts the settings page action and close dismisses the dialog.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.capture

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import butterknife.OnClick
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog
import app.dialog.DialogInfo as DialogEvent
import app.event.EventType
import intents.ActionType as AppContainer
import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as ParamRepository
import app.actions.ActionItem as ActionHandler

class CaptureInduceDialog(context: Context) : CustomDialog(context) {
    override fun bindDialogData(d: DialogEvent?) {
        // The passed dialog data is ignored.
        resetContentPadding(false)
    }

    override fun onClickPositiveButton() {}

    override fun onClickNegativeButton() {}

    override fun onClickNeutralButton() {}

    @OnClick(R.id.dialog_capture_add_button)
    fun onClickAddCaptureButton() {
        TouchAnalyticsParams().startAction(Event(EventType.SendAnalytics))
        // This handler does not dismiss the dialog.
        AppContainer.ShowOngoingShortcutSettingPage.getItem().startAction(Event(EventType.OnBtnClicked))
    }

    @OnClick(R.id.dialog_capture_induce_close)
    fun onClickCloseImageView() {
        CloseAnalyticsParams().startAction(Event(EventType.SendAnalytics))
        dismiss()
    }

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        // The view event is sent only after the base class has handled showing.
        ViewAnalyticsParams().startAction(Event(EventType.SendAnalytics))
    }

    @AnalyticsLabel(label = "N204_GPush_Battery_B_View")
    inner class TouchAnalyticsParams : ActionHandler() {
        /**
         * The event and annotation arguments are unused, so the bundle depends only on the fixed
         * key, and the other two classes differ from this one only in that key.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return ParamRepository.INSTANCE.getParam("S05_GuidanceDialog_Touch")
        }
    }

    @AnalyticsLabel(label = "N204_GPush_Battery_B_View")
    inner class ViewAnalyticsParams : ActionHandler() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return ParamRepository.INSTANCE.getParam("S05_GuidanceDialog_View")
        }
    }

    @AnalyticsLabel(label = "N204_GPush_Battery_B_View")
    inner class CloseAnalyticsParams : ActionHandler() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return ParamRepository.INSTANCE.getParam("S05_GuidanceDialog_Close")
        }
    }
}

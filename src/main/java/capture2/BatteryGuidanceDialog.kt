/*
 * Shows a guidance dialog whose body has an add button and a close image, and reports analytics
 * when the dialog is shown, touched or closed. bindInfo wires both views to CaptureClickListener
 * instances that differ only by a state number, and it turns off the content padding. Each
 * analytics report is an inner ActionItem subclass started with a SendAnalytics event. All three
 * subclasses carry the same FirebaseEvent label and differ only in the parameter bundle they
 * return.
 */
package capture2

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.actions.ActionItem
import app.dialog.CustomDialog
import app.dialog.DialogInfo
import app.event.EventType
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType

class BatteryGuidanceDialog(context: Context) : CustomDialog(context){
    companion object {
        const val STATE_NONE = 0
    }
    override fun bindInfo(info: DialogInfo) {
        // Both listeners get this dialog plus a state number; 0 here and 1 for the close image are
        // the only values passed.
        bodyView.findViewById<Button>(R.id.button_add_capture).setOnClickListener(CaptureClickListener(this, STATE_NONE))
        bodyView.findViewById<ImageView>(R.id.image_view_close_dialog).setOnClickListener(CaptureClickListener(this, 1))
        setContentPadding(false)
    }

    /**
     * The three standard button callbacks are overridden as no-ops, so clicks on those buttons do
     * nothing in this dialog.
     */
    override fun onClickPositiveButton() { }

    override fun onClickNegativeButton() { }

    override fun onNeutralClicked() { }

    fun onClickAddCaptureButton() {
        TouchAction().startAction(Event(EventType.SendAnalytics))
        // Unlike the close path below, the dialog is not dismissed after the settings page action
        // starts.
        ActionType.ShowOngoingShortcutSettingPage.item
            .startAction(Event(EventType.OnBtnClicked))
    }

    fun onClickCloseImageView() {
        CloseAction().startAction(Event(EventType.SendAnalytics))
        dismiss()
    }

    override fun onShow(dialog: DialogInterface) {
        super.onShow(dialog)
        ViewAction().startAction(Event(EventType.SendAnalytics))
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    inner class TouchAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("S05_GuidanceDialog_Touch")
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    inner class CloseAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("S05_GuidanceDialog_Close")
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    inner class ViewAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("S05_GuidanceDialog_View")
        }
    }
}

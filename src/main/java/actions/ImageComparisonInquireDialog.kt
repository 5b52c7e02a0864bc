/*
 * Shows a message dialog about image comparison and sends analytics for showing it, closing it and
 * choosing to contact support. bindInfo reads a back-press flag from the event's bundle data, sets
 * the message and logs the dialog-shown event. The positive button opens the contact page before
 * logging and dismissing, and the negative button logs a close and dismisses. Each inner
 * ActionItem carries the same FirebaseEvent label and supplies its bundle from AnalyticsEvents
 * under a fixed key.
 */
package actions

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.actions.ActionItem
import app.dialog.CustomMessageDialog
import app.dialog.DialogInfo
import app.event.EventType
import app.event.ParamKey
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType

class ImageComparisonInquireDialog(context: Context) : CustomMessageDialog(context) {

    var isBackPress = false

    override fun bindInfo(info: DialogInfo) {
        (event?.params?.getBundle(ParamKey.DialogBundleData, bundleOf()) ?: bundleOf()).let {
            isBackPress = it.getBoolean(IMAGE_COMPARISON_INQUIRE_IS_BACK, false)
        }
        setMessage(R.string.image_comparison_dialog_inquire)
        ReviewDialogEventParam().startAction(Event(EventType.SendAnalytics))
    }

    override fun onNeutralClicked() {

    }

    override fun onClickNegativeButton() {
        ReviewCloseEventParam().startAction(Event(EventType.SendAnalytics))
        dismiss()
    }

    override fun onClickPositiveButton() {
        // The contact page is requested first, then the mail event is logged, then the dialog
        // closes.
        ActionType.ShowContactUs.getItem().startAction(Event(EventType.OnBtnClicked))
        ReviewMailEventParam().startAction(Event(EventType.SendAnalytics))
        dismiss()
    }


    /**
     * getParameter returns the AnalyticsEvents bundle for a fixed key, whatever the event and
     * annotation passed in.
     */
    @FirebaseEvent(label = "Photo_Clean")
    inner class ReviewCloseEventParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("P10_Review_Close")
        }
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class ReviewMailEventParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("P10_Review_Mail")
        }

    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class ReviewDialogEventParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
           return AnalyticsEvents.INSTANCE.getParam("P10_Review_Dialog")
        }
    }

    companion object {
        /**
         * Key under which a caller stores the Boolean read into isBackPress.
         */
        const val IMAGE_COMPARISON_INQUIRE_IS_BACK = "IMAGE_COMPARISON_INQUIRE_IS_BACK"
    }
}

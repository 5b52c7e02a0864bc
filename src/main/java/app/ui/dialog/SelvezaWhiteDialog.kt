/*
 * Confirmation dialog that adds the package named in its triggering event's params to the Selveza
 * white list. bindInfo fills in the message text. The positive button shows a confirmation
 * snackbar, records an analytics action, updates SelvezaManager and broadcasts
 * SelvezaWhiteAppChanged. The negative button only dismisses. The package name is read again from
 * the event params on each use rather than kept in a field.
 */
package app.ui.dialog

import android.content.Context
import app.actions.ActionItem
import app.dialog.CustomDialog
import app.dialog.DialogInfo
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.quavotor.SelvezaManager
import app.snackbar.SnackbarBuilder
import app.toast.ToastUtils
import app.util4.PackageUtils
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.font.TypefaceTextView
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity
import event.bus.EventBuses
import event.bus.EventTarget
import android.os.Bundle

class SelvezaWhiteDialog : CustomDialog {
    /**
     * Assigned in bindInfo; reading it before bindInfo has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContentTextView: TypefaceTextView

    constructor(context: Context) : super(context)

    override fun bindInfo(info: DialogInfo) {
        mContentTextView = bodyView.findViewById(R.id.text_view_custom_dialog_message)
        val packageName = event?.params?.getString(ParamKey.SelvezaWhitePackageName)
        PackageUtils.getAppName(context, packageName)
        // The message comes from a fixed string resource and does not include the package or app
        // name.
        mContentTextView.setText(context.getString(R.string.selveza_white_dialog_text))
    }

    override fun onNeutralClicked() {
        //NOT IMPL
    }

    override fun onClickNegativeButton() {
        dismiss()
    }

    override fun onClickPositiveButton() {
        val packageName = event?.params?.getString(ParamKey.SelvezaWhitePackageName)
        // With a null or empty package name the confirm button does nothing, and the dialog stays
        // open because this path never calls dismiss.
        if (packageName != null && packageName.isNotEmpty()) {
            // Inside DialogActivity a snackbar-style toast is shown; any other owner gets a
            // snackbar attached to its window's decor view, which is null when there is no owner
            // activity.
            if (ownerActivity is DialogActivity) {
                ToastUtils.showSnackBarToast(context, context.resources.getString(R.string.selveza_exclude_detection_msg), R.drawable.check_checked_circle_transparent_24)
            } else {
                val decorView = ownerActivity?.window?.decorView
                val snackbarBuilder = SnackbarBuilder(decorView)
                snackbarBuilder.setImageRes(R.drawable.check_checked_circle_transparent_24)
                snackbarBuilder.setText(context.resources.getString(R.string.selveza_exclude_detection_msg))
                snackbarBuilder.build().show()
            }
            // Passes a fresh OnBtnClicked event so the analytics action is recorded before the
            // white list changes.
            ExcludeSelvezaAction().startAction(Event(EventType.OnBtnClicked))
            SelvezaManager.INSTANCE.updateWhiteSelvezaApp(packageName)

            // Listeners get the package name and SelvezaWhiteIsAdded = true. It is posted to both
            // page fragments and dialogs so each can refresh.
            val paramMap = ParamMap()
            paramMap.put(ParamKey.SelvezaWhitePackageName, event?.params?.getString(ParamKey.SelvezaWhitePackageName))
            paramMap.put(ParamKey.SelvezaWhiteIsAdded, true)
            // The same map is posted twice, once to page fragments and once to dialogs, so
            // listeners of each target receive the change.
            EventBuses.postTo(EventType.SelvezaWhiteAppChanged, paramMap, EventTarget.toPageFragments)
            EventBuses.postTo(EventType.SelvezaWhiteAppChanged, paramMap, EventTarget.toDialog)
        }
    }

    /**
     * The analytics parameters come from the "Exclude_Selveza_App" entry.
     */
    @FirebaseEvent(label = "V08_Cloud_fail")
    class ExcludeSelvezaAction : ActionItem() {
        /**
         * Ignores both the event and the annotation; the bundle is looked up only by the fixed
         * key.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle? {
            return AnalyticsEvents.INSTANCE.getParam("Exclude_Selveza_App")
        }
    }
}

/*
 * Shows a dialog for excluding one app, named by a package-name parameter on the current event,
 * from selveza detection. The negative button dismisses the dialog and the neutral button does
 * nothing. The positive button shows a confirmation, starts the analytics action, adds the package
 * to the SelvezaManager whitelist and then notifies page fragments and dialogs.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.selveza

import android.content.Context
import android.os.Bundle

import butterknife.BindView

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.font.TypefaceTextView
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity

import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams

import app.toast.ToastUtils

import app.util4.PackageUtils as AppUtils

import app.quavotor.SelvezaManager

import app.actions.ActionItem as ActionWithParameter

import app.event.ParamMap as EventParams
import app.event.EventType
import app.event.ParamKey as EventParamKey

import app.dialog.DialogInfo

import event.bus.EventTarget as BusStop
import event.bus.EventBuses as EventBus

import app.snackbar.SnackbarBuilder as ToastBuilder

class SelvezaWhiteListDialog(context: Context) :
        CustomDialog(context) {

    /**
     * Declared lateinit, so reading it before view binding has run throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.text_view_custom_dialog_message)
    lateinit var mContentTextView: TypefaceTextView

    override fun onClickNeutralButton() {
    }

    override fun bindDialogData(dialogInfo: DialogInfo?) {
        AppUtils.getAppName(context, event?.params?.getString(EventParamKey.SelvezaWhitePackageName))
        // The message always comes from one string resource, whatever package is being excluded.
        mContentTextView.text = context.getString(R.string.selveza_white_dialog_text)
    }

    override fun onClickNegativeButton() {
        dismiss()
    }

    override fun onClickPositiveButton() {
        // If the event, its params or this value is null or empty, nothing happens: no
        // confirmation, no whitelist update and no event post.
        val packageName = event?.params?.getString(EventParamKey.SelvezaWhitePackageName)
        packageName?.let {
            if (packageName.isNotEmpty()) {
                // When the owner is a DialogActivity, the confirmation goes through ToastUtils.
                // Otherwise a snackbar is built on the owner window's decor view.
                if (ownerActivity is DialogActivity) {
                    ToastUtils.showSnackBarToast(context, context.resources.getString(R.string.selveza_exclude_detection_msg), R.drawable.check_checked_circle_transparent_24)
                } else {
                    ToastBuilder(ownerActivity?.window?.decorView)
                            .apply {
                                setImageRes(R.drawable.check_checked_circle_transparent_24)
                                setText(context.resources.getString(R.string.selveza_exclude_detection_msg))
                            }
                            .build()
                            .show()
                }

                // This uses a fresh OnBtnClicked event, which the provider ignores when it builds
                // its bundle.
                SelvezaExcludeBundleProvider().startAction(Event(EventType.OnBtnClicked))
                // The whitelist is updated before SelvezaWhiteAppChanged is posted to listeners.
                SelvezaManager.INSTANCE.updateWhiteSelvezaApp(it)
                // The map holds the package name, read again from the event, plus an added flag of
                // true, so listeners can tell this is an addition.
                EventParams()
                        .also {
                            it.put(EventParamKey.SelvezaWhitePackageName, event?.params?.getString(EventParamKey.SelvezaWhitePackageName))
                            it.put(EventParamKey.SelvezaWhiteIsAdded, true)
                        }.run {
                            // The same map instance is posted to both targets, page fragments
                            // first.
                            EventBus.postTo(EventType.SelvezaWhiteAppChanged, this, BusStop.toPageFragments)
                            EventBus.postTo(EventType.SelvezaWhiteAppChanged, this, BusStop.toDialog)
                        }

            }
        }
    }

    // Supplies the analytics parameters sent when an app is excluded from selveza detection
    @AnalyticsLabel(label = "V08_Cloud_fail")
    class SelvezaExcludeBundleProvider : ActionWithParameter() {
        /**
         * Event and annotation are ignored, so the bundle is always the fixed
         * "Exclude_Selveza_App" parameter.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle? {
            return AnalyticsParams.INSTANCE.getParam("Exclude_Selveza_App")
        }
    }
}

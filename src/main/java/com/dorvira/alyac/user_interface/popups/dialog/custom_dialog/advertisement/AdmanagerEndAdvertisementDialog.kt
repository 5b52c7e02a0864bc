/*
 * Shows an end advertisement dialog and, when the user confirms or presses back, asks the main
 * activity to finish. onShow loads the ads into mRelativeLayout and joins the dialog event bus,
 * and onDismiss undoes both. A companion flag shared by every instance keeps a second one from
 * staying on screen. The per-instance ownsDisplay field makes sure only the instance that set that
 * flag does the cleanup and clears it.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.advertisement

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.RelativeLayout
import butterknife.BindView
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.MainActivity
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog
import app.resource.ResourceUtils as ColorResources
import app.util4.isLessThanMediumDensity
import app.event.EventType
import app.event.ParamMap as EventParams
import app.dialog.DialogInfo
import event.bus.EventTarget as BusStop
import event.bus.EventBuses as EventBus
import nm.EndAdManager
import org.greenrobot.eventbus.ThreadMode
import adloader.AdvertisementLoader
import org.greenrobot.eventbus.Subscribe

class AdmanagerEndAdvertisementDialog(context: Context) : CustomDialog(context) {
    @BindView(R.id.relative_layout)
    lateinit var mRelativeLayout: RelativeLayout

    /**
     * True only while this instance is the one that set isDialogShowing. A duplicate dismissed in
     * onShow keeps it false, so that instance's onDismiss leaves the shared flag and the ads
     * alone.
     */
    private var ownsDisplay = false

    override fun bindDialogData(info: DialogInfo) {
        resetContentPadding(info.isContentScrollAble)

        // INVISIBLE rather than GONE, so the close icon keeps its layout space.
        mCloseImageVIew.visibility = View.INVISIBLE
        // Lower-density screens get the mdpi margin dimension, and the chosen value is used for
        // all four sides.
        val margin24 = if (context.isLessThanMediumDensity()) {
            (ColorResources.getDimensionPixelSize(context,R.dimen.dialog_margin_mdpi))
        } else {
            (ColorResources.getDimensionPixelSize(context,R.dimen.dialog_margin))
        }
        setContentLayout(margin24, margin24, margin24, margin24)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back acts like confirming: after the default back handling runs, the main activity is
        // told to finish.
        onClickPositiveButton()
    }

    override fun onClickNeutralButton() {

    }

    override fun onClickPositiveButton() {
        dismiss()
        EventBus.postTo(
            EventType.FinishMainActivity,
            EventParams(AdmanagerEndAdvertisementDialog::class.java),
            BusStop.toMainActivity
        )
        EventBus.unregisterBusStop(BusStop.toDialog, this)
    }

    override fun onClickNegativeButton() {
        dismiss()
    }

    override fun onShow(dialog: DialogInterface) {
        //Dialog 의 두개 동시표시 방지용 Flag
        if (!isDialogShowing) {
            super.onShow(dialog)
            AdvertisementLoader
				.End
				.loadAdvertisement(mRelativeLayout)


			EndAdManager.loadEndAd(mRelativeLayout)
            EventBus.registerBusStop(BusStop.toDialog, this)
            isDialogShowing = true
            ownsDisplay = true
        } else {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!ownsDisplay) return
        ownsDisplay = false

        EndAdManager.onDestroy()

        EventBus.unregisterBusStop(BusStop.toDialog, this)
        isDialogShowing = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the shared flag is cleared here. ownsDisplay stays true, so a later onDismiss still
        // releases EndAdManager and unregisters from the bus.
        if (ownsDisplay) isDialogShowing = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeEvent(event: Event) {
        when (event.sender) {
            MainActivity::class.java -> {

            }
        }
    }

    override fun onStop() {
        super.onStop()
        dismiss()
    }

    companion object {

        private var isDialogShowing = false
    }
}

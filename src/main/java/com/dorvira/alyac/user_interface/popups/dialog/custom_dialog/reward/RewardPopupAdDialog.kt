/*
 * Shows a popup anchored to the bottom of the screen that holds one native reward ad, with a close
 * button under it. bindDialogData picks an ad from the policy list by the event's index, hands the
 * layout two ad sources and registers this dialog as its listener. The layout loads when the
 * dialog attaches to a window and is destroyed on detach. Showing the dialog launches loadRewardAd
 * in a coroutine, and dismissing it cancels that job.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.reward

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.MultiObriVexLayout
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.event.ParamKey as EventParamKey
import app.dialog.DialogInfo
import ad.AdLoaderListener as AdListener
import app.ad.AdRewardFacade
import ad.base.DefaultPlacementAd as PlaceholderAdSource
import adview.NativeAdGroup as NativeAdSource

class RewardPopupAdDialog(context: Context?) : CustomDialog(context), AdListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @BindView(R.id.reward_popup_ad)
    lateinit var multiAdObriVexLayout: MultiObriVexLayout

    @BindView(R.id.progress_bar_loading)
    lateinit var progressBar: ProgressBar

    private var loadJob: Job? = null

    /**
     * Becomes true after success, error or impression, so it marks that loading has finished
     * rather than that an ad succeeded.
     */
    var adLoaded = false

    /**
     * Ignores the requested height, so callers cannot resize this dialog through it.
     */
    override fun setLayoutHeight(height: Int) {
    }

    override fun bindDialogData(dialogInfo: DialogInfo?) {
        // Falls back to DEFAULT_INDEX when dialogInfo is null; otherwise it reads the index from
        // the event params with the same default.
        val index = if (dialogInfo != null) {
            isContentScrollAble = dialogInfo.isContentScrollAble
            dialogInfo.event.params.getInt(EventParamKey.RewardPopupAdIndex, DEFAULT_INDEX)
        } else {
            DEFAULT_INDEX
        }

        // 다이얼로그 바닥에 붙이기
        window?.setGravity(Gravity.BOTTOM)

        setContentPadding(0, 0, 0, 0)
        val bottomLayout = View.inflate(context, R.layout.reward_popup_buttom_close_button, null)
        bottomLayout.findViewById<View>(R.id.image_view_popup_close).setOnClickListener { dismiss() }
        // The close button dismisses the dialog, which also cancels loadJob in onDismiss.
        bottomContent = bottomLayout

        val rewardPopupNativeAdListByPolicy = AdRewardFacade.INSTANCE.getRewardPopupNativeAdListByPolicy()
        // Wraps the index around the list size; for example, index 5 with 3 ads selects the ad at
        // position 2.
        val rewardPopupNativeAd = rewardPopupNativeAdListByPolicy[index % rewardPopupNativeAdListByPolicy.size]
        val rewardPopupAdIndexChangebleNativeAd = rewardPopupNativeAd.newNativeAdInstance(AdvertisementPlacementId.RewardPopup)
        multiAdObriVexLayout.obriVex = listOf(
                NativeAdSource(AdvertisementPlacementId.RewardPopup, listOf(rewardPopupAdIndexChangebleNativeAd), 1, 2),
                PlaceholderAdSource(AdvertisementPlacementId.RewardPopup)
        )
        // Callbacks reach this dialog only until onDetachedFromWindow clears the listener.
        multiAdObriVexLayout.adListener = this
    }

    override fun onLoadSuccess() {
        progressBar.visibility = View.GONE
        adLoaded = true
    }

    override fun onLoadError() {
        // Marks loading as finished even on failure. The progress bar is hidden here as well.
        progressBar.visibility = View.GONE
        adLoaded = true
    }

    override fun onImpression() {
        progressBar.visibility = View.GONE
        adLoaded = true
    }

    fun onAdEnded() {
    }

    override public fun onClickPositiveButton() {}

    override public fun onClickNegativeButton() {}

    override fun onClick() {
        dismiss()
    }

    override fun onShow(dialog: DialogInterface?) {
        super.onShow(dialog)
        // The new scope is not tied to the dialog's lifetime, so the job is kept in loadJob for
        // onDismiss to cancel.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            loadRewardAd(this@RewardPopupAdDialog)
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        loadJob?.cancel()
        loadJob = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loads the sources that bindDialogData assigned.
        multiAdObriVexLayout.load()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        multiAdObriVexLayout.destroy()
        // Clearing the listener after destroy stops late callbacks from touching this dialog's
        // views.
        multiAdObriVexLayout.adListener = null
    }

}

package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.reward

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import ads.reward.AdStateListener
import ads.reward.RewardedAdManager
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import kotlinx.coroutines.awaitCancellation

/**
 * Loads the rewarded ad of the reward popup through [RewardedAdManager] and tells the dialog, its ad
 * listener, whether it loaded. A failed load, ads being off for the user (Premium) and a dialog
 * without a host activity count as an error. Suspends until the caller's job is cancelled (the
 * dialog cancels it on dismiss), then stops listening.
 */
suspend fun loadRewardAd(dialog: RewardPopupAdDialog) {
    val activity = findActivity(dialog.context)
    if (activity == null) {
        dialog.onLoadError()
        return
    }
    val listener = AdStateListener { state ->
        when (state) {
            RewardedAdManager.RewardedAdState.LoadSuccess -> dialog.onLoadSuccess()
            RewardedAdManager.RewardedAdState.LoadFail,
            RewardedAdManager.RewardedAdState.Premium -> dialog.onLoadError()
            else -> {}
        }
    }
    try {
        RewardedAdManager.Companion.init(activity, AdvertisementPlacementId.RewardPopup, listener)
        awaitCancellation()
    } finally {
        RewardedAdManager.Companion.clearListener(listener)
    }
}

private fun findActivity(context: Context?): Activity? {
    var current = context
    while (current is ContextWrapper) {
        if (current is Activity) {
            return current
        }
        current = current.baseContext
    }
    return null
}

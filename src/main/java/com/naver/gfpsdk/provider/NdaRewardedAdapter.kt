/*
 * Runs a VAST video rewarded ad in a full-screen activity and reports its events to the base
 * rewarded adapter. doRequestAd loads the ad markup through an AssetLoader, keeps the resolved
 * VAST, and reports a load only while the adapter is still active. showAd registers a broadcast
 * receiver and starts the full-screen activity, and both are given the same key taken from the
 * last built video request. The receiver's listener passes lifecycle callbacks back to the base
 * adapter, and destroy unregisters the receiver through the weakly held activity.
 */
package com.naver.gfpsdk.provider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.annotation.VisibleForTesting

import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.provider.FullScreenBroadcastReceiver
import com.naver.gfpsdk.internal.provider.FullScreenOptions
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivity

import java.lang.ref.WeakReference

import app.log.Logger2

import ads.mediation2.AdErrorCode
import ads.mediation2.AdParam
import ads.mediation2.Reward
import ads.mediation2.SdkFacade

import ad.adapter.AdSpec
import ad.adapter.RewardedAdAdapter

import ad.provider.AdProvider
import ad.provider.AdType
import ad.provider.AdCreativeType
import ad.provider.AssetLoader
import ad.provider.EventHandler
import ad.provider.EventSender

import ad.view.FullScreenAdLifecycleListener
import ad.view.ThemeResolver

@AdSpec(
    creativeType = [AdCreativeType.VIDEO],
    productType = AdType.REWARDED,
    renderType = [AdProvider.NDA_VIDEO]
)
internal class NdaRewardedAdapter constructor(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventSender,
    extraParameter: Bundle,
) : RewardedAdAdapter(
    context,
    adParam,
    ad,
    eventReporter,
    extraParameter,
) {


    companion object {
        private const val TAG = "NdaRewardedAdapter"

        @VisibleForTesting
        internal const val VAST_TAG = "RewardVideo"

        internal const val KEY_VIDEO_LOAD_TIMEOUT = "video_load_timeout"
        internal const val KEY_SHOW_CLOSE_BUTTON = "show_close_button"
        internal const val KEY_REWARD_GRANT = "reward_grant"
        internal const val KEY_PRIVACY_IS_NEEDED = "privacy_is_needed"
        internal const val KEY_PRIVACY_URL_FROM_WF = "privacy_from_wf"
    }

    /**
     * Set once showAd has built the launch intent, and showAd reports success only when this is
     * non-null.
     */
    private var fullScreenIntent: Intent? = null

    @VisibleForTesting
    internal var receiver: FullScreenBroadcastReceiver? = null

    /**
     * Held weakly so the adapter does not keep the activity alive, and destroy uses it to
     * unregister the receiver.
     */
    @VisibleForTesting
    internal var activity: java.lang.ref.WeakReference<Activity>? = null

    @VisibleForTesting
    internal var resolvedVast: ResolvedVast? = null

    @VisibleForTesting
    internal var videoAdsRequest: VideoAdsRequest? = null

    @VisibleForTesting
    internal val nativeAssetLoader = AssetLoader()

    override fun destroy() {
        super.destroy()

        // If the activity has already been collected, get() returns null and unregistering is
        // skipped.
        receiver?.let {
            activity?.get()?.unregisterReceiver(it)
        }

    }

    /**
     * A positive expireTime is returned as it is, while zero or a negative value gives
     * INVALID_EXPIRE_TIME.
     */
    override fun getExpirationDelay(): Long {
        if (adInfo.expireTime > 0) {
            return adInfo.expireTime
        }
        return INVALID_EXPIRE_TIME
    }

    /**
     * True once handleEvent has stored a non-null VAST result under VAST_TAG.
     */
    override fun isLoaded(): Boolean = resolvedVast != null

    override fun showAd(activity: Activity?): Boolean {
        if (!super.showAd(activity)) {
            return false
        }


        // A null activity makes let return null, and the == true check turns that into false.
        val showed = activity?.let {
            this.activity = java.lang.ref.WeakReference<Activity>(it)

            runCatching {
                // The same key goes to the receiver and, through getActivityExtraParam, to
                // FullScreenOptions as the receive channel id.
                val inventoryKey = videoAdsRequest?.hashCode()?.toString() ?: ""
                NdaFullScreenAdListener().also { adListener ->
                    FullScreenBroadcastReceiver(adListener, inventoryKey)
                        .also { receiver ->
                            this.receiver = receiver
                            // The receiver is registered before the activity is started, so events
                            // broadcast by the running activity can reach the listener.
                            it.registerReceiver(receiver, receiver.intentFilter)
                        }
                }

                fullScreenIntent = FullScreenActivity.createIntent(it).apply {
                    putExtras(getActivityExtraParam(inventoryKey))
                    FullScreenActivity.startActivity2(it, this)
                }
            }.onFailure {
                adError(
                    GfpError.invoke(
                        AdErrorCode.REWARDED_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        it.message ?: "Fail to show Rewarded ad"
                    )
                )
            }.isSuccess
        } == true

        return showed && fullScreenIntent != null
    }

    /**
     * The expired flag is checked only when the expiration delay is positive; otherwise the ad is
     * never treated as invalidated.
     */
    override fun isAdInvalidated(): Boolean {
        return expirationDelay.takeIf { it > 0 }?.let {
            expiredFlag.get()
        } ?: false
    }

    override fun doRequestAd() {

        // Reading videoRequest here also stores it in videoAdsRequest, and showAd later uses that
        // stored request for its key and extras.
        nativeAssetLoader.load(
            AssetLoader.LoaderOptions(
                null,
                ThemeResolver.INSTANCE::toNdaImage,
                listOf(
                    videoRequest
                ),
                object : EventHandler {
                    override fun handleEvent(result: AssetLoader.LoadResult) {
                        // The result is stored even when the adapter is no longer active, so
                        // isLoaded can turn true without adLoaded being called.
                        resolvedVast = result.getVastResult(VAST_TAG)

                        if (isActive) {
                            adLoaded()
                        }
                    }

                    override fun handleMessage(errorMessage: String) {
                        adError(
                            GfpError.invoke(
                                AdErrorCode.LOAD_ERROR,
                                "GFP_INTERNAL_ERROR",
                                "Error when trying to load asset. ($errorMessage)"
                            )
                        )
                    }
                }
            )
        )

        adRequested()
    }

    /**
     * Each read builds a new request from adInfo and overwrites videoAdsRequest, so the last read
     * decides what showAd sends.
     */
    @VisibleForTesting
    internal val videoRequest: VideoAdsRequest
        get() = VideoAdsRequest(
            VastRequestSource.XmlSource(adInfo.adm),
            true,
            SdkFacade.sdkProperties.muteAudio,
            false,
            1,
            adInfo.timeout,
            false,
            extra = videoRequestExtraParam
        ).also {
            videoAdsRequest = it
        }

    @VisibleForTesting
    internal val videoRequestExtraParam: Bundle
        get() = Bundle().apply {
            // If a step throws, the keys already written stay in the bundle, later keys are
            // missing, and no error is raised.
            runCatching {
                // close button and reward grant settings
                adInfo.rewardedInfo?.apply {
                    // Only a value of exactly 1 turns the close button on; 0 or any other value
                    // gives false.
                    putBoolean(
                        KEY_SHOW_CLOSE_BUTTON,
                        showCloseButton == 1
                    )
                    // Seconds are converted to milliseconds, for example 15 becomes 15000.
                    putLong(KEY_REWARD_GRANT, rewardGrantSec * 1000L)
                }

                adInfo.adChoice?.apply {
                    putString(KEY_PRIVACY_URL_FROM_WF, privacy)
                }

                // Only a positive timeout is written, so the receiver of the bundle sees no key at
                // all for zero or a negative value.
                adInfo.videoLoadTimeout.takeIf { it > 0 }?.let {
                    putLong(KEY_VIDEO_LOAD_TIMEOUT, it)
                }

                // Bundle.getInt returns 0 when "video_adchoice" is absent.
                putInt(
                    KEY_PRIVACY_IS_NEEDED,
                    extraParameters.getInt("video_adchoice")
                )

                // Matches the tag that handleEvent uses to pick the VAST result.
                putString("tag", VAST_TAG)
            }
        }


    /**
     * Builds the extras for the full-screen activity: the ad's creative and render types, the
     * receive channel options, and the stored VAST and request as parcelables.
     */
    @VisibleForTesting
    internal fun getActivityExtraParam(receiveChannelId: String): Bundle {
        return Bundle().apply {
            putString("gfp_creative_type", ad.creativeType)
            putString("gfp_render_type", ad.renderType)
            putParcelable("gfp_full_screen_option", FullScreenOptions(receiveChannelId))

            putParcelable("gfp_resolved_vast", resolvedVast)
            putParcelable("gfp_vast_request", videoAdsRequest)
        }
    }

    @VisibleForTesting
    inner class NdaFullScreenAdListener : FullScreenAdLifecycleListener {

        override fun onAdClicked() {
            Logger2.d(TAG, "onAdClicked")
            adClicked()
        }

        override fun onAdClosed(elapsedTimeMillis: Long) {
            Logger2.d(TAG, "onAdClosed elapsedTime: $elapsedTimeMillis")
            adClosed(elapsedTimeMillis)
        }

        override fun onAdImpression() {
            Logger2.d(TAG, "onAdImpression")
            adViewableImpression()
        }

        override fun onAdStart() {
            Logger2.d(TAG, "onAdStart")
            adStarted()
        }

        override fun onAdCompleted() {
            Logger2.d(TAG, "onAdCompleted")
            // The reward is always the fixed "NDA" with amount 1, whatever the elapsed time.
            adCompleted(Reward("NDA", 1))
        }

        override fun onAdLoadedFail(error: GfpError) {
            Logger2.w(TAG, "onAdLoadFailed $error")
            adError(error)
        }

        override fun onAdDisplayFail(error: GfpError) {
            Logger2.w(TAG, "onAdDisplayFail $error")
            adError(error)
        }

        /**
         * Only logs and sends nothing on to the base adapter.
         */
        override fun onAdDestroyed() {
            Logger2.d(TAG, "onAdDestroyed")
        }
    }
}

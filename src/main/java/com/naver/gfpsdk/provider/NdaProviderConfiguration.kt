/*
 * Registers the NDA network with the mediation layer by returning its adapter classes. Banner,
 * native, native-simple and rewarded map to NDA adapters, while interstitial, video and combined
 * return null. initialize does not set up an SDK. Instead it fetches ad-mute reasons and reports
 * the outcome to the optional listener.
 */
package com.naver.gfpsdk.provider

import ad.adapter.AdNetwork
import ad.adapter.BannerAdAdapter
import ad.adapter.BaseAdProvider
import ad.adapter.CombinedAdAdapter
import ad.adapter.InitializationListener
import ad.adapter.NativeAdAdapter
import ad.adapter.NativeSimpleAdAdapter
import ad.adapter.RewardedAdAdapter
import ad.view.AdMuteReasonCache
import ad.view.FetchCallback
import app.log.Logger2
import android.content.Context

internal class NdaProviderConfiguration : BaseAdProvider() {
    override val providerType: AdNetwork
        get() = AdNetwork.NDA

    override val rewardedAdAdapter: Class<out RewardedAdAdapter>
        get() = NdaRewardedAdapter::class.java

    /**
     * Null, so this provider reports no SDK version.
     */
    override val sdkVersion: String?
        get() = null

    /**
     * Constant, even though initialize still performs a fetch.
     */
    override val currentInitializationStatus: InitializationStatus
        get() = InitializationStatus.NOT_SUPPORT_INITIALIZATION

    override fun initialize(context: Context, initializationListener: InitializationListener?) {
        AdMuteReasonCache.fetchAdMuteReasons(object : FetchCallback {
            override fun onFetchCompleted() {
                // A null listener means the completed fetch is simply not reported.
                initializationListener ?: return
                initializationListener.onInitializationSucceeded()
            }

            override fun onFetchFailed(message: String) {
                val failMessage = "Failed to fetch ad mute feedback: $message"
                // The failure is logged even when no listener is given.
                Logger2.w(LOG_TAG, failMessage)
                initializationListener ?: return
                initializationListener.onInitializationFailed(failMessage)
            }
        })
    }

    override val bannerAdAdapter: Class<out BannerAdAdapter>
        get() = NdaBannerAdapter::class.java

    override val nativeAdAdapter: Class<out NativeAdAdapter>
        get() = NdaNativeAdapter::class.java

    override val nativeSimpleAdAdapter: Class<out NativeSimpleAdAdapter>
        get() = NdaNativeSimpleAdapter::class.java

    /**
     * Interstitial, video and combined formats have no NDA adapter here.
     */
    override val interstitialAdAdapter: Class<Any>?
        get() = null

    override val videoAdAdapter: Class<Any>?
        get() = null

    override val combinedAdAdapter: Class<out CombinedAdAdapter>?
        get() = null

    companion object {
        private val LOG_TAG = NdaProviderConfiguration::class.java.simpleName
    }
}

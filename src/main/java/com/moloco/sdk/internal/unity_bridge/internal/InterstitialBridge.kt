/*
 * Bridges Unity load and show requests to interstitial ads and delivers every Unity callback
 * through a Handler bound to the calling thread's Looper. loadInterstitial asynchronously creates
 * an ad, onInterstitialCreated passes it to loadAd, and loadAd either keeps an already loaded ad
 * for the same ad unit or loads the new one with the bid markup. AdLoadListener stores a
 * successfully loaded ad in loadedAds under its ad unit id. showInterstitial reads that entry and
 * shows the ad only while it still reports loaded, relaying its events through AdShowListener.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import android.os.Looper
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MediationInfo
import com.moloco.sdk.publisher.Moloco
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import util.BulkProgress

internal class InterstitialBridge() {
    /**
     * Ads are stored by ad unit id. Entries are written only in AdLoadListener.onAdLoadSuccess and
     * read in loadAd and showInterstitial, where each value is cast back to InterstitialAd.
     */
    private val loadedAds: BulkProgress = BulkProgress()

    companion object {
        private fun reportLoadSuccess(callback: MolocoUnityLoadCallback, adUnitId: String) {
            callback.onAdLoadSuccess(adUnitId)
        }

        private fun reportLoadCreateFailure(
            callback: MolocoUnityLoadCallback,
            adUnitId: String,
            error: MolocoAdError.AdCreateError
        ) {
            callback.onAdLoadFailed(adUnitId, error.toString())
        }

        // On a creation error, the failure is posted to the caller's handler and loading stops.
        // Otherwise the ad is expected to be present, because it is cast to a non-null
        // InterstitialAd before loadAd runs.
        private fun onInterstitialCreated(
            handler: Handler,
            bridge: InterstitialBridge,
            adUnitId: String,
            bidResponse: String,
            callback: MolocoUnityLoadCallback,
            ad: InterstitialAd?,
            error: MolocoAdError.AdCreateError?
        ) {
            if (error != null) {
                handler.post {
                    reportLoadCreateFailure(callback, adUnitId, error)
                }
                return
            }

            bridge.loadAd(ad as InterstitialAd, adUnitId, bidResponse, handler, callback)
        }

        private fun reportShowNotLoaded(callback: MolocoUnityShowCallback, adUnitId: String) {
            callback.onAdShowFailed(adUnitId, "Ad cannot be shown as it was not loaded")
        }
    }

    /**
     * Keeps the InterstitialAd being loaded, so the object stored on success is the one that can
     * later be shown, not the MolocoAd handed to the callback.
     */
    private class AdLoadListener(
        private val bridge: InterstitialBridge,
        private val adUnitId: String,
        private val ad: InterstitialAd,
        private val handler: Handler,
        private val callback: MolocoUnityLoadCallback
    ): AdLoad.Listener {
        companion object {
            private fun reportLoadSuccess(callback: MolocoUnityLoadCallback, adUnitId: String) {
                callback.onAdLoadSuccess(adUnitId)
            }

            private fun reportLoadFailure(
                callback: MolocoUnityLoadCallback,
                adUnitId: String,
                error: MolocoAdError
            ) {
                callback.onAdLoadFailed(adUnitId, error.toString())
            }
        }

        override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
            handler.post {
                reportLoadFailure(callback, adUnitId, molocoAdError)
            }
        }

        override fun onAdLoadSuccess(molocoAd: MolocoAd) {
            // The ad is stored before the success callback is posted. A show request made after
            // Unity sees the success therefore finds the ad.
            bridge.loadedAds.put(adUnitId, this.ad)
            handler.post {
                reportLoadSuccess(callback, adUnitId)
            }
        }
    }

    /**
     * Holds no ad unit id of its own; each event takes the id from the MolocoAd or MolocoAdError
     * it receives.
     */
    private class AdShowListener(
        private val handler: Handler,
        private val callback: MolocoUnityShowCallback
    ): InterstitialAdShowListener {
        companion object {
            private fun reportClick(callback: MolocoUnityShowCallback, ad: MolocoAd) {
                callback.onAdClicked(ad.adUnitId)
            }

            private fun reportShowFailure(callback: MolocoUnityShowCallback, error: MolocoAdError) {
                callback.onAdShowFailed(error.adUnitId, error.toString())
            }

            private fun reportHidden(callback: MolocoUnityShowCallback, ad: MolocoAd) {
                callback.onAdHidden(ad.adUnitId)
            }

            private fun reportShowSuccess(callback: MolocoUnityShowCallback, ad: MolocoAd) {
                callback.onAdShowSuccess(ad.adUnitId)
            }
        }

        override fun onAdClicked(molocoAd: MolocoAd) {
            handler.post {
                reportClick(callback, molocoAd)
            }
        }

        override fun onAdHidden(molocoAd: MolocoAd) {
            handler.post {
                reportHidden(callback, molocoAd)
            }
        }

        override fun onAdShowFailed(molocoAdError: MolocoAdError) {
            handler.post {
                reportShowFailure(callback, molocoAdError)
            }
        }

        override fun onAdShowSuccess(molocoAd: MolocoAd) {
            handler.post {
                reportShowSuccess(callback, molocoAd)
            }
        }
    }

    /**
     * Creates an interstitial for the given ad unit and loads it with the bid response.
     */
    fun loadInterstitial(
        mediation: String,
        adUnitId: String,
        bidResponse: String,
        unityLoadCallback: MolocoUnityLoadCallback
    ) {
        // The handler is created here, on the caller's thread, before the asynchronous create
        // call. The create result and all later load callbacks are then posted back to this
        // thread.
        val handler = createHandler()
        Moloco.createInterstitial(
            MediationInfo(mediation),
            adUnitId
        ) { ad, error ->
            onInterstitialCreated(
                handler,
                this@InterstitialBridge,
                adUnitId,
                bidResponse,
                unityLoadCallback,
                ad,
                error
            )
        }
    }

    /**
     * Shows an ad that has previously been loaded.
     * @param adUnitId unique identifier of the ad to be shown.
     * @param callback receives the ad lifecycle related events.
     */
    fun showInterstitial(
        adUnitId: String,
        callback: MolocoUnityShowCallback
    ) {
        val handler = createHandler()
        // The result is null when no ad has been stored for this ad unit.
        val ad = loadedAds[adUnitId] as InterstitialAd?

        ad?.takeIf { it.isLoaded() }?.let {
            // Only an ad that still reports isLoaded is shown. Any other case falls through to the
            // not-loaded failure.
            it.show(AdShowListener(handler, callback))
        } ?: run {
            // A stored ad that no longer reports loaded is destroyed before the failure is
            // reported.
            ad?.destroy()
            handler.post {
                reportShowNotLoaded(callback, adUnitId)
            }
        }
    }

    /**
     * For example, suppose a second load for unit "A" arrives while the ad stored for "A" is
     * loaded. The new ad is destroyed, success is reported at once, and the stored ad stays. If
     * the stored ad is not loaded, it is destroyed and the new ad is loaded instead.
     */
    private fun loadAd(
        ad: InterstitialAd,
        adUnitId: String,
        adMarkup: String,
        handler: Handler,
        callback: MolocoUnityLoadCallback
    ) {
        // Return immediately if an ad is already loaded
        (loadedAds[adUnitId] as InterstitialAd?)?.let {
            if (it.isLoaded()) {
                ad.destroy()
                handler.post {
                    reportLoadSuccess(callback, adUnitId)
                }
                return
            } else {
                // Destroy an old unloaded ad
                it.destroy()
            }
        }
        // Load the ad
        ad.load(
            adMarkup,
            AdLoadListener(
                this@InterstitialBridge,
                adUnitId,
                ad,
                handler,
                callback
            )
        )
    }

    private fun createHandler(): Handler {
        // Looper.myLooper() returns null on a thread that never called Looper.prepare(). In that
        // case checkNotNull throws IllegalStateException with this message, so both public entry
        // points need a Looper thread.
        val looper: Looper = checkNotNull(Looper.myLooper()) {
            "Can't create handler inside thread ${Thread.currentThread()} that has not called Looper.prepare()"
        }

        return Handler(looper)
    }
}

/*
 * Creates and configures an AdPopcorn SSP interstitial ad for the given activity when init is
 * called, starts loading it, and keeps it in interstitialAd until onDestroy clears that reference.
 * Load events go to an InterstitialLoadCallback built around this object.
 */
package com.dorvira.alyac.user_interface.advertisement.interstitialAd

import android.app.Activity
import android.graphics.Color
import android.view.Gravity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import com.igaworks.ssp.part.interstitial.AdPopcornSSPInterstitialAd

import fl.InterstitialLoadCallback
import fl.MessengerType

class IgawInterstitialAds(override var activity: Activity?, override var lifecycle: Lifecycle?):MessengerType {
    override fun init() {
        interstitialAd = AdPopcornSSPInterstitialAd(activity).apply {
            setPlacementId("ouf02cx78emil39")
        }.apply {
            // Display options passed to the SDK by key: backgroundColor is an ARGB value for a
            // mostly opaque black, and the back button is disabled while the close button stays
            // visible.
            setCustomExtras(hashMapOf<String, Any>(
                Pair("endingTextSize", 14),
                Pair("endingTextColor", Color.WHITE),
                Pair("endingTextGravity", Gravity.CENTER),
                Pair("hideCloseBtn", false),
                Pair("enableAutoClose", true),
                Pair("closeBtnRightMargin", 16),
                Pair("closeBtnBottomMargin", 3),
                Pair("disableBackBtn", true),
                Pair("backgroundColor", Color.parseColor("#B3000000")),
                Pair("closeBtnGravityFromEdge", false)
            ))
        }.apply {
            loadAd()
        }.apply {
            setInterstitialLoadEventCallbackListener(InterstitialLoadCallback(this@IgawInterstitialAds))
        }
    }

    var interstitialAd: AdPopcornSSPInterstitialAd? = null
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    override fun onCreate() {
        super.onCreate()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only the reference is dropped here; the ad object itself gets no call.
        interstitialAd = null
    }
}

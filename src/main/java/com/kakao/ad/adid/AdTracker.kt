/*
 * Builds tracking payloads and hands them to an EventSender for queued delivery. On an activity
 * start it sends an install event once, guarded by a persisted flag, then a launch event. It also
 * looks up the install referrer until that lookup reports back. The flags and the referrer live in
 * Prefs through the companion, and trackEvent reads the referrer whenever it builds a payload.
 */
package com.kakao.ad.adid

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.kakao.ad.app.AppContext
import com.kakao.ad.app.NetworkHelper
import com.kakao.ad.app.Prefs
import com.kakao.ad.billing.PurchaseProcessor
import com.kakao.ad.common.json.AppInstall
import com.kakao.ad.common.json.AppLaunch
import com.kakao.ad.common.json.Device
import com.kakao.ad.common.json.Event
import com.kakao.ad.common.json.InAppPurchase
import com.kakao.ad.common.json.Page
import com.kakao.ad.common.json.Sdk
import com.kakao.ad.common.json.Site
import com.kakao.ad.common.json.Tracker

class AdTracker(private val trackId: String) {
    private val siteIdentifier = AppContext.packageName
    /**
     * A null or blank version name becomes "UNKNOWN".
     */
    private val appVersion: String = AppContext.versionName.let {
        if (it.isNullOrBlank().not()) it ?: "UNKNOWN" else "UNKNOWN"
    }
    private val sender = EventSender()

    init {
        AppContext.observeLifecycle { that, activityStarted ->
            if (activityStarted) {
                that.release()
                // The flag is written before AppInstall is dispatched, and AppInstall always
                // precedes AppLaunch in this block.
                if (!isInstalled) {
                    isInstalled = true
                    dispatchEvent(AppInstall())
                }
                dispatchEvent(AppLaunch())

                // The checked flag is set only inside the callback. If the lookup never calls
                // back, as on an unavailable service or another error, a later start tries again.
                if (!isInstallReferrerChecked) {
                    InstallReferrerFetcher.fetchInstallReferrer { referrer ->
                        installReferrer = referrer
                        isInstallReferrerChecked = true
                    }
                }
            }
        }
    }

    fun trackEvent(event: Event) {
        // The payload is built and sent inside the ad id callback, not on return from trackEvent.
        AdIdProvider.requestAdId(context) { adId, isLadEnabled ->
            val tracker = Tracker().apply {
                track_id = this@AdTracker.trackId

                site = Site().also {
                    it.identifier = this@AdTracker.siteIdentifier
                    it.app_version = this@AdTracker.appVersion
                }

                sdk = Sdk().also {
                    it.type = "AA"
                    it.version = "0.3.11"
                }

                device = Device().also { device ->
                    if (isLadEnabled) {
                        // ad_id here resolves to the Tracker being built, not to device. When
                        // isLadEnabled is true no ad id is sent and dnt is "Y"; otherwise a
                        // missing adId is replaced by the constant below and dnt is "N".
                        ad_id = null
                        device.dnt = "Y"
                    } else {
                        ad_id = adId ?: "00000000-0000-0000-0000-000000000000"
                        device.dnt = "N"
                    }

                    device.carrier = NetworkHelper.networkOperator.let {
                        if (it.isNullOrBlank().not()) it ?: "UNKNOWN" else "UNKNOWN"
                    }

                    // A null network type maps to "OFFLINE", and every mobile connection is
                    // reported as "3G".
                    device.network = when (NetworkHelper.networkType) {
                        null -> "OFFLINE"
                        ConnectivityManager.TYPE_WIFI -> "WIFI"
                        ConnectivityManager.TYPE_MOBILE -> "3G"
                        else -> "UNKNOWN"
                    }
                }

                // The event's simple class name is the code, so an AppLaunch instance is sent as
                // "AppLaunch".
                event_code = event::class.java.simpleName
                params = event

                // The referrer is read from Prefs when the payload is built, so events built
                // before the lookup stores it carry no page.
                val referrer = Companion.installReferrer
                if (referrer.isNullOrBlank().not()) {
                    page = Page().apply {
                        ref_url = referrer
                    }
                }
            }
            sender.send(tracker)
        }
    }

    private val context: Context get() = AppContext.context

    /**
     * Both overloads hand the purchase data to PurchaseProcessor and track each InAppPurchase it
     * reports.
     */
    fun handleInAppPurchase(resultData: Intent) {
        PurchaseProcessor.handlePurchaseResult(context, resultData) { event: InAppPurchase ->
            dispatchEvent(event)
        }
    }

    fun handleInAppPurchase(resultData: String) {
        PurchaseProcessor.verifyPurchase(context, resultData) { event: InAppPurchase ->
            dispatchEvent(event)
        }
    }

    private fun dispatchEvent(event: Event) {
        trackEvent(event)
    }

    companion object {
        var installReferrer: String?
            get() = Prefs.getString("kakao-ad-tracker-install-referrer", null)
            set(referrer) = Prefs.putString("kakao-ad-tracker-install-referrer", referrer)

        /**
         * Flags are stored as "Y" when true and null when false, and any stored value other than
         * "Y" reads as false.
         */
        var isInstalled: Boolean
            get() = Prefs.getString("kakao-ad-tracker-installed", null) == "Y"
            set(installed) = Prefs.putString("kakao-ad-tracker-installed", if (installed) "Y" else null)

        var isInstallReferrerChecked: Boolean
            get() = Prefs.getString("kakao-ad-tracker-install-referrer-checked", null) == "Y"
            set(checked) = Prefs.putString(
                "kakao-ad-tracker-install-referrer-checked",
                if (checked) "Y" else null
            )
    }
}

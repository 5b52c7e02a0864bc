/*
 * Wraps an AppLovin MAX banner as a mediation placement. loadAd builds a MaxAdView for the
 * resolved placement id, sizes it, registers this object as both its ad listener and its revenue
 * listener, and starts the request. The SDK then calls back into the listener methods here, which
 * log the event and pass it on to the AdLoaderListener stored at load time. getAdView hands the
 * view to the host layout, and destroy releases it.
 */
package ads.mediation

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import ad.AdLoaderListener
import ad.BaseAd
import ad.base.PlacementObriVex
import app.advertisement.unit.AdPlacements
import placement.PlacementResolver

class MaxBannerAd(placementId: AdvertisementPlacementId) : PlacementObriVex(placementId), MaxAdViewAdListener, MaxAdRevenueListener {
    @JvmField
    var adView: MaxAdView? = null
    @JvmField
    var adListener: AdLoaderListener? = null

    override fun getLogPrefix(): String = "Mediation_max"

    override fun getPlacementIdValues(): PlacementResolver = AdPlacements.Max

    override fun getAdView(): View? = adView

    override fun convertToSdkAdSize(): Any = adSize

    override fun destroy() {
        adView?.destroy()
    }

    override fun loadAd(context: Context, realPlacementId: String, adListener: AdLoaderListener) {

        // Stored even when the id is empty; in that case no view is built and the listener gets no
        // callback at all.
        this.adListener = adListener

        if (realPlacementId.isNotEmpty()) {
            val view = MaxAdView(realPlacementId, context)
            adView = view
            view.apply {
                // Ties the SDK's load, display and click events to the override methods below.
                setListener(this@MaxBannerAd)
                setRevenueListener(this@MaxBannerAd)

                // Set banner height
                val heightDp = if (AppLovinSdkUtils.isTablet(context)) 90 else 50
                // Converts the chosen height to pixels. For example, at a screen density of 2, the
                // 50dp phone banner becomes 100px.
                val heightPx = AppLovinSdkUtils.dpToPx(context, heightDp)

                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx)
                setPlacement(placementId.name)
                // Reports the pixel height to the caller before loading, so space can be reserved
                // for the banner.
                adListener.setLayoutHeight(heightPx)

                loadAd()
            }
        }
    }

    override fun onAdLoaded(p0: MaxAd) {
        log(BaseAd.AdEventType.SUCCESS)
        adListener?.onLoadSuccess()
    }

    override fun onAdLoadFailed(p0: String, error: MaxError) {
        log(BaseAd.AdEventType.ERROR, "${error.code},${error.message}")
        adListener?.onLoadError()
    }

    override fun onAdDisplayed(p0: MaxAd) {
        log(BaseAd.AdEventType.IMPRESSED)
        adListener?.onImpression()
    }

    override fun onAdDisplayFailed(p0: MaxAd, error: MaxError) {
        // A display failure is reported to the caller through the same onLoadError path as a
        // failed load.
        log(BaseAd.AdEventType.ERROR, "${error.code},${error.message}")
        adListener?.onLoadError()
    }

    override fun onAdClicked(p0: MaxAd) {
        log(BaseAd.AdEventType.CLICKED)
        adListener?.onClick()
    }

    override fun onAdHidden(p0: MaxAd) {
    }

    override fun onAdExpanded(p0: MaxAd) {
    }

    override fun onAdCollapsed(p0: MaxAd) {
    }

    override fun onAdRevenuePaid(p0: MaxAd) {
    }
}

/*
 * Loads an AppLovin MAX MREC ad for one app placement and relays its events. loadAd keeps the
 * caller's listener, builds a 300x250 dp MaxAdView with this object as its view and revenue
 * listener, and starts loading. SDK callbacks then log each event and forward it to that listener.
 * getAdView and destroy act on the view that loadAd created.
 */
package app.ads4

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import ad.AdLoaderListener
import ad.BaseAd.AdEventType
import ad.base.PlacementObriVex
import app.advertisement.unit.AdPlacements


class MaxMrecAd(placementId: AdvertisementPlacementId) : PlacementObriVex(placementId),
    MaxAdViewAdListener, MaxAdRevenueListener {

    override fun getLogPrefix(): String = "Mrec_max"

    override fun getPlacementIdValues(): AdPlacements {
        return AdPlacements.Max
    }

    /**
     * Set only by loadAd. It stays null, or keeps the previous view, until a call with a non-empty
     * id.
     */
    var maxAdView: MaxAdView? = null
    var adListener: AdLoaderListener? = null

    override fun loadAd(context: Context, realPlacementId: String, adListener: AdLoaderListener) {
        this.adListener = adListener
        // With an empty id no view is built and no SDK callback is registered, so the stored
        // listener receives no event.
        if (realPlacementId.isNotEmpty()) {
            val view = MaxAdView(realPlacementId, MaxAdFormat.MREC, context).also { view ->
                maxAdView = view
                view.setListener(this)
                view.setRevenueListener(this)
                // MREC size is 300x250 dp
                val width = context.let { AppLovinSdkUtils.dpToPx(it, 300) }
                val height = context.let { AppLovinSdkUtils.dpToPx(it, 250) }
                view.layoutParams = ConstraintLayout.LayoutParams(width, height)
                // The label passed is the name of placementId, whereas realPlacementId is the ad
                // unit id the view was built with.
                view.setPlacement(placementId.name)
                view.loadAd()
            }
        }
    }

    override fun convertToSdkAdSize(): Any {
        return getAdSize()
    }

    override fun destroy() {
        maxAdView?.destroy()
    }

    override fun getAdView(): View? {
        return maxAdView
    }

    override fun onAdExpanded(p0: MaxAd) {}

    override fun onAdCollapsed(p0: MaxAd) {}

    override fun onAdLoaded(p0: MaxAd) {
        log(AdEventType.SUCCESS)
        adListener?.onLoadSuccess()
    }

    override fun onAdDisplayed(p0: MaxAd) {
        log(AdEventType.IMPRESSED)
        adListener?.onImpression()

    }

    override fun onAdRevenuePaid(p0: MaxAd) {}

    override fun onAdHidden(p0: MaxAd) {}

    override fun onAdClicked(p0: MaxAd) {
        log(AdEventType.CLICKED)
        adListener?.onClick()
    }

    override fun onAdLoadFailed(p0: String, error: MaxError) {
        log(AdEventType.ERROR, "${error.code},${error.message}")
        adListener?.onLoadError()
    }

    /**
     * A display failure is reported to the listener the same way as a load failure.
     */
    override fun onAdDisplayFailed(p0: MaxAd, error: MaxError) {
        log(AdEventType.ERROR, "${error.code},${error.message}")
        adListener?.onLoadError()
    }

}

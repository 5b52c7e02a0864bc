/*
 * Shows an AdPopcorn SSP native biz-board ad inside a view inflated from biz_board_ad_igaw_layout.
 * It sends the SDK's callbacks to the caller's AdLoaderListener through NativeAdListener. The
 * nativeAd field is shared state: loadAd fills it, getAdView hands it out and destroy clears it,
 * so the next loadAd starts again from scratch. If the context does not resolve to an activity, no
 * view is built and the listener is never called.
 */
package app.ad.igaworks

import ad.AdLoaderListener
import ad.base.PlacementObriVex
import android.content.Context
import android.view.View
import app.advertisement.unit.AdPlacements
import app.util4.requireActivityContextOrNull
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdFitViewBinder
import placement.PlacementResolver

internal class BizBoardAd(placementId: AdvertisementPlacementId) :
    PlacementObriVex(placementId) {
    override fun getLogPrefix(): String = "bizBoard"

    private var nativeAd: AdPopcornSSPNativeAd? = null
    override fun loadAd(context: Context, placementId: String, adListener: AdLoaderListener) {
        // While an ad view already exists, a repeated call does nothing: it neither reloads nor
        // reports to adListener.
        if (nativeAd == null) {
            context.requireActivityContextOrNull()?.let { ctx ->
                nativeAd = View.inflate(
                    ctx,
                    R.layout.biz_board_ad_igaw_layout,
                    null
                ) as AdPopcornSSPNativeAd
                // The binder points at the ad_fit_biz_board view inside the inflated layout, and
                // bizBoardAd(true) asks for the biz-board format.
                val builder = AdFitViewBinder.Builder(R.id.ad_fit_biz_board)
                val viewBinder = builder.bizBoardAd(true).build()
                nativeAd?.apply {
                    setPlacementId(placementId)
                    // The listener keeps both this ad, which is used for logging, and the caller's
                    // adListener.
                    setNativeAdEventCallbackListener(NativeAdListener(this@BizBoardAd, adListener))
                    setAdFitViewBinder(viewBinder)
                    loadAd()
                }
            }
        }
    }

    override fun convertToSdkAdSize() {}

    override fun getPlacementIdValues(): PlacementResolver = AdPlacements.IGAWorks

    override fun getAdView(): View? = nativeAd

    /**
     * The SDK ad is destroyed first and its callback is detached next. The field is then cleared
     * so that getAdView returns null and loadAd inflates a new view.
     */
    override fun destroy() {
        nativeAd?.destroy()
        nativeAd?.setNativeAdEventCallbackListener(null)
        nativeAd = null
    }
}

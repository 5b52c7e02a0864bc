/*
 * Builds one native ad view from an inflated layout and configures it with a placement id, two
 * view binders and an event listener before starting its load. The view is kept in a field until
 * destroy, so the host can fetch it through getAdView. The base class handles placement resolution
 * and logging, and this loader supplies its log prefix and placement table.
 */
package ad.igaworks

import ad.AdLoaderListener
import ad.base.PlacementObriVex
import android.content.Context
import android.view.View
import app.advertisement.unit.AdPlacements
import placement.PlacementResolver
import app.util4.requireActivityContextOrNull
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.binder.NAMViewBinder

class IgawNativeAdLoader(placementId: AdvertisementPlacementId) : PlacementObriVex(placementId) {
    override fun loadAd(context: Context, placementId: String, adListener: AdLoaderListener) {
        // At most one ad exists per loader. A second call before destroy is ignored, and so is a
        // call without an Activity context; neither case sends a listener callback.
        if (nativeAd != null) return
        val activityContext = context.requireActivityContextOrNull() ?: return

        nativeAd = View.inflate(activityContext, R.layout.nam_ad_igaw_layout, null) as AdPopcornSSPNativeAd

        val namViewBinder = NAMViewBinder.Builder(R.id.gfp_native_simple_ad, 0).build()

        val adPopcornSSPViewBinder = AdPopcornSSPViewBinder.Builder(R.id.adpopcorn_native_ad_view, R.layout.adpopcorn_native_ad_unit_layout)
            .descViewId(R.id.apssp_native_ad_desc1)
            .mainImageViewId(R.id.apssp_native_ad_main_image1)
            .titleViewId(R.id.apssp_native_ad_title1)
            .build()

        // Placement, listener and binders are all set before loadAd, so the load starts fully
        // configured and its events reach adListener.
        nativeAd?.apply {
            setPlacementId(placementId)
            setNativeAdEventCallbackListener(NativeAdEventListener(this@IgawNativeAdLoader, adListener))
            setNamViewBinder(namViewBinder)
            setAdPopcornSSPViewBinder(adPopcornSSPViewBinder)
            loadAd()
        }
    }

    override fun getLogPrefix() = "NAM_igaw"

    override fun getPlacementIdValues(): PlacementResolver = AdPlacements.IGAWorks

    override fun getAdView(): View? = nativeAd

    override fun convertToSdkAdSize() {}

    override fun destroy() {
        nativeAd?.destroy()

        nativeAd?.setNativeAdEventCallbackListener(null)
        // Clearing the field lets loadAd build a new ad and makes getAdView return null.
        nativeAd = null
    }

    private var nativeAd: AdPopcornSSPNativeAd? = null
}

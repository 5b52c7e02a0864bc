package ads2

import ad.AdLoaderListener
import ad.base.PlacementObriVex
import app.advertisement.unit.AdPlacements
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import placement.PlacementResolver
import android.content.Context
import android.view.View

/**
 * The placement ad for premium users: there is no ad to show, so every load reports an error and
 * the layout hides.
 */
class CustomMessageSheet(placementId: AdvertisementPlacementId) : PlacementObriVex(placementId) {

    override fun getPlacementIdValues(): PlacementResolver = AdPlacements.Default

    override fun getLogPrefix(): String = "da_premium"

    override fun loadAd(context: Context, placementId: String, adListener: AdLoaderListener) {
        adListener.onLoadError()
    }

    override fun destroy() {
    }

    override fun getAdView(): View? = null

    override fun convertToSdkAdSize(): Any = adSize
}

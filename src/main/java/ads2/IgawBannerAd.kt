/*
 * Wraps the banner SDK view as a placement-based ad. loadAd builds and configures the view,
 * attaches a BannerAdListener, reports the expected height and requests an ad. pause and resume
 * forward to that view. destroy stops the view, detaches its listener and drops it, so the next
 * loadAd builds a new one.
 */
package ads2

import ad.AdLoaderListener
import ad.BaseAd
import ad.Pausable
import ad.base.DisplayAdSize
import ad.base.PlacementObriVex
import android.content.Context
import android.util.TypedValue
import android.view.View
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.igaworks.ssp.AdSize
import com.igaworks.ssp.BannerAnimType
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import app.advertisement.unit.AdPlacements
import placement.PlacementResolver

class IgawBannerAd(placementId: AdvertisementPlacementId) : PlacementObriVex(placementId), Pausable {

    private var bannerAd: AdPopcornSSPBannerAd? = null

    private val noRefreshTime = -1
    private val refreshTime = 19
    private val networkTimeout = 3

    override fun getLogPrefix(): String = "da_igaw"

    override fun loadAd(context: Context, placementId: String, listener: AdLoaderListener) {
        // The view is built only on the first call after construction or destroy. Later calls
        // reuse it, so the listener from that first call stays attached and later listener
        // arguments are ignored.
        if (bannerAd == null) {
            bannerAd = AdPopcornSSPBannerAd(context).apply {
                // Refreshability is checked with this object's placement id, while the SDK
                // receives the placementId string argument.
                val refreshable = AdPlacements.IGAWorks.isRefreshable(this@IgawBannerAd.placementId)
                setRefreshTime(if (refreshable) refreshTime else noRefreshTime)
                if (refreshable) {
                    setBannerAnimType(BannerAnimType.NONE)
                }
                setPlacementId(placementId)
                setAdSize(convertToSdkAdSize())
                setNetworkScheduleTimeout(networkTimeout)
                setAutoBgColor(true) // TODO 제거?

                setBannerEventCallbackListener(BannerAdListener(this@IgawBannerAd, listener))
            }.also { adView ->

                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (convertToSdkAdSize() == AdSize.BANNER_320x100) 100F else 250F,
                    adView.resources.displayMetrics
                ).toInt()
                // The height is 100 dp for the 320x100 size and 250 dp otherwise, converted to
                // pixels. At a density of 2.0 this gives 200 or 500.
                listener.setLayoutHeight(height)
            }
        }

        bannerAd?.loadAd()
    }

    override fun destroy() {
        bannerAd?.stopAd()
        bannerAd?.setBannerEventCallbackListener(null)
        bannerAd = null
    }

    override fun getAdView(): View? {
        return bannerAd
    }

    override fun getPlacementIdValues(): PlacementResolver {
        return AdPlacements.IGAWorks
    }

    /* lifecycle */

    override fun pause() {
        bannerAd?.onPause()
        log(BaseAd.AdEventType.PAUSE)
    }

    override fun resume() {
        bannerAd?.onResume()
        log(BaseAd.AdEventType.RESUME)
    }

    override fun convertToSdkAdSize(): AdSize {
        // Only DA_320_100 maps to the 320x100 banner; every other size falls back to 300x250.
        return when (adSize) {
            DisplayAdSize.DA_320_100 -> AdSize.BANNER_320x100
            else -> AdSize.BANNER_300x250
        }
    }
}

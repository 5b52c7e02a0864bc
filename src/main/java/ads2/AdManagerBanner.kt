/*
 * Shows a banner ad through the Google Ad Manager SDK for one placement, sized from the
 * placement's DisplayAdSize. loadAd builds one AdManagerAdView and wires an AdListenerAdapter to
 * it, so SDK results are logged and passed to the caller's AdLoaderListener. It then loads the
 * shared request. pause, resume and destroy act on that same view, and destroy detaches the caller
 * before dropping the view.
 */
package ads2

import ad.AdLoaderListener
import ad.BaseAd
import ad.Pausable
import ad.base.DisplayAdSize
import ad.base.PlacementObriVex
import app.advertisement.unit.AdPlacements
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import placement.PlacementResolver
import android.content.Context
import android.view.View

class AdManagerBanner(placementId: AdvertisementPlacementId) : PlacementObriVex(placementId), Pausable {

    private var adView: AdManagerAdView? = null
    private val adRequest = AdManagerAdRequest.Builder().build()

    override fun getPlacementIdValues(): PlacementResolver = AdPlacements.AdManager

    override fun getLogPrefix(): String = "da_admanager"

    override fun loadAd(context: Context, placementId: String, adListener: AdLoaderListener) {

        // The view is built only on the first call and later calls reload it, so a listener passed
        // to a later call is not attached and callbacks keep going to the first one.
        if (adView == null) {
            adView = AdManagerAdView(context).apply {

                setAdSizes(convertToSdkAdSize())
                adUnitId = placementId
                this.adListener = AdListenerAdapter(adapter = this@AdManagerBanner, listener = adListener)

                // Reports the first ad size's height to the caller: for DA_360_90 that is 90 dp,
                // which is 270 px on a density-3 screen.
                adSizes.takeIf { !it.isNullOrEmpty() }?.run {
                    adListener.setLayoutHeight(get(0).getHeightInPixels(context))
                }
            }
        }

        adView?.loadAd(adRequest)
    }

    override fun destroy() {
        adView?.destroy()
        // Replacing the listener stops SDK callbacks from reaching the caller's AdLoaderListener
        // through AdListenerAdapter.
        adView?.adListener = AdDestroyListener()

        adView = null
    }

    override fun getAdView(): View? {
        return adView
    }

    override fun pause() {
        adView?.pause()
        // Logged even when no view exists yet.
        log(BaseAd.AdEventType.PAUSE)
    }

    override fun resume() {
        adView?.resume()
        log(BaseAd.AdEventType.RESUME)
    }

    override fun convertToSdkAdSize(): AdSize {
        return when (adSize) {
            DisplayAdSize.DA_360_250 -> AdSize(360, 250)
            DisplayAdSize.DA_300_250 -> AdSize.MEDIUM_RECTANGLE
            DisplayAdSize.DA_360_90 -> AdSize(360, 90)
            DisplayAdSize.DA_320_268 -> AdSize(320, 268)
            DisplayAdSize.DA_320_100 -> AdSize.LARGE_BANNER
            else -> AdSize.MEDIUM_RECTANGLE
        }
    }
}

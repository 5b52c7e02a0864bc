/*
 * Relays Google Mobile Ads callbacks for one ad to the app's listener, logging each event on the
 * given BaseAd before forwarding it.
 */
package app.ads4

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ad.AdLoaderListener
import ad.BaseAd

class GoogleAdListener(val ad: BaseAd, val adListener: AdLoaderListener) :
    AdListener() {
    override fun onAdClicked() {
        ad.log(BaseAd.AdEventType.CLICKED)
        adListener.onClick()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Only the numeric error code is logged.
        ad.log(BaseAd.AdEventType.ERROR, error.code.toString())
        adListener.onLoadError()
    }

    override fun onAdLoaded() {
        ad.log(BaseAd.AdEventType.SUCCESS)
        adListener.onLoadSuccess()
    }

    /**
     * Opening is logged and forwarded as a click.
     */
    override fun onAdOpened() {
        ad.log(BaseAd.AdEventType.CLICKED)
        adListener.onClick()

    }
}

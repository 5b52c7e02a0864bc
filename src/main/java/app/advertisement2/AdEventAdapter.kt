package app.advertisement2

import ad.AdLoaderListener
import ad.BaseAd
import ad.BaseAd.AdEventType
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Bridges Google Mobile Ads callbacks to AdLoaderListener. Each callback logs to the tracker first,
 * then notifies the listener.
 */
class AdEventAdapter(private val tracker: BaseAd, private val listener: AdLoaderListener) : AdListener() {
    override fun onAdClicked() {
        tracker.log(AdEventType.CLICKED)
        listener.onClick()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Only the numeric error code is logged, without the error message.
        tracker.log(AdEventType.ERROR, error.code.toString())
        listener.onLoadError()
    }

    override fun onAdImpression() {
        tracker.log(AdEventType.IMPRESSED)
        listener.onImpression()
    }

    override fun onAdLoaded() {
        tracker.log(AdEventType.SUCCESS)
        listener.onLoadSuccess()
    }
}

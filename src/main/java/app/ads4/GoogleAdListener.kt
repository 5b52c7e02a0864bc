package app.ads4

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import ad.AdListener2
import ad.BaseAd

/**
 * Forwards each SDK ad event to the session log and to the listener.
 */
class GoogleAdListener(val ad: AdSession2, val adListener: AdListener2) :
    AdListener() {
    override fun onAdClicked() {
        ad.logEvent(BaseAd.AdEventType.CLICKED)
        adListener.onClick()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Only the error code is logged, not its message.
        ad.logEvent(BaseAd.AdEventType.ERROR, error.code.toString())
        adListener.onLoadError()
    }

    override fun onAdLoaded() {
        ad.logEvent(BaseAd.AdEventType.SUCCESS)
        adListener.onLoadSuccess()
    }

    override fun onAdOpened() {
        // Opening counts as a click: same event and onClick call as onAdClicked.
        ad.logEvent(BaseAd.AdEventType.CLICKED)
        adListener.onClick()

    }
}

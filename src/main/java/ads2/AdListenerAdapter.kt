package ads2

import ad.AdLoaderListener
import ad.BaseAd
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdListenerAdapter(
    private val adapter: AdManagerBanner,
    private val listener: AdLoaderListener
) : AdListener() {

    override fun onAdLoaded() {
        adapter.log(BaseAd.AdEventType.SUCCESS)
        listener.onLoadSuccess()
    }
    override fun onAdFailedToLoad(error: LoadAdError) {
        // The SDK error code is logged as a string detail next to the ERROR event.
        adapter.log(
            BaseAd.AdEventType.ERROR,
            error.code.toString()
        )
        listener.onLoadError()
    }

    override fun onAdClicked() {
        adapter.log(BaseAd.AdEventType.CLICKED)
        listener.onClick()
    }

    /**
     * Opening the ad is not reported separately: the click that opens it is logged as CLICKED
     * and forwarded to onClick from onAdClicked.
     */
    override fun onAdOpened() {
        super.onAdOpened()
    }
}

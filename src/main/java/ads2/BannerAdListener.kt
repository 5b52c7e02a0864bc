/*
 * Forwards banner SDK events for one IgawBannerAd: each success, failure or click is first logged
 * on that ad with its event type, and only then reported to the loader listener.
 */
package ads2

import ad.AdLoaderListener
import ad.BaseAd
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener

class BannerAdListener(
    private val ad: IgawBannerAd,
    private val adListener: AdLoaderListener
) : IBannerEventCallbackListener {

    override fun OnBannerAdReceiveSuccess() {
        ad.log(BaseAd.AdEventType.SUCCESS)
        adListener.onLoadSuccess()
    }

    override fun OnBannerAdReceiveFailed(sspErrorCode: SSPErrorCode) {
        // The failure is logged with the SDK error code and message joined by a comma.
        ad.log(BaseAd.AdEventType.ERROR, "${sspErrorCode.errorCode},${sspErrorCode.errorMessage}")
        adListener.onLoadError()
    }

    override fun OnBannerAdClicked() {
        ad.log(BaseAd.AdEventType.CLICKED)
        adListener.onClick()
    }
}

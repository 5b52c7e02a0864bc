/*
 * Turns each AdPopcorn SSP native-ad event into a log entry on the owning BizBoardAd, then passes
 * it to the caller's AdLoaderListener. The order is always log first, then notify, and hidden
 * events are ignored.
 */
package app.ad.igaworks

import ad.AdLoaderListener
import ad.BaseAd.AdEventType
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener

internal class NativeAdListener(
    private val owner: BizBoardAd,
    private val adListener: AdLoaderListener
) : INativeAdEventCallbackListener {
    override fun onImpression() {
        owner.log(AdEventType.IMPRESSED)
        adListener.onImpression()
    }

    override fun onClicked() {
        owner.log(AdEventType.CLICKED)
        adListener.onClick()
    }

    override fun onAdHidden() {}

    override fun onNativeAdLoadFailed(errorCode: SSPErrorCode) {
        // Failure details are logged as "code,message", for example "5000,No ad".
        owner.log(AdEventType.ERROR, "${errorCode.errorCode},${errorCode.errorMessage}")
        adListener.onLoadError()
    }

    override fun onNativeAdLoadSuccess() {
        owner.log(AdEventType.SUCCESS)
        adListener.onLoadSuccess()
    }
}

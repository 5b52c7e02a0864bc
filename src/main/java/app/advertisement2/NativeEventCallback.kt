/*
 * Receives AdPopcorn SSP native ad events and, for each one, logs it through the owning
 * IgawNativeAd before notifying the AdLoaderListener, in the same order AdEventAdapter uses. A
 * failure is logged with its code and message joined by a comma, and the hidden event is ignored.
 */
package app.advertisement2

import ad.AdLoaderListener
import ad.BaseAd.AdEventType
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener

class NativeEventCallback(private val owner: IgawNativeAd, private val listener: AdLoaderListener) : INativeAdEventCallbackListener {

    override fun onClicked() {
        owner.log(AdEventType.CLICKED)
        listener.onClick()
    }

    override fun onImpression() {
        owner.log(AdEventType.IMPRESSED)
        listener.onImpression()
    }

    override fun onNativeAdLoadFailed(errorCode: SSPErrorCode) {
        owner.log(AdEventType.ERROR, "${errorCode.errorCode},${errorCode.errorMessage}")
        listener.onLoadError()
    }

    override fun onNativeAdLoadSuccess() {
        owner.log(AdEventType.SUCCESS)
        listener.onLoadSuccess()
    }

    /**
     * Neither logged nor forwarded.
     */
    override fun onAdHidden() {}
}

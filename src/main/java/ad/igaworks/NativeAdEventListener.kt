package ad.igaworks

import ad.AdListener2
import ad.BaseAd.AdEventType
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener

/**
 * Each SDK event is logged through the loader before it is forwarded to AdListener2.
 */
class NativeAdEventListener(
    private val adLoader: IgawNativeAdLoader,
    private val callback: AdListener2,
) : INativeAdEventCallbackListener {
    override fun onNativeAdLoadSuccess() {
        adLoader.log(AdEventType.SUCCESS)
        callback.onLoadSuccess()
    }

    override fun onNativeAdLoadFailed(errorCode: SSPErrorCode) {
        // Errors are logged as "code,message".
        adLoader.log(AdEventType.ERROR, "${errorCode.errorCode},${errorCode.errorMessage}")
        callback.onLoadError()
    }

    /**
     * Hidden events are neither logged nor forwarded.
     */
    @Suppress("EmptyMethod")
    override fun onAdHidden() {
        // no-op
    }

    override fun onImpression() {
        adLoader.log(AdEventType.IMPRESSED)
        callback.onImpression()
    }

    override fun onClicked() {
        adLoader.log(AdEventType.CLICKED)
        callback.onClick()
    }
}

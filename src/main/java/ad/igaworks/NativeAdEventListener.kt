/*
 * Adapts the SDK's native ad callbacks to AdLoaderListener. It holds the loader only to reach its
 * log method, and IgawNativeAdLoader creates a new one on each load.
 */
package ad.igaworks

import ad.AdLoaderListener
import ad.BaseAd.AdEventType
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener

/**
 * Each SDK event is logged through the loader before it is forwarded to AdLoaderListener.
 */
class NativeAdEventListener(
    private val adLoader: IgawNativeAdLoader,
    private val callback: AdLoaderListener,
) : INativeAdEventCallbackListener {
    override fun onNativeAdLoadSuccess() {
        adLoader.log(AdEventType.SUCCESS)
        callback.onLoadSuccess()
    }

    override fun onNativeAdLoadFailed(errorCode: SSPErrorCode) {
        // The error code and message are logged joined by a comma, but the callback only learns
        // that loading failed.
        adLoader.log(AdEventType.ERROR, "${errorCode.errorCode},${errorCode.errorMessage}")
        callback.onLoadError()
    }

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

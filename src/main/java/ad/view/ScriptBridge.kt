/*
 * Sends SDK events into a web page through the base bridge's injection methods. Most calls are
 * prefixed with "gladmediator". The fluid-width query and the page callbacks go to
 * window.sdkInterface without the prefix. The viewable and rendered notifications pass a
 * ValueCallback. When the script's result does not read as true, that callback calls the matching
 * sdkInterface callback in the page.
 */
package ad.view

import com.naver.gfpsdk.provider.internal.banner.ObservableJavascriptBridge as BaseScriptBridge
import ads.mediation2.SdkFacade
import android.graphics.Rect
import android.os.Build
import android.webkit.ValueCallback
import app.common.util.toTrueOrFalseBoolean
import java.util.Locale

internal class ScriptBridge : BaseScriptBridge() {
    override val prefix: String = "gladmediator"

    fun queryFluidWidth(callback: ValueCallback<String>) {
        // The answer arrives asynchronously through the callback as the script's string result.
        injectJavascriptIfAttachedWithoutPrefix("javascript:window.sdkInterface.isFluidWidth()", callback)
    }

    fun notifyReady() {
        // The payload carries the SDK version and the Android release string.
        injectJavascriptIfAttached("notifyReadyEvent({'version':'1.0','sdkVersion':'${SdkFacade.sdkProperties.sdkVersion}','os':'Android','osVersion':'${Build.VERSION.RELEASE}'})")
    }

    fun notifyViewable() {
        injectJavascriptIfAttached("notifyViewableImpression()",
            ValueCallback { invokeViewableCallback(this, it) })
    }

    override fun exposureChanged(percentExposed: Double, visibleRect: Rect?) {
        // Only the percentage is forwarded; the visible rectangle is ignored.
        notifyExposure(percentExposed)
    }

    fun notifyHostMeta(hostMeta: String) {
        // hostMeta is inserted verbatim, so it must already be a valid script expression.
        injectJavascriptIfAttached("notifyHostMetaChanged($hostMeta)")
    }

    fun notifyRendered() {
        injectJavascriptIfAttached("notifyRenderedImpression()",
            ValueCallback { invokeRenderedCallback(this, it) })
    }

    fun notifyExposure(exposureRatio: Double) {
        // 스크립트의 숫자 리터럴이 되므로 로캘과 무관하게 소수점을 사용합니다.
        val ratio = String.format(Locale.US, "%.1f", exposureRatio)
        injectJavascriptIfAttached("notifyExposureChanged({'exposedPercentage':$ratio})")
    }

    companion object {
        @JvmStatic
        fun invokeViewableCallback(wv: ScriptBridge, message: String) {
            // The page callback runs only when the returned message does not read as true.
            if (!message.toTrueOrFalseBoolean()) {
                wv.injectJavascriptIfAttachedWithoutPrefix("window.sdkInterface.viewableCallback()")
            }
        }

        @JvmStatic
        fun invokeRenderedCallback(wv: ScriptBridge, message: String) {
            if (!message.toTrueOrFalseBoolean()) {
                wv.injectJavascriptIfAttachedWithoutPrefix("window.sdkInterface.renderedCallback()")
            }
        }
    }
}

/*
 * Sends mediator events into the ad page as JavaScript calls. Exposure updates come from
 * ObservableJavascriptBridge once observe() is called, and only the percentage is passed on. The
 * impression calls check the page's result. Unless the page returns "true", they fall back to a
 * prefix-less call on window.sdkInterface.
 */
package com.naver.gfpsdk.provider.internal.banner.glad

import android.graphics.Rect
import android.os.Build
import android.webkit.ValueCallback
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.provider.internal.banner.ObservableJavascriptBridge
import java.util.Locale

class GladMediatorBridge : ObservableJavascriptBridge() {
    override val prefix: String = "gladmediator"

    /**
     * Locale.US keeps the decimal separator a dot, and %.1f rounds to one decimal, so 42.37
     * becomes "42.4".
     */
    private fun notifyExposureChanged(exposedPercentage: Double) {
        injectJavascriptIfAttached(
            "notifyExposureChanged({'exposedPercentage':" +
                String.format(Locale.US, "%.1f", exposedPercentage) +
                "})"
        )
    }

    /**
     * The visible rect is not used; the page receives only the percentage.
     */
    override fun exposureChanged(exposedPercentage: Double, visibleRect: Rect?) {
        notifyExposureChanged(exposedPercentage)
    }

    internal fun notifyHostMetaChanged(hostMeta: String) {
        // hostMeta is inserted as is, so it must already be a JavaScript expression such as an
        // object literal.
        injectJavascriptIfAttached("notifyHostMetaChanged($hostMeta)")
    }

    internal fun notifyRenderedImpression() {
        injectJavascriptIfAttached("notifyRenderedImpression()",
            object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    // Any result other than "true", including null, triggers
                    // window.sdkInterface.renderedCallback().
                    if (!"true".equals(value, ignoreCase = true)) {
                        injectJavascriptIfAttachedWithoutPrefix("window.sdkInterface.renderedCallback()")
                    }
                }
            })
    }

    /**
     * The page receives the SDK version and the Android release string in an object whose
     * 'version' is fixed at '1.0'.
     */
    internal fun notifySdkReady() {
        injectJavascriptIfAttached(
            "notifyReadyEvent({'version':'1.0'," +
                "'sdkVersion':'" +
                GfpSdk.getSdkProperties().sdkVersion + "'," +
                "'os':'Android'," +
                "'osVersion':'" +
                Build.VERSION.RELEASE + "'" +
                "})"
        )
    }

    internal fun notifyIsFluidWidthForLegacy(callback: ValueCallback<String>) {
        // The call runs without the prefix, and the caller's callback receives the page's result
        // as a string.
        injectJavascriptIfAttachedWithoutPrefix("javascript:window.sdkInterface.isFluidWidth()", callback)
    }

    internal fun notifyViewableImpression() {
        injectJavascriptIfAttached("notifyViewableImpression()",
            object : ValueCallback<String> {
                override fun onReceiveValue(value: String?) {
                    // As with the rendered impression, a result other than "true" triggers
                    // window.sdkInterface.viewableCallback().
                    if (!"true".equals(value, ignoreCase = true)) {
                        injectJavascriptIfAttachedWithoutPrefix("window.sdkInterface.viewableCallback()")
                    }
                }
            })
    }
}

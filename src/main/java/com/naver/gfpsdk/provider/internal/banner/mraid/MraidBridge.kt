/*
 * Turns ad state into MRAID JavaScript call strings and passes each one to the inherited
 * injectJavascriptIfAttached. Each notify method maps one piece of state to one call. The two
 * overrides relay exposure and viewability events from ObservableJavascriptBridge, and exposure is
 * dropped for two-part ads. Percentages are formatted with Locale.US to one decimal place, so the
 * decimal separator is always a dot. Rects are sent in three shapes: a positional list, a keyed
 * object or a size only.
 */
package com.naver.gfpsdk.provider.internal.banner.mraid

import android.graphics.Rect
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.InternalGfpSdk
import com.naver.gfpsdk.provider.internal.banner.ObservableJavascriptBridge
import java.util.Locale

internal class MraidBridge(
    private val supportProperties: MraidSupportProperties,
    private val isTwoPart: Boolean = false,
) : ObservableJavascriptBridge() {
    override val prefix: String = "mraidmediator"

    /**
     * For example, Rect(10,20,110,70) becomes "10, 20, 100, 50", which is left, top, width and
     * height.
     */
    private fun stringifyRect(rect: Rect): String {
        return "${rect.left}, ${rect.top}, ${rect.width()}, ${rect.height()}"
    }

    /**
     * A null rect becomes the literal JavaScript null.
     */
    private fun stringifyRectWithKey(rect: Rect?): String {
        return rect?.let {
            "{'x':${it.left}, 'y':${it.top}, 'width':${it.width()}, 'height':${it.height()}}"
        } ?: "null"
    }

    private fun stringifySize(rect: Rect): String {
        return "${rect.width()}, ${rect.height()}"
    }

    private fun notifyExposureChange(
        exposedPercentage: Double,
        visibleRect: Rect?,
    ) {
        // The script is given as a lambda rather than a prebuilt string. The occlusionRectangles
        // field is always sent as null.
        injectJavascriptIfAttached(
            {
                "exposureChangeEvent({'exposedPercentage':${String.format(Locale.US, "%.1f", exposedPercentage)}," +
                    "'visibleRectangle':${stringifyRectWithKey(visibleRect)}," +
                    "'occlusionRectangles':null})"
            },
        )
    }

    private fun notifySetIsViewable(isViewable: Boolean) {
        injectJavascriptIfAttached("setIsViewable($isViewable)")
    }

    override fun exposureChanged(
        exposedPercentage: Double,
        visibleRect: Rect?,
    ) {
        // Two-part ads still get viewability updates but no exposure events.
        if (isTwoPart) return
        notifyExposureChange(exposedPercentage, visibleRect)
    }

    override fun viewableChanged(isViewable: Boolean) {
        notifySetIsViewable(isViewable)
    }

    // Dispatch event
    internal fun notifyReady() {
        injectJavascriptIfAttached("notifyReadyEvent()")
    }

    internal fun notifyPlacementType(placementType: MraidPlacementType) {
        injectJavascriptIfAttached("setPlacementType('${placementType.key}')")
    }

    internal fun notifySupports() {
        // The seven flags are positional, so reordering them changes which capability each value
        // is read as.
        injectJavascriptIfAttached(
            "setSupports(${supportProperties.isSmsAvailable}," +
                " ${supportProperties.isTelAvailable}," +
                " ${supportProperties.isCalendarAvailable}," +
                " ${supportProperties.isStorePicturesAvailable}," +
                " ${supportProperties.isInlineVideoAvailable}," +
                " ${supportProperties.isLocationAvailable}," +
                " ${supportProperties.isVPaidAvailable})",
        )
    }

    internal fun notifySetCurrentAppOrientation(
        orientation: String,
        locked: Boolean,
    ) {
        injectJavascriptIfAttached("setCurrentAppOrientation('$orientation', $locked)")
    }

    internal fun notifyResetOrientation() {
        injectJavascriptIfAttached("resetOrientationProperties()")
    }

    internal fun notifySizeChangeEvent(screenMetrics: MraidScreenMetrics) {
        injectJavascriptIfAttached("notifySizeChangeEvent(${stringifySize(screenMetrics.currentAdRectInDp)})")
    }

    internal fun notifyViewState(viewState: MraidViewState) {
        injectJavascriptIfAttached("notifyStateChangeEvent('${viewState.key}')")
    }

    /**
     * The ad's current rect, not the screen, is passed to notifySizeChangeEvent.
     */
    internal fun notifyScreenMetrics(screenMetrics: MraidScreenMetrics) {
        // Sends four separate calls. Screen and max size are sizes only, taken from the screen and
        // root view rects, while current and default position include x and y.
        injectJavascriptIfAttached("setScreenSize(${stringifySize(screenMetrics.screenRectInDp)})")
        injectJavascriptIfAttached("setMaxSize(${stringifySize(screenMetrics.rootViewRectInDp)})")
        injectJavascriptIfAttached("setCurrentPosition(${stringifyRect(screenMetrics.currentAdRectInDp)})")
        injectJavascriptIfAttached("setDefaultPosition(${stringifyRect(screenMetrics.defaultAdViewRectInDp)})")
    }

    internal fun notifyAudioVolumeChange(percentage: Double) {
        // For example, 46.666 becomes "46.7".
        injectJavascriptIfAttached("audioVolumeChange(${String.format(Locale.US, "%.1f", percentage)})")
    }

    internal fun notifyEnvironment() {
        injectJavascriptIfAttached(
            {
                // When no cached advertising ID result is available, ifa falls back to an empty
                // string and limitAdTracking to false. The version and coppa values are fixed.
                val (ifa, isLimitAdTracking) = InternalGfpSdk.getCachedAdvertisingId().result
                    ?.let { it.advertiserId to it.isLimitAdTracking }
                    ?: ("" to false)
                "setMRAIDEnv({" +
                    "'version':'3.0','sdk':'GFPSDK'," +
                    "'sdkVersion':'${GfpSdk.getSdkProperties().sdkVersion}'," +
                    "'ifa':'$ifa'," +
                    "'limitAdTracking':$isLimitAdTracking," +
                    "'coppa':false" +
                    "})"
            },
        )
    }

    /**
     * Backslashes are escaped before quotes, so the backslashes added for quotes are not doubled.
     * For example, it's becomes it\'s.
     */
    internal fun notifyError(
        errorMessage: String,
        command: MraidCommand,
    ) {
        // Escape the message so it stays inside the single-quoted JavaScript string
        val escapedMessage = errorMessage.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")
        injectJavascriptIfAttached("notifyErrorEvent('$escapedMessage', '${command.key}')")
    }
}

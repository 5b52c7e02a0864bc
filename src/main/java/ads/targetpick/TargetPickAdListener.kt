/*
 * Turns ad callbacks into banner actions on a TargetPickAdLayout. A success callback with status
 * "200" shows the banner on the UI thread. Every fail or error callback destroys the banner,
 * whether or not its code is in the lookup table. The general event and permission-setting
 * callbacks do nothing.
 */
package ads.targetpick

import app.ad2.AdEventListener
import android.app.Activity
import android.content.Context
import com.dorvira.alyac.user_interface.advertisement.v2.targetpick.view.TargetPickAdLayout
import java.util.Objects

/**
 * layout is the view whose banner is set or destroyed. context is cast to Activity in
 * onAdSuccessCode, so a non-Activity context makes that callback throw ClassCastException.
 */
open class TargetPickAdListener(
    val layout: TargetPickAdLayout,
    val context: Context
) : AdEventListener {

    override fun onAdEvent(v: Any, id: String, type: String, status: String, jsonDataString: String) {
    }

    override fun onPermissionSetting(v: Any, id: String) {
    }

    /**
     * runOnUiThread makes setAdBanner run on the Activity's UI thread, whichever thread delivers
     * the callback.
     */
    override fun onAdSuccessCode(v: Any, id: String, type: String, status: String, jsonDataString: String) {
        if ("house" == type) {
            Objects.toString(layout.placementId)
        } else {
            Objects.toString(layout.placementId)
        }
        // Only the exact status "200" sets the banner; any other value does nothing.
        (context as Activity).runOnUiThread { if ("200" == status) layout.setAdBanner() }
    }

    /**
     * The status string is looked up as-is: "404" yields the NOAD label and "777" yields null.
     * Either way onDestroyBanner is then called directly on the calling thread, not posted to the
     * UI thread.
     */
    override fun onAdFailCode(v: Any, id: String, type: String, status: String, jsonDataString: String) {
        val failCodeMessage = mapOf(
            "404" to "AdResponseCode.Status.NOAD",
            "408" to "AdResponseCode.Status.TIMEOUT",
            "415" to "AdResponseCode.Status.ERROR_PARSING",
            "498" to "AdResponseCode.Status.DUPLICATIONCALL",
            "499" to "AdResponseCode.Status.ERROR",
            "501" to "AdResponseCode.Status.ERROR_NOTSUPPORT_BROWSER",
            "502" to "AdResponseCode.Status.ERROR_NOTSUPPORT_IOS",
            "503" to "AdResponseCode.Status.ERROR_NOTSUPPORT_ANDROID",
            "405" to "AdResponseCode.Status.NEEDSYNC",
            "1000" to "AdResponseCode.Status.DEVICE_NETWORK_ERROR",
            "408" to "AdResponseCode.Status.DEVICE_RENDERING_TIMEOUT",
            "2000" to "AdResponseCode.Status.DEVICE_SETTING_ERROR",
            "3000" to "AdResponseCode.Status.DEVICE_AD_INTERVAL",
            "5000" to "AdResponseCode.Status.APP_LIFECYCLE_BACK"
        )[status]
        if (failCodeMessage != null) {
            Objects.toString(layout.placementId)
        } else {
            Objects.toString(layout.placementId)
        }
        layout.onDestroyBanner()
    }

    /**
     * Here the WebViewClient error code comes in type, not status, and is parsed with toInt().
     * "-2" maps to ERROR_HOST_LOOKUP. A non-numeric value such as "abc" throws
     * NumberFormatException, so onDestroyBanner is not reached.
     */
    override fun onAdErrorCode(v: Any, id: String, type: String, status: String, failingUrl: String) {
        val errorCodeMessage = mapOf(
            -4 to "WebViewClient.ERROR_AUTHENTICATION",
            -12 to "WebViewClient.ERROR_BAD_URL",
            -6 to "WebViewClient.ERROR_CONNECT",
            -11 to "WebViewClient.ERROR_FAILED_SSL_HANDSHAKE",
            -13 to "WebViewClient.ERROR_FILE",
            -14 to "WebViewClient.ERROR_FILE_NOT_FOUND",
            -2 to "WebViewClient.ERROR_HOST_LOOKUP",
            -7 to "WebViewClient.ERROR_IO",
            -5 to "WebViewClient.ERROR_PROXY_AUTHENTICATION",
            -9 to "WebViewClient.ERROR_REDIRECT_LOOP",
            -8 to "WebViewClient.ERROR_TIMEOUT",
            -15 to "WebViewClient.ERROR_TOO_MANY_REQUESTS",
            -1 to "WebViewClient.ERROR_UNKNOWN",
            -3 to "WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME",
            -10 to "WebViewClient.ERROR_UNSUPPORTED_SCHEME"
        )[type.toInt()]
        if (errorCodeMessage != null) {
            Objects.toString(layout.placementId)
        } else {
            Objects.toString(layout.placementId)
        }
        layout.onDestroyBanner()
    }

}

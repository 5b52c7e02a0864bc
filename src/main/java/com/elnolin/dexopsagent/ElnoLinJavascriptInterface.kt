/*
 * Bridges a web page running in the WebView to native ad features. Page scripts call postMessage
 * with a JSON string, which is moved onto the WebView's thread, decoded into a request object and
 * dispatched on its api field. Each reply is sent through callJavascript as a call to
 * ElnoLinSDKInterface.callbackNativeApi carrying the request's handlerKey and api, a success flag
 * and a URI-encoded JSON payload. Requests with a blank api or handlerKey get no reply. Click-log
 * URLs are fetched in the background through the shared HttpClient on a short-lived single-thread
 * executor.
 */
package com.elnolin.dexopsagent

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.elnolin.dexopsagent.advertisement.ElnoLinAdVO
import com.elnolin.dexopsagent.common.logger.Log
import com.elnolin.dexopsagent.common.util.ElnoLinSharedPreference
import com.elnolin.dexopsagent.common.util.HttpClient
import com.elnolin.dexopsagent.common.util.Utils
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonPrimitive
import java.util.concurrent.Executors

@Suppress("unused")
class ElnoLinJavascriptInterface(private val webView: WebView) {

    /**
     * getName returns this name. The five values below are the api strings matched in
     * handlePostMessage.
     */
    private val mName = "ElnoLinAgentInterface"
    private val mBannerView = "bannerView"
    private val mBannerInfo = "bannerInfo"
    private val mSaveNoShowToday = "saveNoShowToday"
    private val mOpenSystemBrowser = "openSystemBrowser"
    private val mAdsClickAction = "adsClickAction"

    /**
     * If construction throws, this stays null, and saveNoShowToday requests skip the save through
     * the safe call while still replying with success.
     */
    private var elnoLinSharedPreference: ElnoLinSharedPreference? = try {
        ElnoLinSharedPreference(ElnoLin.shared().clientApplication)
    } catch (e : Exception) {
        null
    }

    fun getName(): String {
        return mName
    }

    /**
     * Each string argument becomes a quoted, escaped literal, so quotes or backslashes in
     * handlerKey, api or param cannot break the generated script. isSuccess is inserted as bare
     * true or false. Posting to webView makes the evaluation run on the WebView's thread, whatever
     * thread calls this.
     */
    internal fun callJavascript(handlerKey: String, api: String, isSuccess: Boolean, param: String) {
        Log().debug(TAG, "handlerKey = [ $handlerKey ] api = [ $api ] isSuccess = [ ${isSuccess} ] param = [ $param ]")

        val javascriptStr = "javascript:ElnoLinSDKInterface.callbackNativeApi(${toJsStringLiteral(handlerKey)}, ${toJsStringLiteral(api)}, $isSuccess, ${toJsStringLiteral(param)});"
        webView.post {
            evaluateScript(javascriptStr)
        }
    }

    /**
     * JsonPrimitive.toString() wraps the value in double quotes with JSON escaping, so a"b becomes
     * "a\"b", which is also a valid JavaScript string literal.
     */
    private fun toJsStringLiteral(value: String): String {
        return JsonPrimitive(value).toString()
    }

    private fun evaluateScript(javascriptStr: String) {
        // The script's return value is only logged by onEvaluateResult and never checked.
        webView.evaluateJavascript(javascriptStr, ::onEvaluateResult)
    }

    private fun onEvaluateResult(value: String) {
        Log().debug(TAG, "evaluateJavascript callback = [ $value ]")
    }

    /**
     * Builds a JSON object with a single message field. If encoding throws, it falls back to "{}".
     * The result is URI-encoded, so the page must decode the payload before parsing it.
     */
    private fun defaultError(errorMessage: String = "error - required value is empty"): String {
        val josn = Utils().getKotlinJson()
        var result: String? = kotlin.runCatching {
            josn.encodeToString(ElnoLinJSInterfaceResVO.serializer(), ElnoLinJSInterfaceResVO(message = errorMessage))
        }.getOrElse {
            "{}"
        }
        result = Utils().encodeURIComponent(result!!)
        return result ?: "{}"
    }

    /**
     * Works the same way as defaultError. Only the default message and the success flag that
     * callers pass alongside it differ.
     */
    private fun defaultSuccess(message: String = "success"): String {
        val josn = Utils().getKotlinJson()
        var result: String? = kotlin.runCatching {
            josn.encodeToString(ElnoLinJSInterfaceResVO.serializer(), ElnoLinJSInterfaceResVO(message = message))
        }.getOrElse {
            "{}"
        }
        result = Utils().encodeURIComponent(result!!)
        return result ?: "{}"
    }

    @Suppress("SameParameterValue")
    private fun handlePostMessage(jsonString: String?) {
        Log().debug(TAG, "jsonString = [ $jsonString ]")

        val json = Utils().getKotlinJson()
        // Null input, malformed JSON or mismatched field types all yield an all-null request,
        // which then falls into the blank branch below and gets no reply.
        val body = kotlin.runCatching {
            json.decodeFromJsonElement(ElnoLinJSInterfaceReqVO.serializer(), json.parseToJsonElement(jsonString ?: "{}"))
        }.getOrElse {
            ElnoLinJSInterfaceReqVO()
        }

        Log().debug(TAG, "body = [ $body ]")

        // Mapping null to an empty string lets one isBlank check cover both missing and
        // whitespace-only values.
        val api = body.api ?: ""
        val handlerKey = body.handlerKey ?: ""

        Log().debug(TAG, "api = [ $api ] handlerKey = [ $handlerKey ]")

        when {
            // Without a handlerKey or api there is nothing to address a callback to, so the
            // request is dropped silently.
            api.isBlank() || handlerKey.isBlank() -> {
                // nothing
            }
            api == mBannerView || api == mBannerInfo -> {
                val channel = body.channel ?: ""
                val section = body.section ?: ""
                val slot = body.slot ?: ""

                // All three values must parse as Int. With channel "12", section "3" and slot "x",
                // slot fails to parse and an error is returned. "-1" parses, but " 12" does not
                // because of the space.
                if (channel.toIntOrNull() == null || section.toIntOrNull() == null || slot.toIntOrNull() == null) {
                    callJavascript(handlerKey, api, false, defaultError())
                } else {
                    // The reply is sent from the bannerInfo callback. A null ad, or one that fails
                    // to encode, gives the raw "{}" payload, while isSuccess is passed through
                    // unchanged.
                    ElnoLin.shared().bannerInfo(channel.toInt(), section.toInt(), slot.toInt()) { isSuccess, ad ->
                        Log().debug(TAG, "$isSuccess,  $ad")
                        val param = ad?.let {
                            try {
                                Utils().encodeURIComponent(json.encodeToString(ElnoLinAdVO.serializer(), it))
                            } catch (ignore: Exception) {
                                null
                            }
                        } ?: "{}"

                        callJavascript(handlerKey, api, isSuccess, param)
                    }
                }
            }
            api == mSaveNoShowToday -> {
                val channel = body.channel ?: ""
                val section = body.section ?: ""
                val slot = body.slot ?: ""

                // Unlike the banner branch, these values only need to be non-blank and are stored
                // as strings, so "abc" is accepted.
                if (channel.isBlank() || section.isBlank() || slot.isBlank()) {
                    callJavascript(handlerKey, api, false, defaultError())
                } else {
                    elnoLinSharedPreference?.saveNoShowToday(channel, section, slot)
                    callJavascript(handlerKey, api, true, defaultSuccess())
                }
            }
            api == mOpenSystemBrowser -> {
                // Only the Boolean in the returned Pair's first slot is used here; the second slot
                // is ignored.
                val result = Utils().openChromeBrowser(ElnoLin.shared().clientApplication, body.url).first

                if (result) {
                    callJavascript(handlerKey, api, true, defaultSuccess())
                } else {
                    callJavascript(handlerKey, api, false, defaultError())
                }
            }
            api == mAdsClickAction -> {
                val adsClickType = body.adsClickType ?: ""

                if (adsClickType.isBlank()) {
                    callJavascript(handlerKey, api, false, defaultError("adsClickType is empty"))
                } else {
                    // "2" tries only the app scheme. "1" tries the app scheme, then opens
                    // fallbackUrl in the browser. "0" opens clickUrl itself in the browser. Any
                    // other value replies with an error.
                    when (adsClickType) {
                        "2" -> { //AppScheme
                            val appSchemeResult = Utils().openAppScheme(ElnoLin.shared().clientApplication, body.aosAppScheme)

                            if (appSchemeResult.first) {
                                // The click log is sent only after the app scheme opens
                                // successfully, and before the success reply.
                                sendClickLog(body.clickUrl)
                                callJavascript(handlerKey, api, true, defaultSuccess())
                            } else {
                                callJavascript(handlerKey, api, false, defaultError("AppScheme Error = ${appSchemeResult.second}"))
                            }
                        }
                        "1" -> { //AppScheme Run, and Fail Chrome Tab, Request Click Url
                            val appSchemeResult = Utils().openAppScheme(ElnoLin.shared().clientApplication, body.aosAppScheme).first

                            if (appSchemeResult) {
                                sendClickLog(body.clickUrl)
                                callJavascript(handlerKey, api, true, defaultSuccess())
                            } else {
                                // The fallback is reached only when the app scheme fails. A click
                                // log is sent only if this browser launch succeeds.
                                val chromeTabResult = Utils().openChromeBrowser(ElnoLin.shared().clientApplication, body.fallbackUrl)

                                if (chromeTabResult.first) {
                                    sendClickLog(body.clickUrl)
                                    callJavascript(handlerKey, api, true, defaultSuccess())
                                } else {
                                    callJavascript(handlerKey, api, false, defaultError("AppScheme Error = ${chromeTabResult.second}"))
                                }
                            }
                        }
                        "0" -> { //Request Click Url
                            // Here clickUrl is opened for the user rather than fetched in the
                            // background, so sendClickLog is not called.
                            val clickUrlResult = Utils().openChromeBrowser(ElnoLin.shared().clientApplication, body.clickUrl)

                            if (clickUrlResult.first) {
                                callJavascript(handlerKey, api, true, defaultSuccess())
                            } else {
                                callJavascript(handlerKey, api, false, defaultError("Click URL Error ${clickUrlResult.second}"))
                            }
                        }
                        else -> {
                            callJavascript(handlerKey, api, false, defaultError("Not Support adsClickType [ $adsClickType ]"))
                        }
                    }
                }
            }
            else -> {
                Log().debug(TAG, "Not found Method")
                callJavascript(handlerKey, api, false, defaultError("Not Found Method"))
            }
        }
    }

    /**
     * A null clickUrl sends nothing. Each call creates its own executor. Calling shutdown right
     * after execute still lets the queued request run, after which the thread ends.
     */
    private fun sendClickLog(clickUrl: String?) {
        clickUrl?.let {
            val exec = Executors.newSingleThreadExecutor()
            exec.execute {
                requestClickUrl(it)
            }
            exec.shutdown()
        }
    }

    private fun requestClickUrl(url: String) {
        // The outcome is only logged. The page gets no report on whether the click log was
        // delivered.
        HttpClient.shared().getForStrRes(url) { result ->
            result.onSuccess {
                Log().info(TAG, "Click Log Send Success")
            }
            result.onFailure {
                Log().info(TAG, "ClickLog Send failure = [ ${it.localizedMessage} ]")
            }
        }
    }

    @JavascriptInterface
    fun postMessage(jsonString: String?) {
        webView.post {
            handlePostMessage(jsonString)
        }
    }

    companion object {
        private const val TAG = "ElnoLinJavascriptInterface"
    }

    /**
     * Every field is nullable with a null default, so any subset of keys decodes. Each handler
     * checks only the fields its branch reads.
     */
    @Serializable
    data class ElnoLinJSInterfaceReqVO(
        val api: String? = null,
        val handlerKey: String? = null,
        val view: String? = null,
        val title: String? = null,
        val eventType: String? = null,
        val eventCategory: String? = null,
        val eventLabel: String? = null,
        val eventAttribute: String? = null,
        val keyword: String? = null,
        val userAttribute: String? = null,
        val channel: String? = null,
        val section: String? = null,
        val slot: String? = null,
        val url: String? = null,
        val adsClickType: String? = null,
        val clickUrl: String? = null,
        val aosAppScheme: String? = null,
        val iosAppScheme: String? = null,
        val fallbackUrl: String? = null
    )

    /**
     * Serialized as a JSON object with a single message key, then URI-encoded by defaultError and
     * defaultSuccess.
     */
    @Serializable
    data class ElnoLinJSInterfaceResVO(
        val message: String
    )
}

/*
 * Reads the query parameters of a push deep link and decides whether its target URL may be shown.
 * A link is accepted only when it has non-empty url and sign values, the decoded url starts with
 * one of the prefixes in the remote push policy, and sign matches the MD5 of the url with an extra
 * check string appended. getLandingUrl runs that check on each call and returns the decoded url or
 * an empty string.
 */
package app.push

import android.net.Uri
import app.core2.AppConfig as RemoteConfigManager
import com.dorvira.alyac.fcm.FcmPushManager
import com.google.gson.Gson
import java.net.URLDecoder
import java.util.Objects
import app.security3.HashUtils
import app.text.StringUtils

class PushLandingParams(
    val uri: Uri
) {
    enum class QueryKey(val nameString: String) {
        Url("url"), Sign("sign"), Ad("ad"), Title("title"),
    }

    fun getTargetUrl(): String {
        // A missing or empty url parameter yields an empty string; otherwise the value, already
        // decoded by getQueryParameter, is URL-decoded as UTF-8 once more.
        val urlString = uri.getQueryParameter(QueryKey.Url.nameString).takeUnless {
            it.isNullOrEmpty()
        }?.let {
            URLDecoder.decode(it, "UTF-8")
        } ?: ""

        return urlString
    }

    fun getLandingUrl(): String {
        Objects.toString(uri)

        var landingUrl = ""

        if (isValidUrl()) {
            getTargetUrl().let {
                landingUrl = it
            }
        }

        return landingUrl
    }

    fun getTitle(): String {
        return uri.getQueryParameter(QueryKey.Title.nameString) ?: ""
    }

    val isShowAd: Boolean
        get() {
            var showAd = true

            uri.getBooleanQueryParameter(QueryKey.Ad.nameString, true).let {
                showAd = it
            }

            return showAd
        }

    private fun validateUrlSign(signValue: String?, urlValue: String): Boolean {
        val appendedUrlValue = StringUtils.append(urlValue, FcmPushManager.getWebViewAdditionalValidCheckString())

        return signValue?.equals(HashUtils.getMd5(appendedUrlValue.toByteArray(Charsets.UTF_8)), ignoreCase = true) ?: false
    }

    internal fun isValidUrl(): Boolean {
        val targetUrl = getTargetUrl()
        val signValue = uri.getQueryParameter(QueryKey.Sign.nameString) ?: ""

        if (targetUrl.isNotEmpty() && signValue.isNotEmpty()) {
            // 원격 설정의 유효한 url 목록 중 포함된 문자열이 있는지 확인
            var validUrl = false

            // validCheckUrlList
            val validUrlListString = RemoteConfigManager.pushPolicy

            // An empty policy string leaves validUrl false, so the link is rejected even with a
            // correct sign.
            if (validUrlListString.isNotEmpty()) {
                val pushPolicy = Gson().fromJson(validUrlListString, PushPolicy::class.java)

                pushPolicy.validUrlList.forEach validUrlForEach@{ validUrlData ->
                    if (targetUrl.startsWith(validUrlData)) {
                        validUrl = true
                        return@validUrlForEach
                    }
                }
            }

            // 푸시 url 이 정상인지 확인
            val validSign = validateUrlSign(signValue, targetUrl)

            return validUrl && validSign
        }

        return false
    }
}

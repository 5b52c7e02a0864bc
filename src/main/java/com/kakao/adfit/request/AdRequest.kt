/*
 * Fetches an ad response with GET and turns it into an AdResponse of typed ads, or into an
 * AdParseError carrying an AdError code. parseNetworkResponse decodes the body with the header
 * charset and runs parseResponse. parseResponse checks status, id and ads and builds each ad with
 * createOrNull. Success goes through deliverResponse to onResponse. Errors given to the request's
 * error listener go through deliverError to onError.
 */
package com.kakao.adfit.request

import com.kakao.adfit.ads.AdError
import com.kakao.adfit.ads.AdParseError
import com.kakao.adfit.common.volley.Request
import com.kakao.adfit.common.volley.Response
import com.kakao.adfit.common.volley.ServerError
import com.kakao.adfit.common.volley.VolleyError
import com.kakao.adfit.http.HttpHeaderParser
import com.kakao.adfit.network.DefaultRetryPolicy
import com.kakao.adfit.network.NetworkResponse
import com.kakao.adfit.network.RetryPolicy
import com.kakao.adfit.support.Logger2
import org.json.JSONArray
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.nio.charset.Charset
import kotlin.math.min

internal open class AdRequest<T : AdData>(
    url: String,
    private val createOrNull: (JSONObject) -> T?,
    private val count: Int,
    private val onResponse: (response: AdResponse<T>) -> Unit,
    private val onError: (errorCode: Int?, message: String, options: AnalyticsAction2?) -> Unit
) : Request<AdResponse<T>>(0 /* GET */, url, { error -> deliverError(onError, error) }) {

    init {
        setShouldCache(false) // 광고 요청은 로컬에서 따로 캐싱하지 않음
        // The timeout argument is 1000 * 3 = 3000 ms.
        setRetryPolicy(DefaultRetryPolicy(1000 * 3, 0, 0F)) // 재시도 하지 않음
    }

    // Final so that no subclass can override a method that init calls while the object is still
    // being constructed.
    final override fun setRetryPolicy(retryPolicy: RetryPolicy): Request<*> {
        return super.setRetryPolicy(retryPolicy)
    }

    public override fun parseNetworkResponse(response: NetworkResponse): Response<AdResponse<T>> {
        // An AdParseError passes through with its own code. Any other failure, such as malformed
        // JSON, becomes INVALID_AD with the exception text in the message.
        return try {
            // If the header names a charset that Charset.forName rejects, the body is decoded with
            // the platform default charset instead.
            val jsonString = try {
                // Charset ISO-xxxx 등의 다양한 포맷이 존재함
                val charset = HttpHeaderParser.parseCharset(response.headers)
                String(response.data, Charset.forName(charset))
            } catch (e: UnsupportedEncodingException) {
                String(response.data)
            } catch (e: IllegalArgumentException) {
                String(response.data)
            }

            Response.success(parseResponse(jsonString), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: AdParseError) {
            Response.error(e)
        } catch (e: Exception) {
            Response.error(AdParseError(AdError.INVALID_AD, "response parsing error[${e}]"))
        }
    }

    // Passes the parsed AdResponse to onResponse.
    public override fun deliverResponse(response: AdResponse<T>) {
        onResponse(response)
    }

    /*
     * Parser Implementation
     *
     * 광고 응답 형태 JSON
     * ------------------
     * {
     * 	"status": "OK|NO_AD",
     * 	"id": "...",
     * 	"ads": [ ... ],
     * 	"options": { ... }
     * }
     */
    private fun parseResponse(jsonString: String): AdResponse<T> {
        // Text that is not a JSON object throws here, and the outer catch maps that to INVALID_AD.
        val jsonData = JSONObject(jsonString)
        val status = jsonData.optString("status")
        // Status matching is exact and case-sensitive, so "ok" falls to the invalid-status branch.
        when (status) {
            // OK
            "OK" -> {
                val id: String? = jsonData.optString("id")
                // optString returns "" for a missing key, so this check catches a missing id as
                // well as a blank one.
                if (id.isNullOrBlank()) {
                    throw AdParseError(AdError.INVALID_AD, "No id")
                }

                val adsArray: JSONArray? = jsonData.optJSONArray("ads")
                if (adsArray == null) {
                    throw AdParseError(AdError.INVALID_AD, "No ads")
                }

                val adsLength = adsArray.length()
                if (adsLength <= 0) {
                    throw AdParseError(AdError.INVALID_AD, "Empty ads")
                }

                // count only sizes the list. With count 3 and 5 ads, capacity is 3, yet every
                // valid ad among the 5 is still added.
                val capacity = min(count, adsLength)
                val adList = ArrayList<T>(capacity)
                for (i in 0 until adsLength) {
                    // Entries that are not objects, and those createOrNull returns null for, are
                    // skipped silently.
                    val adItemData: JSONObject? = adsArray.optJSONObject(i) // 'ads' 컬럼 아래에 존재하는 모든 광고 아이템
                    if (adItemData != null) {
                        val adItem = createOrNull(adItemData)
                        if (adItem != null) {
                            adList.add(adItem)
                        }
                    }
                }

                // Fails only when every entry was skipped. The message includes the raw ads array
                // for diagnosis.
                if (adList.isEmpty()) {
                    throw AdParseError(AdError.INVALID_AD, "Invalid ads: [ads = $adsArray]")
                }

                return AdResponse(
                    string = jsonString,
                    id = id,
                    ads = adList,
                    options = GroupEventSender.parseOptions(jsonData, "options")
                )
            }

            // NO_AD
            "NO_AD" -> {
                // NO_AD still parses options, so onError receives them along with the NO_AD code.
                val opt = GroupEventSender.parseOptions(jsonData, "options")
                // 광고 요청에 적합한 광고가 없는 경우
                throw AdParseError(AdError.NO_AD, "No AD", opt)
            }

            // HTTP 200 이더라도 해당 에러 발생 가능
            // AdData 체크를 하기 전이기 때문에 따로 핸들링
            else -> {
                // A missing status arrives as "" from optString and is reported as "No status".
                if (status.isNullOrBlank()) {
                    throw AdParseError(AdError.INVALID_AD, "No status")
                } else {
                    throw AdParseError(AdError.INVALID_AD, "Invalid status: [status = $status]")
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion so that it can be referenced in the superclass constructor call,
         * where instance members cannot yet be used.
         */
        private fun deliverError(
            onError: (errorCode: Int?, message: String, options: AnalyticsAction2?) -> Unit,
            error: VolleyError
        ) {
            // Parse errors keep their own code, message and options. Every other VolleyError is
            // reported as HTTP_FAILED with null options.
            when (error) {
                is AdParseError -> onError(error.errorCode, error.message!!, error.options)
                else -> {
                    onError(AdError.HTTP_FAILED.errorCode, "response error[${error}]", null)

                    // For a ServerError with status 400 or 403, a setup hint is also logged after
                    // onError. Other status codes log nothing more.
                    if (error is ServerError) { // 서버 응답 에러
                        when (error.networkResponse?.statusCode) {
                            HttpURLConnection.HTTP_BAD_REQUEST -> { // 400
                                Logger2.error("Check your client ID, please.")
                            }
                            HttpURLConnection.HTTP_FORBIDDEN -> { // 403
                                Logger2.error("Check your package name and client ID, please.")
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }
}

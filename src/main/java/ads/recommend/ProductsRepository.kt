/*
 * Fetches product lists from an affiliate HTTP API and signs every request. Each public fetch
 * method reads credentials chosen by the sub ID and builds a fresh Retrofit service whose OkHttp
 * client runs AuthInterceptor. It then executes the call synchronously and keeps the body only
 * when the response is successful with rCode "0". AuthInterceptor rebuilds each request's encoded
 * path and query and passes them to getAuthorization, which signs a timestamp, method, path and
 * query with HMAC-SHA256. Apart from the AdsNative key source, nothing is shared between calls.
 */
package ads.recommend

import android.content.Context

import ads.product.CoupangProductRecoResponse

import com.dorvira.alyac.advertisement.v2.AdsNative
import com.dorvira.alyac.advertisement.v2.data.api.CoupangApiService

import app.util4.AdIdHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import app.advertisement.unit.AdSubId

import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class ProductsRepository {

    /**
     * Supplies the secret and access keys that createApi reads each time it builds a service.
     */
    private val adsNative = AdsNative()

    /** Adds the HMAC authorization header to every request. */
    private inner class AuthInterceptor(
        private val secretKey: String?,
        private val accessKey: String?,
    ) : Interceptor {
        // Runs for each request the client sends, so every call is signed at send time over its
        // own method, path and query.
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val url = request.url
            val query = url.encodedQuery
            // Encoded forms are used so the signed text matches what is sent; path /v2/x with
            // query limit=10 becomes /v2/x?limit=10, and a request without a query signs the bare
            // path.
            val uri = if (query.isNullOrEmpty()) url.encodedPath else "${url.encodedPath}?$query"
            val authorization = getAuthorization(request.method, uri, secretKey, accessKey)
            return chain.proceed(
                request.newBuilder()
                    .addHeader("Authorization", authorization)
                    .build()
            )
        }
    }

    /** Builds the CEA HMAC-SHA256 authorization value; empty when keys are missing or signing fails. */
    fun getAuthorization(method: String, uri: String, secretKey: String?, accessKey: String?): String {
        var authorization = ""
        if (!secretKey.isNullOrEmpty() && !accessKey.isNullOrEmpty()) {
            val charset = Charset.forName("UTF-8")
            // The limit keeps any later question marks inside the query, so "a?b?c" yields path
            // "a" and query "b?c".
            val parts = uri.split("?", limit = 2)
            if (parts.size <= 2) {
                val path = parts[0]
                val query = if (parts.size == 2) parts[1] else ""
                // The same signedDate string goes into both the signed message and the header, so
                // both carry one timestamp taken in GMT.
                val format = SimpleDateFormat("yyMMdd'T'HHmmss'Z'")
                format.timeZone = TimeZone.getTimeZone("GMT")
                val signedDate = format.format(Date())
                // Fields are joined with no separators, so a GET to /v2/x?limit=10 signs the date
                // followed by GET/v2/xlimit=10.
                val message = "$signedDate$method$path$query"
                val signature = try {
                    val spec = SecretKeySpec(secretKey.toByteArray(charset), "HmacSHA256")
                    val mac = Mac.getInstance("HmacSHA256")
                    mac.init(spec)
                    val bytes = mac.doFinal(message.toByteArray(charset))
                    // Each byte is written as two lowercase hex digits, so the 32-byte SHA-256 MAC
                    // becomes a 64-character signature.
                    bytes.joinToString("") { "%02x".format(it) }
                } catch (e: GeneralSecurityException) {
                    return authorization
                }
                authorization =
                    "CEA algorithm=HmacSHA256, access-key=$accessKey, signed-date=$signedDate, signature=$signature"
            }
        }
        return authorization
    }

    /**
     * A new client and service are built on every call, so the keys are read again each time; the
     * flag picks which key pair AdsNative returns.
     */
    private fun createApi(isRecoApiAccount: Boolean): CoupangApiService {
        val secretKey = adsNative.getCoupangPartnersSecretKey(isRecoApiAccount)
        val accessKey = adsNative.getCoupangPartnersAccessKey(isRecoApiAccount)

        return Retrofit.Builder()
            .baseUrl(COUPANG_PARTNERS_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(AuthInterceptor(secretKey, accessKey))
                    .build()
            )
            .build()
            .create(CoupangApiService::class.java)
    }

    /**
     * Runs on the IO dispatcher, and any exception from the lookup yields an empty string instead
     * of reaching the caller.
     */
    suspend fun fetchAdId(context: Context): String = withContext(Dispatchers.IO) {
        val adId = try {
            AdIdHelper.getAdId(context, "")
        } catch (e: Exception) {
            ""
        }
        // 모든 자리가 0인 광고 ID는 빈 문자열로 보낸다.
        if (adId == "00000000-0000-0000-0000-000000000000") {
            ""
        } else {
            adId
        }
    }

    /* 베스트 카테고리 */
    suspend fun getProductsBestCategory(
        context: Context,
        subId: AdSubId,
        id: String,
        limit: String,
        imageSize: String = "512x512"
    ): CoupangProductRecoResponse? {
        // The category id is appended directly to the path constant, which already ends in a
        // slash.
        val path = "$COUPANG_PARTNERS_PATH_BEST_CATEGORY$id"
        fetchAdId(context)
        val api = createApi(subId.isRecoApiAccount())
        val call = api.getProductsBestCategory(path, limit, subId.id, imageSize)

        // The blocking execute runs on the IO dispatcher, and any exception, including a network
        // failure, returns null.
        return withContext(Dispatchers.IO) { try {
            val resp = call.execute()
            var ret: CoupangProductRecoResponse? = null
            if (resp.isSuccessful) {
                val body = resp.body()
                // A body is returned only when it is present and its rCode is "0"; an HTTP error
                // or any other rCode gives null.
                if (body != null && body.rCode == "0") {
                    ret = body
                }
            } else {
                resp.code()
            }
            ret
        } catch (e: Exception) {
            null
        }
        }
    }

    /* 추천 */
    suspend fun getProductsReco(
        context: Context,
        subId: AdSubId,
        imageSize: String = "512x512"
    ): CoupangProductRecoResponse? {
        val path = "$COUPANG_PARTNERS_PATH_RECO"
        val adId  = fetchAdId(context)
        val api = createApi(subId.isRecoApiAccount())
        // The ad ID from fetchAdId is sent with the request and may be empty.
        val call = api.getProductReco(path, adId, subId.id, imageSize)

        // Unlike the best-category call, execute runs on the caller's dispatcher; failures still
        // return null.
        return try {
            val resp = call.execute()

            var ret: CoupangProductRecoResponse? = null
            if (resp.isSuccessful) {
                val body = resp.body()
                if (body != null && body.rCode == "0") {
                    ret = body
                }
            } else {
                resp.code()
            }
            ret
        } catch (e: Exception) {
            null
        }

    }

    companion object {
        val COUPANG_PARTNERS_BASE_URL =
            "https://api-gateway.coupang.com/"

        val COUPANG_PARTNERS_PATH_BEST_CATEGORY =
            "v2/providers/affiliate_open_api/apis/openapi/v1/products/bestcategories/"

        val COUPANG_PARTNERS_PATH_RECO =
            "v2/providers/affiliate_open_api/apis/openapi/v1/products/reco"
    }
}

/*
 * Builds and sends the SDK initialization request, a JSON POST to the server's "is/v1" path. It
 * reports the configured providers, the request timeout for each ad format, and app, device and
 * advertising-ID context. The first call to getRawRequestProperties starts the
 * advertising-properties task, and a continuation turns its result into the request properties,
 * with buildPayload producing the body. A failed task or a null result is replaced by the empty
 * advertising info, so the body is always built. Every leaf value passes through putSafely, so
 * nulls become "UNKNOWN" and numbers and booleans become strings.
 */
package ad.provider

import ad2.SdkProperties
import adconfig.AdPropertiesProvider
import ads.mediation2.GfpSettings
import android.net.Uri
import app.common.util.Preconditions
import app.http.HttpMethod
import app.http.HttpUrlBuilder
import app.json.JSONMarshallable
import app.metadata2.AdvertisingInfo
import app.metadata2.ApplicationProperties
import app.metadata2.DeviceProperties
import app.request.BaseRawRequest
import app.request.HasRawRequestProperties
import app.request.RequestFactory
import com.naver.gfpsdk.internal.CancellationToken
import app.tasks3.DeferredExecutors
import app.tasks3.Task2
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import org.json.JSONArray
import org.json.JSONObject

/**
 * As a data class, its equals, hashCode and copy cover only sdkProperties and the token. A copy
 * gets its own lazy task.
 */
internal data class InitializationRequest(
    val sdkProperties: SdkProperties,
    private val requestCancellationToken: CancellationToken?
) : BaseRawRequest(requestCancellationToken), JSONMarshallable {

    // Builds the POST request once the advertising properties are resolved; falls back to empty ones on failure.
    private val lazyRawRequestProperties: Lazy<Task2> = lazy {
        // Kotlin's default lazy is synchronized, so one instance asks for the advertising
        // properties at most once. Later calls share the same task and its outcome.
        AdPropertiesProvider.getAdvertisingProperties().continueWith<HttpRequestProperties>(
            { deferred: Task2 ->
                val result: AdvertisingInfo = if (deferred.isSuccessful()) {
                    (deferred.getResult() as AdvertisingInfo?) ?: AdvertisingInfo.EMPTY_ADVERTISING_PROPERTIES
                }
                else {
                    AdvertisingInfo.EMPTY_ADVERTISING_PROPERTIES
                };

                val gfpServerUrl = GfpSettings.getGfpServerUrl()
                // checkNotNull guards the URI before it reaches the builder. The path segment is
                // appended to whatever base URL GfpSettings holds when the continuation runs, not
                // when the request is constructed.
                val uri: Uri = Preconditions.checkNotNull(
                    HttpUrlBuilder.from(gfpServerUrl).addPathSegments("is/v1").toUri()
                )
                HttpRequestProperties.Builder().uri(uri).method(HttpMethod.POST)
                    .headers(
                        HttpHeaders().put(
                            "Content-Type",
                            "application/json;charset=UTF-8"
                        )
                    )
                    .body(buildPayload(result)).build()
            }, DeferredExecutors.IMMEDIATE_EXECUTOR
        )
    }

    /**
     * Returns the one memoized task, so every caller observes the same request properties.
     */
    override fun getRawRequestProperties(): Task2 {
        return lazyRawRequestProperties.value
    }

    /**
     * The cast is unchecked against the declared Any? type. data must be a non-null
     * AdvertisingInfo, or the cast throws.
     */
    override fun toJSONObject(data: Any?): JSONObject {
        return buildPayload(data as AdvertisingInfo)
    }

    /**
     * Application and device properties are read fresh from AdPropertiesProvider on each call.
     * Only the ad ID and the limit-tracking flag come from the argument. The result has the shape
     * {"providers":[{"type":…}], "config":{…}, "context":{…}}.
     */
    fun buildPayload(payload: AdvertisingInfo): JSONObject {
        val applicationProperties: ApplicationProperties = AdPropertiesProvider.INSTANCE.getApplicationProperties()
        val deviceProperties: DeviceProperties = AdPropertiesProvider.INSTANCE.getDeviceProperties()
        val `obj` = JSONObject()
        val `array` = JSONArray()
        // Array order follows sdkProperties.providerOptionsSet.
        for (provider in this.sdkProperties.providerOptionsSet) {
            val `providerObj` = JSONObject()
            // The enum constant's name is sent as the type string.
            putSafely(`providerObj`, "type", provider.providerType.name)
            `array`.put(`providerObj`)
        }
        // An empty provider set still yields "providers": [].
        `obj`.put("providers", `array`)
        val `configObj` = JSONObject()
        // Each timeout is stored through putSafely, so a timeout of 3000 is sent as the string
        // "3000", not as a JSON number.
        putSafely(
            `configObj`,
            "bannerAdRequestTimeout",
            this.sdkProperties.bannerAdRequestTimeout
        )
        putSafely(
            `configObj`,
            "videoAdRequestTimeout",
            this.sdkProperties.videoAdRequestTimeout
        )
        putSafely(
            `configObj`,
            "unifiedAdRequestTimeout",
            this.sdkProperties.unifiedAdRequestTimeout
        )
        putSafely(
            `configObj`,
            "rewardedAdRequestTimeout",
            this.sdkProperties.rewardedAdRequestTimeout
        )
        putSafely(
            `configObj`,
            "interstitialAdRequestTimeout",
            this.sdkProperties.interstitialAdRequestTimeout
        )
        `obj`.put("config", `configObj`)
        val `contextObj` = JSONObject()
        // publisherCd is taken from GfpConstants at call time, not from sdkProperties.
        putSafely(`contextObj`, "publisherCd", GfpConstants.PUBLISHER_CD.getValue())
        putSafely(`contextObj`, "os", "Android")
        putSafely(`contextObj`, "osVersion", deviceProperties.osVersion)
        putSafely(`contextObj`, "appName", applicationProperties.name)
        putSafely(`contextObj`, "appVersion", applicationProperties.version)
        putSafely(`contextObj`, "sdkVersion", this.sdkProperties.sdkVersion)
        putSafely(`contextObj`, "bundle", applicationProperties.packageName)
        putSafely(`contextObj`, "manufacturer", deviceProperties.manufacturer)
        putSafely(`contextObj`, "deviceModel", deviceProperties.deviceModel)
        // The categorized name is sent, not the raw network type value.
        putSafely(`contextObj`, "networkType", deviceProperties.networkType.categorizedName)
        putSafely(`contextObj`, "carrier", deviceProperties.networkCarrierName)
        putSafely(`contextObj`, "locale", deviceProperties.locale)
        putSafely(`contextObj`, "country", deviceProperties.country)
        putSafely(`contextObj`, "adId", payload.advertiserId)
        // A Boolean here goes through toString, so true is sent as the string "true".
        putSafely(`contextObj`, "isLimitAdTrackingEnabled", payload.isLimitAdTracking)
        putSafely(`contextObj`, "screenWidth", deviceProperties.screenWidth)
        putSafely(`contextObj`, "screenHeight", deviceProperties.screenHeight)
        // The density is sent as its toString form, for example 2.75 becomes "2.75".
        putSafely(`contextObj`, "density", deviceProperties.displayMetricsDensity)
        `obj`.put("context", `contextObj`)
        return `obj`
    }

    // Stores non-string values as their string form and null values as "UNKNOWN".
    fun putSafely(obj: JSONObject, key: String, value: Any?) {
        if (`value` == null) {
            obj.put(`key`, "UNKNOWN")
        }
        else if (`value` is String) {
            obj.put(`key`, `value` as String)
        }
        else {
            obj.put(`key`, `value`.toString())
        }
    }

    /**
     * Reads SdkInitializer.sdkProperties on every create call, so each request carries the
     * properties current at creation.
     */
    class Factory : RequestFactory {
        override fun create(cancellationToken: CancellationToken?): HasRawRequestProperties {
            return InitializationRequest(SdkInitializer.sdkProperties, cancellationToken)
        }
    }
    companion object Companion {
        const val CARRIER: String = "carrier"
        const val LOCALE: String = "locale"
        const val COUNTRY: String = "country"
        const val AD_ID: String = "adId"
        const val IS_LIMIT_AD_TRACKING_ENABLED: String = "isLimitAdTrackingEnabled"
        const val SCREEN_WIDTH: String = "screenWidth"
        const val SCREEN_HEIGHT: String = "screenHeight"
        const val DENSITY: String = "density"
        const val GFP_PATH: String = "is/v1"
        const val UNKNOWN_VALUE: String = "UNKNOWN"
        const val OS_NAME: String = "Android"
        const val PROVIDERS_KEY: String = "providers"
        const val TYPE_KEY: String = "type"
        const val CONFIG_KEY: String = "config"
        const val BANNER_AD_REQUEST_TIMEOUT: String = "bannerAdRequestTimeout"
        const val VIDEO_AD_REQUEST_TIMEOUT: String = "videoAdRequestTimeout"
        const val UNIFIED_AD_REQUEST_TIMEOUT: String = "unifiedAdRequestTimeout"
        const val REWARDED_AD_REQUEST_TIMEOUT: String = "rewardedAdRequestTimeout"
        const val INTERSTITIAL_AD_REQUEST_TIMEOUT: String = "interstitialAdRequestTimeout"
        const val CONTEXT_KEY: String = "context"
        const val PUBLISHER_CD: String = "publisherCd"
        const val OS_KEY: String = "os"
        const val OS_VERSION: String = "osVersion"
        const val APP_NAME: String = "appName"
        const val APP_VERSION: String = "appVersion"
        const val SDK_VERSION: String = "sdkVersion"
        const val BUNDLE: String = "bundle"
        const val MANUFACTURER: String = "manufacturer"
        const val DEVICE_MODEL: String = "deviceModel"
        const val NETWORK_TYPE: String = "networkType"
    }
}

/*
 * Holds one ad response and moves it between two forms: a JSON object parsed by the companion's
 * createFromJSONObject, and an Android Parcel written by writeToParcel and read back by
 * PARCEL_CREATOR. Nested sizes and styles are handed to AdSize and AdStyle in both directions, and
 * the other nested objects go to their own creators. The parcel layout is a fixed field order,
 * with a 0/1 presence flag before each nullable nested object and a count before the list and the
 * map, so the writer and the reader must be changed together.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ads.mediation2.GfpSettings
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject

/**
 * All properties are vals, so an instance is set up once, from JSON or from a parcel, and not
 * changed afterwards.
 */
data class AdInfo(
    val adm: String,
    val responseSize: AdSize?,
    val requestSizes: List<AdSize>,
    internal val sdkRequestInfo: Map<String, String>,
    val timeout: Long,
    val template: String,
    val bidPrice: String,
    val nativeData: NativeData?,
    val adStyle: AdStyle?,
    val adChoice: AdChoice?,
    val expireTime: Long,
    val baseUrl: String?,
    val videoLoadTimeout: Long,
    val rewardedInfo: RewardedInfo?
) : Parcelable {

    /**
     * Treats expireTime as seconds and scales it to milliseconds, e.g. exp 3600 gives 3,600,000;
     * it is not written to the parcel but is recomputed from expireTime when the parcel is read
     * back.
     */
    val expireTimeMillis = expireTime * 1000

    // Falls back to the GFP server URL when no base URL is given
    val baseUrlOrDefault: String
        get() = if (baseUrl.isNullOrBlank()) GfpSettings.getGfpServerUrl() else baseUrl

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in exactly the order createFromParcel reads them; each nullable nested object
     * is preceded by 1 when present and 0 when null, so the reader knows whether to call that
     * child's creator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adm)
        val responseSize = responseSize
        if (responseSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            responseSize.writeToParcel(dest, flags)
        }
        // Count first, then each size, so the reader can loop that many times; an empty list
        // writes only the count 0.
        dest.writeInt(requestSizes.size)
        for (requestSize in requestSizes) {
            requestSize.writeToParcel(dest, flags)
        }
        // Each entry becomes a key string followed by its value string, and the reader puts them
        // back into a LinkedHashMap in this iteration order.
        dest.writeInt(sdkRequestInfo.size)
        for ((key, value) in sdkRequestInfo) {
            dest.writeString(key)
            dest.writeString(value)
        }
        dest.writeLong(timeout)
        dest.writeString(template)
        dest.writeString(bidPrice)
        val nativeData = nativeData
        if (nativeData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            nativeData.writeToParcel(dest, flags)
        }
        val adStyle = adStyle
        if (adStyle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adStyle.writeToParcel(dest, flags)
        }
        val adChoice = adChoice
        if (adChoice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adChoice.writeToParcel(dest, flags)
        }
        dest.writeLong(expireTime)
        // No presence flag is needed here because Parcel.writeString accepts null and readString
        // hands it back as null.
        dest.writeString(baseUrl)
        dest.writeLong(videoLoadTimeout)
        val rewardedInfo = rewardedInfo
        if (rewardedInfo == null) {
            dest.writeInt(0)
            // rewardedInfo is the last field, so returning after its 0 flag skips nothing.
            return
        }
        dest.writeInt(1)
        rewardedInfo.writeToParcel(dest, flags)
    }

    companion object : JsonObjectReader<AdInfo?> {

        const val KEY_ADM = "adm"
        const val KEY_RESPONSE_SIZE = "responseSize"
        const val KEY_REQUEST_SIZES = "requestSizes"
        const val KEY_SDK_REQUEST_INFO = "sdkRequestInfo"
        const val KEY_TIMEOUT = "timeout"
        const val KEY_TEMPLATE = "template"
        const val KEY_BID_PRICE = "bidPrice"
        const val KEY_NATIVE_DATA = "nativeData"
        const val KEY_AD_STYLE = "adStyle"
        const val KEY_ADCHOICE = "adchoice"
        const val KEY_EXP = "exp"
        const val KEY_BASE_URL = "baseUrl"
        const val KEY_VIDEO_LOAD_TIMEOUT = "videoLoadTimeout"
        const val KEY_REWARDED_INFO = "rewardedInfo"

        /**
         * Reads fields in the order writeToParcel wrote them; Kotlin evaluates the named arguments
         * top to bottom, and that is what keeps the reads in sequence. Each readString()!! throws
         * if the parcel holds null where a non-null field is expected.
         */
        @JvmField
        val PARCEL_CREATOR: Parcelable.Creator<AdInfo> = object : Parcelable.Creator<AdInfo> {
            override fun createFromParcel(parcel: Parcel): AdInfo {
                return AdInfo(
                    adm = parcel.readString()!!,
                    responseSize = if (parcel.readInt() != 0) AdSize.PARCEL_CREATOR.createFromParcel(parcel) else null,
                    requestSizes = parcel.readInt().let { count ->
                        ArrayList<AdSize>(count).also { list ->
                            repeat(count) { list.add(AdSize.PARCEL_CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    sdkRequestInfo = parcel.readInt().let { count ->
                        LinkedHashMap<String, String>(count).also { map ->
                            repeat(count) { map[parcel.readString()!!] = parcel.readString()!! }
                        }
                    },
                    timeout = parcel.readLong(),
                    template = parcel.readString()!!,
                    bidPrice = parcel.readString()!!,
                    nativeData = if (parcel.readInt() != 0) NativeData.CREATOR.createFromParcel(parcel) else null,
                    adStyle = if (parcel.readInt() != 0) AdStyle.PARCEL_CREATOR.createFromParcel(parcel) else null,
                    adChoice = if (parcel.readInt() != 0) AdChoice.CREATOR.createFromParcel(parcel) else null,
                    expireTime = parcel.readLong(),
                    baseUrl = parcel.readString(),
                    videoLoadTimeout = parcel.readLong(),
                    rewardedInfo = if (parcel.readInt() != 0) RewardedInfo.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<AdInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Android looks up a static field named CREATOR when unparceling, so this alias exposes
         * the same creator under that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdInfo> = PARCEL_CREATOR

        /**
         * Returns null for null input, and also when any step in the block throws, because
         * runCatching turns the exception into a failure that getOrNull drops. Missing keys take
         * the org.json defaults: optLong gives 0, so a response without exp yields expireTime 0.
         * optString gives an empty string, which baseUrlOrDefault treats as blank and replaces
         * with the server URL.
         */
        override fun createFromJSONObject(jsonObject: JSONObject?): AdInfo? {
            return jsonObject?.runCatching {
                AdInfo(
                    adm = optString(KEY_ADM),
                    responseSize = AdSize.createFromJSONObject(optJSONObject(KEY_RESPONSE_SIZE)),
                    requestSizes = optJSONArray(KEY_REQUEST_SIZES).toList { AdSize.createFromJSONObject(it) },
                    sdkRequestInfo = optJSONObject(KEY_SDK_REQUEST_INFO).toMap(),
                    timeout = optLong(KEY_TIMEOUT),
                    template = optString(KEY_TEMPLATE),
                    bidPrice = optString(KEY_BID_PRICE),
                    nativeData = NativeData.createFromJSONObject(optJSONObject(KEY_NATIVE_DATA)),
                    adStyle = AdStyle.createFromJSONObject(optJSONObject(KEY_AD_STYLE)),
                    adChoice = AdChoice.createFromJSONObject(optJSONObject(KEY_ADCHOICE)),
                    expireTime = optLong(KEY_EXP),
                    baseUrl = optString(KEY_BASE_URL),
                    videoLoadTimeout = optLong(KEY_VIDEO_LOAD_TIMEOUT),
                    rewardedInfo = RewardedInfo.createFromJSONObject(optJSONObject(KEY_REWARDED_INFO))
                )
            }?.getOrNull()
        }

        // Intentionally empty.
        @JvmStatic
        fun noop() {
        }

        /**
         * Static entry for Java callers that delegates to createFromJSONObject and gives the same
         * null result on failure.
         */
        @Suppress("UNUSED")
        @JvmStatic
        fun fromJson(jsonObject: JSONObject?): AdInfo? {
            return createFromJSONObject(jsonObject)
        }
    }
}

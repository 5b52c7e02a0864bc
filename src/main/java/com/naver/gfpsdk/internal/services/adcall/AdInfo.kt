/*
 * Models one ad from an ad-call response. createFromJSONObject builds it from JSON and hands
 * nested objects to the AdSize, NativeData, AdStyle and AdChoice parsers. The writeToParcel /
 * AdInfoCreator pair carries it across Android components. The parcel has no field tags, so the
 * writer and the creator must keep the same field order, presence flags and count prefixes, and a
 * change to one must be mirrored in the other.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import org.json.JSONObject

/**
 * A data class representing information about an ad.
 *
 * It implements [Parcelable] to allow for easy transfer between Android components.
 */
@Keep
data class AdInfo(
    val adm: String,
    val responseSize: AdSize?,
    val requestSizes: List<AdSize>,
    val sdkRequestInfo: Map<String, String>,
    val timeout: Long,
    val template: String,
    val bidPrice: String,
    val nativeData: NativeData?,
    val adStyle: AdStyle?,
    val adChoice: AdChoice?,
    val expireTime: Long,
) : Parcelable {

    // expireTime is given in seconds
    val expireTimeMillis: Long = expireTime * 1000

    companion object : JSONUnmarshallable<AdInfo> {

        private const val KEY_ADM = "adm"
        private const val KEY_RESPONSE_SIZE = "responseSize"
        private const val KEY_REQUEST_SIZES = "requestSizes"
        private const val KEY_SDK_REQUEST_INFO = "sdkRequestInfo"
        private const val KEY_TIMEOUT = "timeout"
        private const val KEY_TEMPLATE = "template"
        private const val KEY_BID_PRICE = "bidPrice"
        private const val KEY_NATIVE_DATA = "nativeData"
        private const val KEY_AD_STYLE = "adStyle"
        private const val KEY_AD_CHOICE = "adchoice"
        private const val KEY_EXPIRE_TIME = "exp"

        @JvmField
        val CREATOR: Parcelable.Creator<AdInfo> = AdInfoCreator()

        /**
         * A null argument, or any exception thrown while building (including from nested parsers
         * or the toList/toMap helpers), makes the whole result null instead of a partial AdInfo.
         * Missing string keys give empty strings and missing numeric keys give 0.
         */
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdInfo? = jsonObject?.runCatching {
            AdInfo(
                adm = optString(KEY_ADM),
                responseSize = AdSize.createFromJSONObject(optJSONObject(KEY_RESPONSE_SIZE)),
                requestSizes = optJSONArray(KEY_REQUEST_SIZES).toList {
                    AdSize.createFromJSONObject(it)
                },
                sdkRequestInfo = optJSONObject(KEY_SDK_REQUEST_INFO).toMap(),
                timeout = optLong(KEY_TIMEOUT),
                template = optString(KEY_TEMPLATE),
                bidPrice = optString(KEY_BID_PRICE),
                nativeData = NativeData.createFromJSONObject(optJSONObject(KEY_NATIVE_DATA)),
                adStyle = AdStyle.createFromJSONObject(optJSONObject(KEY_AD_STYLE)),
                adChoice = AdChoice.createFromJSONObject(optJSONObject(KEY_AD_CHOICE)),
                expireTime = optLong(KEY_EXPIRE_TIME),
            )
        }?.getOrNull()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adm)
        // Each nullable child is preceded by 1 when present or 0 when absent, so the creator knows
        // whether to call the child's creator.
        if (responseSize != null) {
            parcel.writeInt(1)
            responseSize.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Collections are written as a count followed by that many entries; the creator reads
        // exactly that many back.
        parcel.writeInt(requestSizes.size)
        for (requestSize in requestSizes) {
            requestSize.writeToParcel(parcel, 0)
        }
        // Each entry is written as key then value, so a two-entry map writes 2, k1, v1, k2, v2.
        parcel.writeInt(sdkRequestInfo.size)
        for ((key, value) in sdkRequestInfo) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeLong(timeout)
        parcel.writeString(template)
        parcel.writeString(bidPrice)
        if (nativeData != null) {
            parcel.writeInt(1)
            nativeData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (adStyle != null) {
            parcel.writeInt(1)
            adStyle.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (adChoice != null) {
            parcel.writeInt(1)
            adChoice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // expireTimeMillis is not written; it is a body property that is recomputed from
        // expireTime when the object is rebuilt, so exp 300 gives 300000.
        parcel.writeLong(expireTime)
    }

    class AdInfoCreator : Parcelable.Creator<AdInfo> {

        /**
         * Reads fields in the same order writeToParcel wrote them. The !! assertions rely on these
         * non-null properties having been written as non-null strings.
         */
        override fun createFromParcel(parcel: Parcel) = AdInfo(
            adm = parcel.readString()!!,
            responseSize = if (parcel.readInt() != 0) AdSize.CREATOR.createFromParcel(parcel) else null,
            requestSizes = parcel.readInt().let { count ->
                ArrayList<AdSize>(count).apply {
                    repeat(count) {
                        add(AdSize.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            sdkRequestInfo = parcel.readInt().let { count ->
                LinkedHashMap<String, String>(count).apply {
                    // The LinkedHashMap keeps entries in the order they were read, which matches
                    // the order in which writeToParcel iterated the source map.
                    repeat(count) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                }
            },
            timeout = parcel.readLong(),
            template = parcel.readString()!!,
            bidPrice = parcel.readString()!!,
            nativeData = if (parcel.readInt() != 0) NativeData.CREATOR.createFromParcel(parcel) else null,
            adStyle = if (parcel.readInt() != 0) AdStyle.CREATOR.createFromParcel(parcel) else null,
            adChoice = if (parcel.readInt() != 0) AdChoice.CREATOR.createFromParcel(parcel) else null,
            expireTime = parcel.readLong(),
        )

        /**
         * Required by Parcelable.Creator for typed arrays; every element starts as null.
         */
        override fun newArray(size: Int): Array<AdInfo?> = arrayOfNulls(size)
    }
}

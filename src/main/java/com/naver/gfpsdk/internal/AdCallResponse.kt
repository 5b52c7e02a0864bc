/*
 * Models the ad call response as an immutable value that can be built from a JSON object or sent
 * through an Android Parcel and rebuilt. JSON parsing goes through the companion, which reads each
 * key with the opt accessors and hands nested objects to the Head, EventTracking, Ad and Config
 * factories. Parcel transport relies on writeToParcel and ParcelCreator agreeing on one field
 * sequence, numbered 0 to 11 in the inline comments. Nullable nested objects travel as an int
 * presence flag followed by their own payload.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import com.naver.gfpsdk.internal.Config2 as Config
import org.json.JSONObject

/** Read only data object of the ad call response. Follow the ad call response schema. */
data class AdCallResponse
@JvmOverloads
internal constructor(
    val requestId: String,
    val head: Head?,
    val eventTracking: EventTracking?,
    val adUnit: String,
    val ads: List<Ad>,
    val randomNumber: Int,
    val adDuplicationKeys: List<String>,
    val advertiserDomains: List<String>,
    val videoSkipMin: Int,
    val videoSkipAfter: Int,
    val config: Config?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = with(out) {
        // The numbered order here must match createFromParcel exactly, because a Parcel has no
        // field names; a field added or moved on one side only shifts every later read.
        writeString(requestId) // 0
        // A present object writes 1 and then its payload, an absent one writes only 0; the reader
        // treats any non-zero int as present.
        if (head != null) { // 1
            writeInt(1)
            head.writeToParcel(out, flags)
        } else {
            writeInt(0)
        }
        if (eventTracking != null) { // 2
            writeInt(1)
            eventTracking.writeToParcel(out, flags)
        } else {
            writeInt(0)
        }
        writeString(adUnit) // 3
        // The count comes before the ad payloads so the reader knows how many to read; two ads
        // write 2 and then two ad payloads back to back.
        writeInt(ads.size) // 4
        ads.forEach { ad -> ad.writeToParcel(out, flags) } // 5
        writeInt(randomNumber) // 6
        // Pairs with createStringArrayList in the reader, which rebuilds the list from the same
        // encoding.
        writeStringList(adDuplicationKeys) // 7
        writeStringList(advertiserDomains) // 8
        writeInt(videoSkipMin) // 9
        writeInt(videoSkipAfter) // 10
        if (config != null) { // 11
            writeInt(1)
            config.writeToParcel(out, flags)
        } else {
            writeInt(0)
        }

    }

    private class ParcelCreator : Parcelable.Creator<AdCallResponse> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The not-null assertions on readString throw if the parcel holds a null string where
            // requestId or adUnit are expected.
            AdCallResponse(
                requestId = readString()!!,  // 0
                head = if (readInt() != 0) { // 1
                    Head.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                eventTracking = if (readInt() != 0) { // 2
                    EventTracking.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                adUnit = readString()!!, // 3
                ads = arrayListOf<Ad>().also { arrayList -> // 4
                    for (i in 0..<readInt()) { // 5
                        arrayList.add(Ad.CREATOR.createFromParcel(parcel))
                    }
                },
                randomNumber = readInt(), // 6
                adDuplicationKeys = createStringArrayList()!!, // 7
                advertiserDomains = createStringArrayList()!!, // 8
                videoSkipMin = readInt(), // 9
                videoSkipAfter = readInt(), // 10
                config = if (readInt() != 0) { // 11
                    Config.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
            )
        }

        /**
         * Only allocates a null-filled array of the requested size, as the Parcelable contract
         * expects.
         */
        override fun newArray(size: Int): Array<AdCallResponse?> = arrayOfNulls(size)
    }

    // The companion is both the Parcelable CREATOR holder and the JSON reader, so Java callers
    // reach CREATOR as a static field.
    companion object : JsonObjectReader<AdCallResponse> {
        @JvmField
        val CREATOR: Parcelable.Creator<AdCallResponse> = ParcelCreator()

        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_HEAD = "head"
        private const val KEY_EVENT_TRACKING = "eventTracking"
        private const val KEY_AD_UNIT = "adUnit"
        private const val KEY_ADS = "ads"
        private const val KEY_RANDOM_NUMBER = "randomNumber"
        private const val KEY_AD_DUPLICATION_KEYS = "adDuplicationKeys"
        private const val KEY_ADVERTISER_DOMAINS = "advertiserDomains"
        private const val KEY_VIDEO_SKIP_MIN = "videoSkipMin"
        private const val KEY_VIDEO_SKIP_AFTER = "videoSkipAfter"
        private const val KEY_CONFIG = "config"

        /**
         * 이 메서드는 Java 소스 호환성을 위해 정의되었습니다.
         *
         * @see createFromJSONObject
         */
        @JvmStatic
        fun fromJSONObject(jsonObject: JSONObject?): AdCallResponse? {
            // Delegates unchanged, so both entry points share the same null rules.
            return createFromJSONObject(jsonObject)
        }

        /**
         * Create AdCallResponse from JSONObject.
         *
         * Return null if the jsonObject is null or if any error occurs during parsing.
         * Check fields values carefully.
         */
        override fun createFromJSONObject(jsonObject: JSONObject?): AdCallResponse? {
            // A null input returns null before any field is read.
            jsonObject ?: return null
            // Missing keys fall back to opt defaults instead of throwing, but any exception from a
            // nested factory or list conversion discards the whole response as null.
            return runCatching {
                AdCallResponse(
                    requestId = jsonObject.optString(KEY_REQUEST_ID),
                    head = Head.createFromJSONObject(jsonObject.optJSONObject(KEY_HEAD)),
                    eventTracking = EventTracking.createFromJSONObject(jsonObject.optJSONObject(KEY_EVENT_TRACKING)),
                    adUnit = jsonObject.optString(KEY_AD_UNIT),
                    ads = jsonObject.optJSONArray(KEY_ADS).toList { Ad.createFromJSONObject(it) },
                    randomNumber = jsonObject.optInt(KEY_RANDOM_NUMBER),
                    adDuplicationKeys = jsonObject.optJSONArray(KEY_AD_DUPLICATION_KEYS).toStringList(),
                    advertiserDomains = jsonObject.optJSONArray(KEY_ADVERTISER_DOMAINS).toStringList(),
                    videoSkipMin = jsonObject.optInt(KEY_VIDEO_SKIP_MIN),
                    videoSkipAfter = jsonObject.optInt(KEY_VIDEO_SKIP_AFTER),
                    config = Config.createFromJSONObject(jsonObject.optJSONObject(KEY_CONFIG)),
                )
            }.getOrNull()
        }
    }
}

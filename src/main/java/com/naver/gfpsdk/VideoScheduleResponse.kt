/*
 * Defines a video ad schedule response that can be built from a JSON object or from an Android
 * Parcel, and written back to a Parcel. The response holds one or more ad breaks, each with its ad
 * sources, plus an optional head and error. Each nested type pairs a companion-object JSON parser
 * with a Parcelable.Creator. Those parsers return null instead of throwing when input is null or
 * parsing fails. Every writeToParcel writes fields in the exact order its creator reads them back,
 * so the two must be changed together.
 */
package com.naver.gfpsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ads.mediation2.AdPosition
import com.naver.gfpsdk.internal.util.JSONUnmarshallable as JsonObjectReader
import org.json.JSONObject
import java.util.ArrayList

/**
 * Parcel layout, in order: head presence flag (0 or 1) and head, requestId, videoAdScheduleId, ad
 * break count and each break, error presence flag and error, startOffsetUse.
 */
data class VideoScheduleResponse(
    val head: Head?,
    val requestId: String,
    val videoAdScheduleId: String,
    val adBreaks: List<AdBreak>,
    val error: Error?,
    val startOffsetUse: Int
) : Parcelable {

    /**
     * The companion serves as the JSON parser and as the holder of CREATOR, the static field
     * Android's Parcelable machinery looks up to rebuild instances.
     */
    companion object : JsonObjectReader<VideoScheduleResponse> {

        const val KEY_HEAD = "head"
        const val KEY_REQUEST_ID = "requestId"
        const val KEY_VIDEO_AD_SCHEDULE_ID = "videoAdScheduleId"
        const val KEY_AD_BREAKS = "adBreaks"
        const val KEY_ERROR = "error"
        const val KEY_START_OFFSET_USE = "startOffsetUse"

        @JvmStatic
        override fun createFromJSONObject(json: JSONObject?): VideoScheduleResponse? {
            if (json == null) return null

            // Any exception thrown inside this block discards the whole response and returns null,
            // so a failure in one nested field loses the entire object, not just that field.
            return runCatching {
                val head = Head.createFromJSONObject(json.optJSONObject(KEY_HEAD))
                val requestId = json.optString(KEY_REQUEST_ID)
                val videoAdScheduleId = json.optString(KEY_VIDEO_AD_SCHEDULE_ID)
                // Each array element goes to AdBreak.createFromJSONObject, which returns null for
                // a null or failing element rather than throwing.
                val adBreaks = json.optJSONArray(KEY_AD_BREAKS).toList {
                    AdBreak.createFromJSONObject(it)
                }
                val error = Error.createFromJSONObject(json.optJSONObject(KEY_ERROR))
                // optInt falls back to 0 when the key is missing or not numeric, so an absent
                // startOffsetUse reads as 0.
                val startOffsetUse = json.optInt(KEY_START_OFFSET_USE)

                VideoScheduleResponse(
                    head = head,
                    requestId = requestId,
                    videoAdScheduleId = videoAdScheduleId,
                    adBreaks = adBreaks,
                    error = error,
                    startOffsetUse = startOffsetUse,
                )
            }.getOrNull()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VideoScheduleResponse> = VideoScheduleResponseParcelCreator()
    }

    class VideoScheduleResponseParcelCreator : Parcelable.Creator<VideoScheduleResponse> {
        override fun createFromParcel(parcel: Parcel): VideoScheduleResponse {
            // A leading int says whether a head follows: 0 means none was written, so nothing more
            // is read for it.
            val head = if (parcel.readInt() == 0) null else Head.CREATOR.createFromParcel(parcel)
            // The writer always writes these strings because the fields are non-null; a parcel
            // with a different layout would throw here.
            val requestId = parcel.readString()!!
            val videoAdScheduleId = parcel.readString()!!
            // Ad breaks are written as a count followed by each element
            val size = parcel.readInt()
            val adBreaks = ArrayList<AdBreak>(size)
            for (i in 0 until size) {
                adBreaks.add(AdBreak.CREATOR.createFromParcel(parcel))
            }
            // This is the same presence flag as for head, tested as non-zero instead of zero; both
            // readings agree with the 0/1 the writer emits.
            val error = if (parcel.readInt() != 0) Error.CREATOR.createFromParcel(parcel) else null
            val startOffsetUse = parcel.readInt()
            return VideoScheduleResponse(head, requestId, videoAdScheduleId, adBreaks, error, startOffsetUse)
        }

        /**
         * Parcelable.Creator needs this to allocate typed arrays when a Parcel holds an array of
         * responses.
         */
        override fun newArray(size: Int): Array<VideoScheduleResponse?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    data class Head(
        val version: String,
        val description: String
    ) : Parcelable {

        companion object : JsonObjectReader<Head> {

            private const val KEY_VERSION = "version"
            private const val KEY_DESCRIPTION = "description"

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): Head? {
                if (json == null) return null

                return runCatching {
                    val version = json.optString(KEY_VERSION)
                    val description = json.optString(KEY_DESCRIPTION)

                    Head(
                        version = version,
                        description = description
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Head> = HeadParcelCreator()
        }

        class HeadParcelCreator : Parcelable.Creator<Head> {
            override fun createFromParcel(parcel: Parcel): Head {
                // Kotlin evaluates arguments left to right, so version is read before description,
                // matching writeToParcel.
                return Head(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Head?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(version)
            dest.writeString(description)
        }
    }

    /**
     * startDelay and preFetch are kept in seconds; the getters below convert them to milliseconds.
     */
    @Keep
    data class AdBreak(
        val id: String,
        val startDelay: Long,
        val preFetch: Long,
        val adUnitId: String,
        val adSources: List<AdSource>
    ) : Parcelable {

        companion object : JsonObjectReader<AdBreak> {

            private const val KEY_ID = "id"
            private const val KEY_START_DELAY = "startDelay"
            private const val KEY_PRE_FETCH = "preFetch"
            private const val KEY_AD_UNIT_ID = "adUnitId"
            private const val KEY_AD_SOURCES = "adSources"

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): AdBreak? {
                if (json == null) return null

                return runCatching {
                    val id = json.optString(KEY_ID)
                    // optLong gives 0 for a missing key, and a startDelay of 0 classifies the
                    // break as PRE_ROLL.
                    val startDelay = json.optLong(KEY_START_DELAY)
                    val preFetch = json.optLong(KEY_PRE_FETCH)
                    val adUnitId = json.optString(KEY_AD_UNIT_ID)
                    val adSources = json.optJSONArray(KEY_AD_SOURCES).toList {
                        AdSource.createFromJSONObject(it)
                    }

                    AdBreak(
                        id = id,
                        startDelay = startDelay,
                        preFetch = preFetch,
                        adUnitId = adUnitId,
                        adSources = adSources
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AdBreak> = AdBreakParcelCreator()
        }

        class AdBreakParcelCreator : Parcelable.Creator<AdBreak> {
            override fun createFromParcel(parcel: Parcel): AdBreak {
                val id = parcel.readString()!!
                val startDelay = parcel.readLong()
                val preFetch = parcel.readLong()
                val adUnitId = parcel.readString()!!
                // Ad sources are written as a count followed by each element
                val size = parcel.readInt()
                val adSources = ArrayList<AdSource>(size)
                for (i in 0 until size) {
                    adSources.add(AdSource.CREATOR.createFromParcel(parcel))
                }
                return AdBreak(id, startDelay, preFetch, adUnitId, adSources)
            }

            override fun newArray(size: Int): Array<AdBreak?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Pre-roll and mid-roll breaks use their own startDelay, while a post-roll uses the
         * supplied content duration. For example, startDelay 30 gives 30000; startDelay -2 with
         * durationSec 120 gives 120000; startDelay 0 gives 0.
         */
        fun getTimeOffsetMillis(durationSec: Long): Long {
            val sec = when (linearAdType) {
                AdPosition.MID_ROLL -> startDelay
                AdPosition.PRE_ROLL -> startDelay
                else -> durationSec
            }

            return sec * 1000
        }

        // A start delay of -2 marks a post-roll break
        val linearAdType: AdPosition = when (startDelay) {
            0L -> AdPosition.PRE_ROLL
            -2L -> AdPosition.POST_ROLL
            else -> AdPosition.MID_ROLL
        }

        /**
         * Zero or negative preFetch yields 0, while a value such as 5 yields 5000.
         */
        fun getPreFetchMillis(): Long {
            return if (preFetch > 0) {
                preFetch * 1000
            } else {
                0L
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order must match AdBreakParcelCreator.createFromParcel: id, startDelay, preFetch,
         * adUnitId, then the counted ad sources.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeLong(startDelay)
            dest.writeLong(preFetch)
            dest.writeString(adUnitId)
            // Sources are written inline, with no class name, so the reader calls AdSource.CREATOR
            // directly and needs this count to know when to stop.
            dest.writeInt(adSources.size)
            for (adSource in adSources) {
                adSource.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Reading and writing use the same field order: id, then withRemindAd.
     */
    @Keep
    data class AdSource(
        val id: String,
        val withRemindAd: Int
    ) : Parcelable {

        companion object : JsonObjectReader<AdSource> {

            private const val KEY_ID = "id"
            private const val KEY_WITH_REMIND_AD = "withRemindAd"

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): AdSource? {
                if (json == null) return null

                return runCatching {
                    val id = json.optString(KEY_ID)
                    val withRemindAd = json.optInt(KEY_WITH_REMIND_AD)

                    AdSource(
                        id = id,
                        withRemindAd = withRemindAd
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AdSource> = AdSourceParcelCreator()
        }

        class AdSourceParcelCreator : Parcelable.Creator<AdSource> {
            override fun createFromParcel(parcel: Parcel): AdSource {
                return AdSource(parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<AdSource?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeInt(withRemindAd)
        }
    }

    @Keep
    data class Error(
        val code: Int,
        val message: String
    ) : Parcelable {

        companion object : JsonObjectReader<Error> {

            private const val KEY_CODE = "code"
            private const val KEY_MESSAGE = "message"

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): Error? {
                // A null input returns null, which lets the response keep error null when the JSON
                // has no error object.
                if (json == null) return null

                return runCatching {
                    val code = json.optInt(KEY_CODE)
                    val message = json.optString(KEY_MESSAGE)

                    Error(
                        code = code,
                        message = message
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Error> = ErrorParcelCreator()
        }

        class ErrorParcelCreator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // Code is read before message, matching the order in writeToParcel.
                return Error(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(code)
            dest.writeString(message)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested objects are written inline through their own writeToParcel, so the creators must call
     * the matching CREATOR in the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no built-in marker for a nullable nested object, so a 0 or 1 flag comes
        // before the optional head.
        if (head == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            head.writeToParcel(dest, flags)
        }

        dest.writeString(requestId)
        dest.writeString(videoAdScheduleId)
        dest.writeInt(adBreaks.size)
        for (adBreak in adBreaks) {
            adBreak.writeToParcel(dest, flags)
        }

        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }

        // This is the last field written and the last one read by
        // VideoScheduleResponseParcelCreator; any new field must be added at the same position on
        // both sides.
        dest.writeInt(startOffsetUse)
    }
}

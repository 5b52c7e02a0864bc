/*
 * Models a video ad schedule response as nested immutable records: the response, its head, its ad
 * breaks with their ad sources, and an error. Each record can be built from a JSONObject or passed
 * through an Android Parcel. Each companion parses its own keys with opt* getters inside
 * runCatching, so a malformed node yields null instead of throwing, and the top-level parser hands
 * nested objects to the nested parsers. Each record writes its fields to a Parcel in a fixed
 * order, and its Creator reads them back in that same order. Lists go as a count followed by each
 * element, and nullable parts are preceded by a 0/1 presence flag.
 */
package com.naver.gfpsdk.internal.services.videoschedule

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ads.mediation2.AdPosition as LinearAdType
import com.naver.gfpsdk.internal.util.JSONUnmarshallable
import org.json.JSONObject

/**
 * Root record: head and error may be null, while the other fields always hold a value because the
 * parser falls back to org.json defaults for missing keys.
 */
@Keep
data class VideoScheduleResponse(
    val head: Head?,
    val requestId: String,
    val videoAdScheduleId: String,
    val adBreaks: List<AdBreak>,
    val error: Error?,
    val startOffsetUse: Int
) : Parcelable {
    companion object : JSONUnmarshallable<VideoScheduleResponse> {
        private const val KEY_HEAD = "head"
        private const val KEY_REQUEST_ID = "requestId"
        private const val KEY_VIDEO_AD_SCHEDULE_ID = "videoAdScheduleId"
        private const val KEY_AD_BREAKS = "adBreaks"
        private const val KEY_ERROR = "error"
        private const val KEY_START_OFFSET = "startOffsetUse"

        /**
         * Returns null for a null input or if any step throws; missing keys do not fail but take
         * opt* defaults, e.g. a missing startOffsetUse becomes 0.
         */
        @JvmStatic
        override fun createFromJSONObject(json: JSONObject?): VideoScheduleResponse? {
            json ?: return null
            return runCatching {
                // An absent head object gives null from optJSONObject, which Head's parser turns
                // into a null head rather than an error.
                val head = json.optJSONObject(KEY_HEAD).let { Head.createFromJSONObject(it) }
                val requestId = json.optString(KEY_REQUEST_ID)
                val videoAdScheduleId = json.optString(KEY_VIDEO_AD_SCHEDULE_ID)
                // Each array entry goes through AdBreak's parser, which in turn parses that
                // break's ad sources, so the whole tree is built within this one call.
                val adBreaks = json.optJSONArray(KEY_AD_BREAKS).toList { t ->
                    AdBreak.createFromJSONObject(t)
                }
                val error = Error.createFromJSONObject(json.optJSONObject(KEY_ERROR))
                val startOffsetUse = json.optInt(KEY_START_OFFSET)
                VideoScheduleResponse(
                    head = head,
                    requestId = requestId,
                    videoAdScheduleId = videoAdScheduleId,
                    adBreaks = adBreaks,
                    error = error,
                    startOffsetUse = startOffsetUse
                )
            }.getOrNull()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VideoScheduleResponse> = VideoScheduleResponseCreator()
    }

    data class Head(
        val version: String,
        val description: String
    ) : Parcelable {

        companion object HeadJsonParser : JSONUnmarshallable<Head> {
            private const val KEY_VERSION = "version"
            private const val KEY_DESCRIPTION = "description"

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): Head? {
                json ?: return null
                return runCatching {
                    val version = json.optString(KEY_VERSION)
                    val description = json.optString(KEY_DESCRIPTION)
                    Head(version, description)
                }.getOrNull()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Head> = HeadCreator()
        }

        class HeadCreator : Parcelable.Creator<Head> {
            /**
             * Reads in the same order writeToParcel writes; the non-null assertions rely on the
             * strings having been written from the non-null fields.
             */
            override fun createFromParcel(parcel: Parcel) = Head(
                version = parcel.readString()!!,
                description = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Head>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(version)
            dest.writeString(description)
        }
    }

    @Keep
    data class AdBreak(
        val id: String,
        val startDelay: Long,
        val preFetch: Long,
        val adUnitId: String,
        val adSources: List<AdSource>
    ) : Parcelable {
        // A start delay of 0 marks a pre-roll, -2 a post-roll, anything else a mid-roll.
        val linearAdType: LinearAdType = if (startDelay == 0L) {
            LinearAdType.PRE_ROLL
        } else if (startDelay == -2L) {
            LinearAdType.POST_ROLL
        } else {
            // Negative delays other than -2, e.g. -1, also land here and count as a mid-roll.
            LinearAdType.MID_ROLL
        }

        /**
         * Converts the second-based preFetch to milliseconds, e.g. 5 gives 5000; zero or negative
         * values, e.g. -1, give 0.
         */
        val preFetchMillis: Long
            get() = if (preFetch > 0L) {
                preFetch * 1000
            } else {
                0L
            }

        // Pre- and mid-rolls use their own start delay, other breaks the given duration (both in seconds).
        fun getTimeOffsetMillis(duration: Long): Long {
            // Example: a mid-roll with startDelay 30 returns 30000 whatever duration is passed,
            // while a post-roll given a duration of 120 returns 120000.
            val offsetInSeconds = when (linearAdType) {
                LinearAdType.PRE_ROLL, LinearAdType.MID_ROLL -> startDelay
                else -> duration
            }

            return offsetInSeconds * 1000
        }

        companion object : JSONUnmarshallable<AdBreak> {
            private const val KEY_ID = "id"
            private const val KEY_START_DELAY = "startDelay"
            private const val KEY_PRE_FETCH = "preFetch"
            private const val KEY_AD_UNIT_ID = "adUnitId"
            private const val KEY_AD_SOURCES = "adSources"

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): AdBreak? {
                json ?: return null
                return runCatching {
                    val id = json.optString(KEY_ID)
                    // optLong yields 0 when startDelay is missing, so a break without that key is
                    // classed as a pre-roll.
                    val startDelay = json.optLong(KEY_START_DELAY)
                    val preFetch = json.optLong(KEY_PRE_FETCH)
                    val adUnitId = json.optString(KEY_AD_UNIT_ID)
                    val adSources = json.optJSONArray(KEY_AD_SOURCES).toList { t ->
                        AdSource.createFromJSONObject(t)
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
            val CREATOR: Parcelable.Creator<AdBreak> = AdBreakCreator()
        }

        class AdBreakCreator : Parcelable.Creator<AdBreak> {
            /**
             * Field order here must match writeToParcel below; the ad sources arrive as an int
             * count followed by that many AdSource records.
             */
            override fun createFromParcel(parcel: Parcel) = AdBreak(
                id = parcel.readString()!!,
                startDelay = parcel.readLong(),
                preFetch = parcel.readLong(),
                adUnitId = parcel.readString()!!,
                adSources = parcel.readInt().let { size ->
                    ArrayList<AdSource>(size).apply {
                        // Each source is read inline from the same parcel, so the read position
                        // moves past all of them before the next record's fields.
                        repeat(size) { add(AdSource.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<AdBreak>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeLong(startDelay)
            dest.writeLong(preFetch)
            dest.writeString(adUnitId)
            dest.writeInt(adSources.size)
            for (adSource in adSources) {
                // Sources are written inline without a presence flag, which the counted loop in
                // AdBreakCreator relies on.
                adSource.writeToParcel(dest, 0)
            }
        }
    }

    @Keep
    data class AdSource(
        val id: String,
        val withRemindAd: Int
    ) : Parcelable {
        companion object : JSONUnmarshallable<AdSource> {
            private const val KEY_ID = "id"
            private const val KEY_WITH_REMIND_AD = "withRemindAd"

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): AdSource? {
                json ?: return null
                return runCatching {
                    val id = json.optString(KEY_ID)
                    // optInt yields 0 when withRemindAd is missing.
                    val withRemindAd = json.optInt(KEY_WITH_REMIND_AD)
                    AdSource(id = id, withRemindAd = withRemindAd)
                }.getOrNull()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<AdSource> = AdSourceCreator()
        }

        class AdSourceCreator : Parcelable.Creator<AdSource> {
            override fun createFromParcel(parcel: Parcel) = AdSource(
                id = parcel.readString()!!,
                withRemindAd = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<AdSource>(size)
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
        companion object : JSONUnmarshallable<Error> {
            private const val KEY_CODE = "code"
            private const val KEY_MESSAGE = "message"

            @JvmStatic
            override fun createFromJSONObject(json: JSONObject?): Error? {
                json ?: return null
                return runCatching {
                    // A missing code becomes 0, so a parsed Error exists whenever the error object
                    // is present, even if its fields are absent.
                    val code = json.optInt(KEY_CODE)
                    val message = json.optString(KEY_MESSAGE)
                    Error(code = code, message = message)
                }.getOrNull()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Error> = ErrorCreator()
        }

        class ErrorCreator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel) = Error(
                code = parcel.readInt(),
                message = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Error>(size)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(code)
            dest.writeString(message)
        }
    }

    class VideoScheduleResponseCreator : Parcelable.Creator<VideoScheduleResponse> {
        override fun createFromParcel(parcel: Parcel) = VideoScheduleResponse(
            head = if (parcel.readInt() == 0) null else Head.CREATOR.createFromParcel(parcel),
            requestId = parcel.readString()!!,
            videoAdScheduleId = parcel.readString()!!,
            adBreaks = parcel.readInt().let { size ->
                ArrayList<AdBreak>(size).apply {
                    // Breaks are read one after another from the shared parcel, each consuming its
                    // own nested ad sources before the next begins.
                    repeat(size) { add(AdBreak.CREATOR.createFromParcel(parcel)) }
                }
            },
            error = if (parcel.readInt() == 0) null else Error.CREATOR.createFromParcel(parcel),
            startOffsetUse = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<VideoScheduleResponse>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in exactly the order VideoScheduleResponseCreator reads: head flag and head, the two
     * ids, break count and breaks, error flag and error, then startOffsetUse. Changing one side
     * without the other misaligns every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (head == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            head.writeToParcel(dest, 0)
        }
        dest.writeString(requestId)
        dest.writeString(videoAdScheduleId)
        // The count tells the reader how large to make its list and how many AdBreak records to
        // consume.
        dest.writeInt(adBreaks.size)
        for (adBreak in adBreaks) {
            adBreak.writeToParcel(dest, 0)
        }
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, 0)
        }
        dest.writeInt(startOffsetUse)
    }
}

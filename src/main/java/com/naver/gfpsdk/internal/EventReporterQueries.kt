/*
 * Collects optional attributes of an ad event, turns them into a short-key map for logging, and
 * carries them between Android components as a Parcelable. Callers fill a Builder and call
 * build(); the data class then either produces the logging map or is flattened into a Parcel and
 * rebuilt by EventReporterQueriesCreator. writeToParcel and createFromParcel share one fixed field
 * order and must be changed together, because each nullable field is read back positionally after
 * its presence flag.
 */
package com.naver.gfpsdk.internal

import ad.adapter.NativeSimpleAd
import ad.provider.AdCreativeType
import ads.mediation2.AdResultType
import ads.mediation2.AdSize2
import android.os.Parcel
import android.os.Parcelable
import com.naver.gfpsdk.GfpError

data class EventReporterQueries(
    val creativeType: AdCreativeType? = null,
    val bannerAdSize: AdSize2? = null,
    val error: GfpError? = null,
    val eventTrackingStatType: AdResultType? = null,
    val responseTimeMillis: Long? = null,
    val adCallResTimeMillis: Long? = null,
    var richMediaFetchResult: NativeSimpleAd.RichMediaFetchResult? = null,
    val elapsedTimeMillis: Long? = null

) : Parcelable {

    /**
     * Only non-null values are added, and the LinkedHashMap keeps them in insertion order. An
     * empty instance yields an empty map.
     */
    fun toLoggingMap(): Map<String, Any> {
        val defaultProperties = LinkedHashMap<String, Any>()

        creativeType?.let { defaultProperties[KEY_CREATIVE_TYPE] = it }
        bannerAdSize?.let { defaultProperties[KEY_SIZE] = it }
        eventTrackingStatType?.let { defaultProperties[KEY_STAT] = it }
        // The error writes KEY_STAT after eventTrackingStatType, so the error's stat wins. For
        // example, with both a stat type and an error set, the map holds error.stat under "st".
        error?.let {
            defaultProperties[KEY_STAT] = it.stat
            defaultProperties[KEY_ERROR_CODE] = it.errorCode
            defaultProperties[KEY_ERROR_SUB_CODE] = it.errorSubCode
            defaultProperties[KEY_ERROR_MESSAGE] = it.errorMessage
        }
        // Negative times are not reported
        responseTimeMillis?.takeIf { it >= 0 }?.let { defaultProperties[KEY_RESPONSE_TIME] = it }
        adCallResTimeMillis?.takeIf { it >= 0 }?.let { defaultProperties[KEY_AD_CALL_RES_TIME] = it }
        // NON_RICH is left out entirely; every other fetch result is logged by its loggingValue
        // rather than its enum name.
        richMediaFetchResult?.takeIf { it != NativeSimpleAd.RichMediaFetchResult.NON_RICH }?.let {
            defaultProperties[KEY_RICH_MEDIA_FETCH_RESULT] = it.loggingValue
        }
        // Unlike the two times above, elapsed time is added even when it is negative.
        elapsedTimeMillis?.let { defaultProperties[KEY_ELAPSED_TIME] = it }

        return defaultProperties
    }

    /**
     * Each setter returns the same builder for chaining. Fields never set stay null, so they are
     * omitted from the logging map and parcelled as absent.
     */
    class Builder {
        private var creativeType: AdCreativeType? = null
        private var bannerAdSize: AdSize2? = null
        private var error: GfpError? = null
        private var eventTrackingStatType: AdResultType? = null
        private var responseTimeMillis: Long? = null
        private var adCallResTimeMillis: Long? = null
        private var richMediaFetchResult: NativeSimpleAd.RichMediaFetchResult? = null
        private var elapsedTimeMillis: Long? = null

        fun setCreativeType(creativeType: AdCreativeType) = apply { this.creativeType = creativeType }

        fun setElapsedTimeMillis(elapsedTimeMillis: Long) = apply { this.elapsedTimeMillis = elapsedTimeMillis }

        fun setResponseTimeMillis(responseTimeMillis: Long) = apply { this.responseTimeMillis = responseTimeMillis }

        fun setBannerAdSize(bannerAdSize: AdSize2?) = apply { this.bannerAdSize = bannerAdSize }

        fun setError(error: GfpError) = apply { this.error = error }

        fun setEventTrackingStatType(eventTrackingStatType: AdResultType) = apply { this.eventTrackingStatType = eventTrackingStatType }

        fun setAdCallResTimeMillis(adCallResTimeMillis: Long) = apply { this.adCallResTimeMillis = adCallResTimeMillis }

        fun setRichMediaFetchResult(richMediaFetchResult: NativeSimpleAd.RichMediaFetchResult?) = apply { this.richMediaFetchResult = richMediaFetchResult }

        /**
         * Copies the builder's current values, so the builder can be changed afterwards without
         * altering the built instance.
         */
        fun build() = EventReporterQueries(
            creativeType = creativeType,
            bannerAdSize = bannerAdSize,
            error = error,
            eventTrackingStatType = eventTrackingStatType,
            responseTimeMillis = responseTimeMillis,
            adCallResTimeMillis = adCallResTimeMillis,
            richMediaFetchResult = richMediaFetchResult,
            elapsedTimeMillis = elapsedTimeMillis
        )
    }

    class EventReporterQueriesCreator : Parcelable.Creator<EventReporterQueries> {
        override fun createFromParcel(parcel: Parcel): EventReporterQueries {
            // Argument evaluation order matches the write order: a presence int, then the value if
            // the int is non-zero. bannerAdSize alone has no flag, since readSerializable returns
            // null for a null written by writeSerializable.
            return EventReporterQueries(
                creativeType = if (parcel.readInt() == 0) null else AdCreativeType.fromName(parcel.readString()),
                bannerAdSize = parcel.readSerializable() as AdSize2?,
                error = if (parcel.readInt() == 0) null else GfpError.CREATOR.createFromParcel(parcel),
                eventTrackingStatType = if (parcel.readInt() == 0) null else AdResultType.valueOf(parcel.readString()!!),
                responseTimeMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
                adCallResTimeMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
                richMediaFetchResult = if (parcel.readInt() == 0) null else NativeSimpleAd.RichMediaFetchResult.valueOf(parcel.readString()!!),
                elapsedTimeMillis = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<EventReporterQueries>(size)
    }

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a flag of 1 followed by the enum name, which createFromParcel resolves through
        // AdCreativeType.fromName.
        if (creativeType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(creativeType.name)
        }
        // No presence flag is written here; Parcel.writeSerializable records null by itself.
        parcel.writeSerializable(bannerAdSize)
        if (error == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The error is written inline by GfpError's own writeToParcel. The reader therefore
            // passes the same parcel straight to GfpError.CREATOR.
            error.writeToParcel(parcel, flags)
        }

        if (eventTrackingStatType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(eventTrackingStatType.name)
        }
        if (responseTimeMillis == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(responseTimeMillis)
        }
        if (adCallResTimeMillis == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(adCallResTimeMillis)
        }
        // richMediaFetchResult is a var, so it is copied into a local val to allow the smart cast
        // to non-null below.
        val fetchResult = richMediaFetchResult
        if (fetchResult == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(fetchResult.name)
        }
        if (elapsedTimeMillis == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(elapsedTimeMillis)
        }
    }

    /**
     * Short keys used by toLoggingMap. Changing any of them changes the logged output.
     */
    companion object {
        const val KEY_CREATIVE_TYPE = "ct"
        const val KEY_SIZE = "sz"
        const val KEY_RESPONSE_TIME = "rt"
        const val KEY_STAT = "st"
        const val KEY_ERROR_CODE = "erc"
        const val KEY_ERROR_SUB_CODE = "ersc"
        const val KEY_ERROR_MESSAGE = "erm"
        const val KEY_AD_CALL_RES_TIME = "t0"
        const val KEY_RICH_MEDIA_FETCH_RESULT = "prm"

        @JvmField
        val CREATOR: Parcelable.Creator<EventReporterQueries> = EventReporterQueriesCreator()

        const val KEY_ELAPSED_TIME = "t2"
    }
}

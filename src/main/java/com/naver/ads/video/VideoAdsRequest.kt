/*
 * Holds the settings for one video ad request, including the VAST loading options it overrides
 * from VastLoadOptions, and lets the request travel inside a Parcel. The Builder starts either
 * from a source with default values or, through buildUpon, from an existing request; its setters
 * chain and build copies every field into a new instance. Parcel writing and reading go field by
 * field in one fixed order, so both sides must change together.
 */
package com.naver.ads.video

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import content.ContentProgressProvider
import ad.media.VastLoadOptions

data class VideoAdsRequest(
    val source: VideoAdsRequestSource,
    val adWillAutoPlay: Boolean = true,
    val adWillPlayMuted: Boolean = false,
    override val allowMultipleAds: Boolean = DEFAULT_ALLOW_MULTIPLE_ADS,
    override val maxRedirects: Int = DEFAULT_MAX_REDIRECTS,
    override val vastLoadTimeout: Long = DEFAULT_VAST_LOAD_TIMEOUT,
    val inStreamAd: Boolean = true,

    val contentProgressProvider: ContentProgressProvider? = null,
    val contentDuration: Float? = DEFAULT_CONTENT_DURATION,
    val contentUrl: String? = null,
    val extra: Bundle? = null
) : VastLoadOptions, Parcelable {

    class Builder {
        private var source: VideoAdsRequestSource
        private var adWillAutoPlay: Boolean
        private var adWillPlayMuted: Boolean
        private var allowMultipleAds: Boolean
        private var maxRedirects: Int
        private var vastLoadTimeout: Long
        private var inStreamAd: Boolean

        private var contentProgressProvider: ContentProgressProvider? = null
        private var contentDuration: Float?
        private var contentUrl: String?
        private var extra: Bundle?

        constructor(source: VideoAdsRequestSource) {
            this.source = source
            this.adWillAutoPlay = true
            this.adWillPlayMuted = false
            this.allowMultipleAds = DEFAULT_ALLOW_MULTIPLE_ADS
            this.maxRedirects = DEFAULT_MAX_REDIRECTS
            this.vastLoadTimeout = DEFAULT_VAST_LOAD_TIMEOUT
            this.inStreamAd = true
            this.contentProgressProvider = null
            this.contentDuration = DEFAULT_CONTENT_DURATION
            this.contentUrl = null
            this.extra = null
        }

        /**
         * Copies field values one by one; the provider and the Bundle are shared references, so
         * the new request points to the same objects.
         */
        constructor(adsRequest: VideoAdsRequest) {
            this.source = adsRequest.source
            this.adWillAutoPlay = adsRequest.adWillAutoPlay
            this.adWillPlayMuted = adsRequest.adWillPlayMuted
            this.allowMultipleAds = adsRequest.allowMultipleAds
            this.maxRedirects = adsRequest.maxRedirects
            this.vastLoadTimeout = adsRequest.vastLoadTimeout
            this.inStreamAd = adsRequest.inStreamAd
            this.contentProgressProvider = adsRequest.contentProgressProvider
            this.contentDuration = adsRequest.contentDuration
            this.contentUrl = adsRequest.contentUrl
            this.extra = adsRequest.extra
        }

        /**
         * Each setter uses apply, which returns this Builder and lets calls be chained before
         * build.
         */
        fun adWillAutoPlay(adWillAutoPlay: Boolean) = apply {
            this.adWillAutoPlay = adWillAutoPlay
        }

        fun adWillPlayMuted(adWillPlayMuted: Boolean) = apply {
            this.adWillPlayMuted = adWillPlayMuted
        }

        fun allowMultipleAds(allowMultipleAds: Boolean) = apply {
            this.allowMultipleAds = allowMultipleAds
        }

        fun maxRedirects(maxRedirects: Int) = apply {
            this.maxRedirects = maxRedirects
        }

        fun vastLoadTimeout(vastLoadTimeout: Long) = apply {
            this.vastLoadTimeout = vastLoadTimeout
        }

        fun inStreamAd(inStreamAd: Boolean) = apply {
            this.inStreamAd = inStreamAd
        }

        /**
         * These setters take only non-null values, so they cannot set a field back to null.
         */
        fun contentProgressProvider(contentProgressProvider: ContentProgressProvider) = apply {
            this.contentProgressProvider = contentProgressProvider
        }

        fun contentDuration(contentDuration: Float) = apply {
            this.contentDuration = contentDuration
        }

        fun contentUrl(contentUrl: String) = apply {
            this.contentUrl = contentUrl
        }

        fun extra(extra: Bundle) = apply {
            this.extra = extra
        }

        /**
         * Passes the fields in positional order, which must match the order of the primary
         * constructor's parameters.
         */
        fun build(): VideoAdsRequest {
            return VideoAdsRequest(
                source,
                adWillAutoPlay,
                adWillPlayMuted,
                allowMultipleAds,
                maxRedirects,
                vastLoadTimeout,
                inStreamAd,
                contentProgressProvider,
                contentDuration,
                contentUrl,
                extra
            )
        }
    }

    // Reads the fields in the same order as writeToParcel writes them
    private constructor(parcel: Parcel) : this(
        source = parcel.readParcelable<VideoAdsRequestSource>(VideoAdsRequest::class.java.classLoader)!!,
        adWillAutoPlay = parcel.readInt() != 0,
        adWillPlayMuted = parcel.readInt() != 0,
        allowMultipleAds = parcel.readInt() != 0,
        maxRedirects = parcel.readInt(),
        vastLoadTimeout = parcel.readLong(),
        inStreamAd = parcel.readInt() != 0,
        contentProgressProvider = parcel.readValue(VideoAdsRequest::class.java.classLoader)
                as ContentProgressProvider?,
        contentDuration = if (parcel.readInt() == 0) null else parcel.readFloat(),
        contentUrl = parcel.readString(),
        extra = parcel.readBundle()
    )

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reading constructor applies !! to this value, so a parcel holding a null source
        // fails there with a NullPointerException.
        parcel.writeParcelable(source, flags)
        // Booleans are stored as ints, 1 or 0, and read back as true for any value other than 0.
        parcel.writeInt(if (adWillAutoPlay) 1 else 0)
        parcel.writeInt(if (adWillPlayMuted) 1 else 0)
        parcel.writeInt(if (allowMultipleAds) 1 else 0)
        parcel.writeInt(maxRedirects)
        parcel.writeLong(vastLoadTimeout)
        parcel.writeInt(if (inStreamAd) 1 else 0)
        // writeValue adds a type tag, so the value can be read back only if Parcel supports its
        // type.
        parcel.writeValue(contentProgressProvider)
        // A presence flag comes first, so null can be told apart from any float: null writes only
        // 0 and reads back as null, while the default -1f writes 1 and then -1f.
        if (contentDuration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(contentDuration)
        }
        parcel.writeString(contentUrl)
        parcel.writeBundle(extra)
    }

    /**
     * Returns a Builder filled with this request's values, so a changed copy can be built.
     */
    fun buildUpon(): Builder {
        return Builder(this)
    }

    companion object {
        /**
         * These public defaults are used by both the primary constructor and the Builder.
         */
        const val DEFAULT_ALLOW_MULTIPLE_ADS = false
        const val DEFAULT_MAX_REDIRECTS = 5
        const val DEFAULT_VAST_LOAD_TIMEOUT = 5_000L
        /**
         * A duration of -1f, rather than null, is what a request gets when no duration is set.
         */
        private const val DEFAULT_CONTENT_DURATION = -1f

        @JvmField
        val CREATOR: Parcelable.Creator<VideoAdsRequest> =
            object : Parcelable.Creator<VideoAdsRequest> {
                override fun createFromParcel(parcel: Parcel): VideoAdsRequest {
                    return VideoAdsRequest(parcel)
                }

                // The array is returned filled with nulls.
                override fun newArray(size: Int): Array<VideoAdsRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

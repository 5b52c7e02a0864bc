/*
 * Wraps a resolved VAST ad as a tracker that also re-exposes every ResolvedAd property, and offers
 * two ways to narrow the ad to a single playable creative. createSuggested keeps the original ad
 * and picks a creative plus its tracker, giving a SuggestedCreativeAd that can be parcelled.
 * createOptimized rebuilds the creative list around one Linear or NonLinear creative and returns a
 * TypedResolvedAd. For a Linear creative, it filters and ranks the media files through
 * optimizeLinear and compareBitrate.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdPodInfo
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.ViewableImpression
import ads.vast.model.AdType
import ads.vast.model.DeliveryType
import app.video.ads.MediaFileInfo
import ads.vast.AdTracker
import app.common.util.Preconditions

sealed class BaseResolvedAd(ad: ResolvedAd, muted: Boolean) : AdTracker(ad, muted), ResolvedAd {

    internal companion object {
        /**
         * Added to the distance of any file above the target bitrate so that it sorts after files
         * at or below the target; see compareBitrate.
         */
        const val BITRATE_PENALTY = 1_000_000

        @JvmStatic
        fun createSuggested(ad: ResolvedAd, muted: Boolean): SuggestedCreativeAd {
            val suggestedCreative = (
                ad.creatives.filterIsInstance<ResolvedLinear>().getOrNull(0)
                    ?: ad.creatives.filterIsInstance<ResolvedNonLinear>().getOrNull(0)
                )
            val adTracker = AdTracker(ad, muted)
            val creativeTracker = suggestedCreative?.let { adTracker.getTracker(it) }
            return SuggestedCreativeAd(ad, muted, suggestedCreative, creativeTracker)
        }

        @JvmStatic
        fun createOptimized(
            ad: ResolvedAd,
            muted: Boolean,
            optimizationOptions: MediaFileInfo,
        ): TypedResolvedAd<*> {
            // Seeded with all companions, so companions come before the kept Linear or NonLinear
            // creative in the rebuilt list.
            val creatives = ad.creatives.filterIsInstance<ResolvedCompanion>().toMutableList<ResolvedCreative>()
            var linearAd: ResolvedLinear? = null
            var linearAdded = false

            var nonLinear: ResolvedNonLinear? = null
            var nonLinearAdded = false

            // Only the first Linear or NonLinear creative is kept, next to all companions.
            for (creative in ad.creatives) {
                if (creative is ResolvedLinear) {
                    // Each guard checks both flags, so whichever kind appears first wins: with
                    // NonLinear then Linear, the Linear is skipped and a NonLinearAd results.
                    if (!linearAdded && !nonLinearAdded) {
                        // The optimized copy is added, not the original, so the rebuilt ad sees
                        // only the filtered, reordered media files.
                        linearAd = optimizeLinear(creative, optimizationOptions)
                        creatives.add(linearAd)
                        linearAdded = true
                    }
                } else if (creative is ResolvedNonLinear) {
                    if (!nonLinearAdded && !linearAdded) {
                        creatives.add(creative)
                        nonLinear = creative
                        nonLinearAdded = true
                    }
                }
            }

            val resolvedAd = ResolvedAdBase.Resolved(ad, creatives)

            // Uses the first optimized file: a streaming file when any survived, else the
            // progressive file nearest the target bitrate. The list is empty when no file had a
            // supported MIME type and a non-blank URI.
            val linearAdCreative = linearAd?.let { linear ->
                LinearAdCreative(
                    ad = resolvedAd,
                    muted = muted,
                    suggestedCreative = linear,
                    mediaFile = linear.mediaFiles.getOrNull(0).let {
                        Preconditions.checkNotNull(it, "MediaFile is required.")
                    },
                )
            }

            if (linearAdCreative == null) {
                val nonLinearAdCreative = nonLinear?.let {
                    NonLinearAd(
                        ad = resolvedAd,
                        isMuted = muted,
                        suggestedCreative = it,
                    )
                }
                return nonLinearAdCreative
                    ?: throw IllegalStateException("Required at least on of the following creatives: Linear, NonLinear.")
            } else {
                return linearAdCreative
            }
        }

        /**
         * Keeps files whose type matches a supported mimeType and whose URI is non-blank, and
         * drops those without a delivery type. Returns a copy of linear whose list holds all
         * streaming files in source order, followed by progressive files ranked by compareBitrate.
         */
        fun optimizeLinear(linear: ResolvedLinear, optimizationOptions: MediaFileInfo): ResolvedLinear {
            val filteredMediaFiles = linear.mediaFiles.toMutableList()

            val supportedMimeTypes = optimizationOptions.mimeTypes
            val supportedBitrateKbps = optimizationOptions.bitrateKbps

            val progressive = ArrayList<MediaFile>()
            val streaming = ArrayList<MediaFile>()

            val supportedMediaFiles = ArrayList<MediaFile>()

            for (mediaFile in filteredMediaFiles) {
                if (mediaFile.type in supportedMimeTypes.map { it.mimeType }) {
                    if (!mediaFile.uri.isNullOrBlank()) {
                        supportedMediaFiles.add(mediaFile)
                    }
                }
            }

            for (mediaFile in supportedMediaFiles) {
                when (mediaFile.delivery) {
                    null -> {}
                    DeliveryType.PROGRESSIVE -> progressive.add(mediaFile)
                    DeliveryType.STREAMING -> streaming.add(mediaFile)
                }
            }

            // Only progressive files are ranked; streaming files keep their input order.
            progressive.sortWith { first, second -> compareBitrate(supportedBitrateKbps, first, second) }

            filteredMediaFiles.clear()
            filteredMediaFiles.addAll(
                streaming + progressive,
            )

            return ResolvedLinearImpl(linear, filteredMediaFiles)
        }

        // Files above the target bitrate rank after every file at or below it.
        private fun compareBitrate(
            targetBitrate: Int,
            first: MediaFile,
            second: MediaFile,
        ): Int {
            // With target 1000, bitrate 1000 gives 0, 800 gives 200 and 1200 gives 1,000,200, so
            // the order is 1000, 800, 1200. Lower files stay ahead of higher ones while the target
            // minus their bitrate stays under BITRATE_PENALTY.
            fun getRate(mediaFile: MediaFile): Int {
                val mediaFileBitrate = mediaFile.bitrate
                val result = if (mediaFileBitrate > targetBitrate) {
                    mediaFileBitrate - targetBitrate + BITRATE_PENALTY
                } else {
                    targetBitrate - mediaFileBitrate
                }
                return result
            }

            // A negative result puts first earlier; two files at the same bitrate compare as 0.
            return getRate(first) - getRate(second)
        }
    }

    /**
     * Each ResolvedAd property is read from ad once, when the object is built.
     */
    override val impressionUrlTemplates: List<String> = ad.impressionUrlTemplates

    override val id: String? = ad.id

    override val sequence: Int? = ad.sequence

    override val adPodInfo: ResolvedAdPodInfo = ad.adPodInfo

    override val adType: AdType = ad.adType

    override val adServingId: String? = ad.adServingId

    override val categories: List<Category> = ad.categories

    override val expires: Int? = ad.expires

    override val adSystem: AdSystem = ad.adSystem

    override val adTitle: String = ad.adTitle

    override val description: String? = ad.description

    override val advertiser: Advertiser? = ad.advertiser

    override val pricing: Pricing? = ad.pricing

    override val survey: String? = ad.survey

    override val errorUrlTemplates: List<String> = ad.errorUrlTemplates

    /**
     * A mutable copy of the source list, so adding or removing creatives here leaves ad.creatives
     * as it was.
     */
    override val creatives: MutableList<ResolvedCreative> = ad.creatives.toMutableList()

    override val extensions: List<Extension> = ad.extensions

    override val adVerifications: List<Verification> = ad.adVerifications

    override val blockedAdCategories: List<String> = ad.blockedAdCategories

    override val followAdditionalWrappers: Boolean = ad.followAdditionalWrappers

    override val allowMultipleAds: Boolean = ad.allowMultipleAds

    override val fallbackOnNoAd: Boolean? = ad.fallbackOnNoAd

    /**
     * Recomputed from creatives on every read, so it reflects later edits to that list.
     */
    val companions: List<ResolvedCompanion>
        get() = creatives.filterIsInstance<ResolvedCompanion>()

    /**
     * Narrows the ad to one creative of type T with its tracker; createOptimized returns this
     * type.
     */
    public sealed class TypedResolvedAd<T : ResolvedCreative>(ad: ResolvedAd, muted: Boolean) :
        BaseResolvedAd(ad, muted) {
        public abstract val creative: T

        public abstract val tracker: CreativeTracker
    }

    /**
     * Keeps the input ad unchanged, with an optional creative and tracker chosen by
     * createSuggested. The ad is held in resolvedAd2 so it can be written to a Parcel.
     */
    public class SuggestedCreativeAd(
        ad: ResolvedAd,
        public val muted: Boolean,
        public val suggestedCreative: ResolvedCreative?,
        public val suggestedCreativeTracker: CreativeTracker?,
    ) :
        BaseResolvedAd(ad, muted) {

        public val resolvedAd2: ResolvedAd = ad

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<SuggestedCreativeAd> = SuggestedCreativeAdParcelCreator()
        }

        public override fun describeContents(): Int = 0

        /**
         * The field order is ad, muted as 0 or 1, then the creative. Next comes a 0/1 presence
         * flag, followed by the tracker's own data only when the flag is 1.
         */
        public override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(resolvedAd2, flags)
            parcel.writeInt(if (muted) 1 else 0)
            parcel.writeParcelable(suggestedCreative, flags)
            val suggestedCreativeTracker = suggestedCreativeTracker
            if (suggestedCreativeTracker == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                suggestedCreativeTracker.writeToParcel(parcel, flags)
            }
        }

        class SuggestedCreativeAdParcelCreator : Parcelable.Creator<SuggestedCreativeAd> {
            /**
             * Reads in exactly the order writeToParcel writes. Any non-zero int means muted, and
             * the int before the tracker decides whether tracker data follows.
             */
            public override fun createFromParcel(parcel: Parcel): SuggestedCreativeAd {
                return SuggestedCreativeAd(
                    ad = parcel.readParcelable(SuggestedCreativeAd::class.java.classLoader),
                    muted = parcel.readInt() != 0,
                    suggestedCreative = parcel.readParcelable(SuggestedCreativeAd::class.java.classLoader),
                    suggestedCreativeTracker =
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            CreativeTracker.CREATOR.createFromParcel(parcel)
                        },
                )
            }

            public override fun newArray(size: Int): Array<SuggestedCreativeAd?> = arrayOfNulls(size)
        }
    }
}

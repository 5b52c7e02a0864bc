/*
 * Models the two outcomes of resolving a VAST ad: a failure that holds an error, error URL
 * templates and extensions, and a resolved ad that holds every ad field plus pod info. A resolved
 * ad is built either from a load success, whose creative builders are each built here, or from an
 * existing ad with its creatives swapped out. Resolved ads are written to and rebuilt from an
 * Android Parcel. The read order in CREATOR must match the write order in writeToParcel field for
 * field, because the parcel carries no field names.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdPodInfo
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.ViewableImpression
import ads.vast.model.AdType
import ads.vast.AdLoadErrorHolder
import ads.vast.AdLoadResult

/**
 * Sealed, so FailedAdResult and Resolved are the only subclasses, and a when over ResolvedAdBase
 * can be exhaustive.
 */
internal sealed class ResolvedAdBase {

    /**
     * Reads the failure's error, its error URL list and its extensions once, at construction, and
     * returns those same values from the AdLoadErrorHolder getters.
     */
    class FailedAdResult(
        builder: AdLoadResult.AdLoadFailure,
    ) : ResolvedAdBase(), AdLoadErrorHolder {
        private val error: VideoAdLoadError = builder.error
        /**
         * The failure's errors property supplies the error URL templates.
         */
        private val errorUrlTemplates: List<String> = builder.errors
        private val extensions: List<Extension> = builder.extensions

        override fun getError(): VideoAdLoadError = error
        override fun getErrorUrlTemplates(): List<String> = errorUrlTemplates
        override fun getExtensions(): List<Extension> = extensions
    }

    /**
     * Because adPodInfo is a var constructor property, it takes part in the generated equals,
     * hashCode and copy, so reassigning it changes equality and hash.
     */
    data class Resolved(
        override val id: String?,
        override val sequence: Int?,
        override val adType: AdType,
        override val adServingId: String?,
        override val categories: List<Category>,
        override val expires: Int?,
        override val viewableImpression: ViewableImpression?,
        override val adSystem: AdSystem,
        override val adTitle: String,
        override val description: String?,
        override val advertiser: Advertiser?,
        override val pricing: Pricing?,
        override val survey: String?,
        override val errorUrlTemplates: List<String>,
        override val impressionUrlTemplates: List<String>,
        override val creatives: List<ResolvedCreative>,
        override val extensions: List<Extension>,
        override val adVerifications: List<Verification>,
        override val blockedAdCategories: List<String>,
        override val followAdditionalWrappers: Boolean,
        override val allowMultipleAds: Boolean,
        override val fallbackOnNoAd: Boolean?,
        override var adPodInfo: ResolvedAdPodInfo = ResolvedAdPodInfoImpl(),
    ) : ResolvedAdBase(), ResolvedAd {

        /**
         * The success field names differ from the ad's: errors become errorUrlTemplates,
         * impressions become impressionUrlTemplates, and resolvedVerifications become
         * adVerifications. Each creative builder is built and cast to ResolvedCreative, so a build
         * result of another type throws ClassCastException. adPodInfo is not passed, so it takes
         * the default.
         */
        constructor(
            builder: AdLoadResult.AdLoadSuccess
        ): this(
            builder.id,
            builder.sequence,
            builder.adType,
            builder.adServingId,
            builder.categories,
            builder.expires,
            builder.viewableImpression,
            builder.adSystem,
            builder.adTitle,
            builder.description,
            builder.advertiser,
            builder.pricing,
            builder.survey,
            builder.errors,
            builder.impressions,
            builder.creatives.map { it.build() as ResolvedCreative }.toMutableList(),
            builder.extensions,
            builder.resolvedVerifications,
            builder.blockedAdCategories.toList(),
            builder.followAdditionalWrappers,
            builder.allowMultipleAds,
            builder.fallbackOnNoAd
        )

        /**
         * Copies every field of ad except creatives, which newCreatives replaces. adPodInfo is not
         * passed, so the new ad gets a fresh ResolvedAdPodInfoImpl instead of keeping the pod info
         * of ad.
         */
        constructor(
            ad: ResolvedAd,
            newCreatives: List<ResolvedCreative>,
        ): this(
            ad.id,
            ad.sequence,
            ad.adType,
            ad.adServingId,
            ad.categories,
            ad.expires,
            ad.viewableImpression,
            ad.adSystem,
            ad.adTitle,
            ad.description,
            ad.advertiser,
            ad.pricing,
            ad.survey,
            ad.errorUrlTemplates,
            ad.impressionUrlTemplates,
            newCreatives,
            ad.extensions,
            ad.adVerifications,
            ad.blockedAdCategories,
            ad.followAdditionalWrappers,
            ad.allowMultipleAds,
            ad.fallbackOnNoAd
        )

        /**
         * Returns zero, flagging no file descriptors among the contents.
         */
        override fun describeContents(): Int = 0

        // Nullable values are preceded by a presence flag, lists by their size.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString accepts null on its own, so nullable strings need no presence flag.
            parcel.writeString(id)
            if (sequence == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(sequence)
            }
            // The enum is stored by constant name and read back with valueOf, so the name must
            // still exist in AdType when the parcel is read.
            parcel.writeString(adType.name)
            parcel.writeString(adServingId)
            parcel.writeInt(categories.size)
            categories.forEach { parcel.writeParcelable(it, flags) }
            if (expires == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(expires)
            }
            // writeParcelable records null itself, so nullable parcelables such as this one need
            // no presence flag.
            parcel.writeParcelable(viewableImpression, flags)
            parcel.writeParcelable(adSystem, flags)
            parcel.writeString(adTitle)
            parcel.writeString(description)
            parcel.writeParcelable(advertiser, flags)
            parcel.writeParcelable(pricing, flags)
            parcel.writeString(survey)
            // writeStringList records the list length itself, so no separate count is written.
            parcel.writeStringList(errorUrlTemplates)
            parcel.writeStringList(impressionUrlTemplates)
            parcel.writeInt(creatives.size)
            creatives.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(extensions.size)
            extensions.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeInt(adVerifications.size)
            adVerifications.forEach { parcel.writeParcelable(it, flags) }
            parcel.writeStringList(blockedAdCategories)
            // Booleans are stored as 1 for true and 0 for false.
            parcel.writeInt(if (followAdditionalWrappers) 1 else 0)
            parcel.writeInt(if (allowMultipleAds) 1 else 0)
            // Tri-state encoding: null writes 0; false writes 1 then 0; true writes 1 then 1.
            if (fallbackOnNoAd == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (fallbackOnNoAd) 1 else 0)
            }
            // Written last, so it must also be read last.
            parcel.writeParcelable(adPodInfo, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Resolved> = object : Parcelable.Creator<Resolved> {
                // Reads fields in exactly the order writeToParcel writes them. Any mismatch shifts
                // every later read onto the wrong data.
                override fun createFromParcel(parcel: Parcel): Resolved {
                    // This class loader is used to find the concrete Parcelable classes of the
                    // nested values.
                    val classLoader = Resolved::class.java.classLoader
                    val id = parcel.readString()
                    // If the flag is 0, the result is null and no second int is read. For example,
                    // the ints 1, 5 give a sequence of 5.
                    val sequence = if (parcel.readInt() == 0) null else parcel.readInt()
                    // Throws NullPointerException if the name was null, and
                    // IllegalArgumentException if AdType has no constant with that name.
                    val adType = AdType.valueOf(parcel.readString()!!)
                    val adServingId = parcel.readString()
                    val categoryCount = parcel.readInt()
                    // The count read from the parcel sets both the list capacity and the number of
                    // elements read.
                    val categories = ArrayList<Category>(categoryCount)
                    // A null element fails the non-null assertion, and the whole read throws.
                    repeat(categoryCount) { categories.add(parcel.readParcelable<Category>(classLoader)!!) }
                    val expires = if (parcel.readInt() == 0) null else parcel.readInt()
                    val viewableImpression = parcel.readParcelable<ViewableImpression>(classLoader)
                    // adSystem and adTitle are non-null properties, so a null read here throws
                    // instead of building an invalid ad.
                    val adSystem = parcel.readParcelable<AdSystem>(classLoader)!!
                    val adTitle = parcel.readString()!!
                    val description = parcel.readString()
                    val advertiser = parcel.readParcelable<Advertiser>(classLoader)
                    val pricing = parcel.readParcelable<Pricing>(classLoader)
                    val survey = parcel.readString()
                    // createStringArrayList returns null only when a null list was written. These
                    // properties are non-null, so the assertion holds for parcels made by
                    // writeToParcel.
                    val errorUrlTemplates = parcel.createStringArrayList()!!
                    val impressionUrlTemplates = parcel.createStringArrayList()!!
                    val creativeCount = parcel.readInt()
                    val creatives = ArrayList<ResolvedCreative>(creativeCount)
                    repeat(creativeCount) { creatives.add(parcel.readParcelable<ResolvedCreative>(classLoader)!!) }
                    val extensionCount = parcel.readInt()
                    val extensions = ArrayList<Extension>(extensionCount)
                    repeat(extensionCount) { extensions.add(parcel.readParcelable<Extension>(classLoader)!!) }
                    val verificationCount = parcel.readInt()
                    val adVerifications = ArrayList<Verification>(verificationCount)
                    repeat(verificationCount) { adVerifications.add(parcel.readParcelable<Verification>(classLoader)!!) }
                    val blockedAdCategories = parcel.createStringArrayList()!!
                    val followAdditionalWrappers = parcel.readInt() != 0
                    val allowMultipleAds = parcel.readInt() != 0
                    // Decodes the tri-state written for fallbackOnNoAd: flag 0 gives null;
                    // otherwise the next int gives the value, with any nonzero int read as true.
                    val fallbackOnNoAd = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                    // Pod info must be present, because the constructor takes a non-null value.
                    val adPodInfo = parcel.readParcelable<ResolvedAdPodInfo>(classLoader)!!
                    // adPodInfo is passed explicitly, so the pod info restored from the parcel
                    // replaces the constructor default.
                    return Resolved(
                        id,
                        sequence,
                        adType,
                        adServingId,
                        categories,
                        expires,
                        viewableImpression,
                        adSystem,
                        adTitle,
                        description,
                        advertiser,
                        pricing,
                        survey,
                        errorUrlTemplates,
                        impressionUrlTemplates,
                        creatives,
                        extensions,
                        adVerifications,
                        blockedAdCategories,
                        followAdditionalWrappers,
                        allowMultipleAds,
                        fallbackOnNoAd,
                        adPodInfo,
                    )
                }

                // Required by Parcelable.Creator for array unparceling. It returns a null-filled
                // array of the requested size.
                override fun newArray(size: Int): Array<Resolved?> = arrayOfNulls(size)
            }
        }
    }
}

/*
 * Declares the read-only view of a single ad that VAST handling produces: identification, tracking
 * URL templates, metadata, pod placement, creatives and extensions. It extends
 * ImpressionTemplates, so impression URLs can be read through that interface too. Being
 * Parcelable, an implementation can be passed inside Android bundles, for example as part of
 * ResolvedVast.
 */
package com.naver.ads.video.vast

import android.os.Parcelable
import com.naver.ads.video.vast.raw.AdSystem
import com.naver.ads.video.vast.raw.Advertiser
import com.naver.ads.video.vast.raw.Category
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Pricing
import com.naver.ads.video.vast.raw.Verification
import com.naver.ads.video.vast.raw.ViewableImpression
import ads.vast.model.AdType
import ads.video.ImpressionTemplates

interface ResolvedAd : ImpressionTemplates, Parcelable {
    val id: String?
    override val impressionUrlTemplates: List<String>
    val errorUrlTemplates: List<String>
    val adType: AdType
    val adServingId: String?
    val advertiser: Advertiser?
    val pricing: Pricing?
    val survey: String?
    val viewableImpression: ViewableImpression?
    val adVerifications: List<Verification>
    /**
     * Non-null, unlike the optional description.
     */
    val adTitle: String
    val description: String?
    val categories: List<Category>
    val expires: Int?
    val adSystem: AdSystem
    val sequence: Int?
    val allowMultipleAds: Boolean
    val fallbackOnNoAd: Boolean?
    val followAdditionalWrappers: Boolean
    val blockedAdCategories: List<String>
    /**
     * Non-null, so every implementation must supply pod info.
     */
    val adPodInfo: ResolvedAdPodInfo
    /**
     * Holds values typed by the shared ResolvedCreative contract, which ResolvedLinear,
     * ResolvedNonLinear and ResolvedCompanion extend.
     */
    val creatives: List<ResolvedCreative>
    val extensions: List<Extension>
}

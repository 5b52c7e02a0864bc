/*
 * Describes a non-linear creative. It adds optional size, expanded size, scaling and aspect-ratio
 * flags and a required minimum suggested duration to the shared creative properties, and it lists
 * static, HTML and iframe resources through VastResources. It repeats AdClickTemplates, which
 * ResolvedCreative already brings in.
 */
package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId
import ad.media.VastResources
import ads.video.AdClickTemplates

interface ResolvedNonLinear : ResolvedCreative, AdClickTemplates, VastResources {
    override val id: String?
    override val adId: String?
    override val sequence: Int?
    override val apiFramework: String?
    override val universalAdIds: List<UniversalAdId>
    override val creativeExtensions: List<Extension>
    override val trackingEvents: List<Tracking>
    override val clickThroughUrlTemplate: String?
    override val customClickUrlTemplates: List<String>
    override val clickTrackingUrlTemplates: List<String>
    val width: Int?
    val height: Int?
    val expandedWidth: Int?
    val expandedHeight: Int?
    val scalable: Boolean?
    val maintainAspectRatio: Boolean?
    val minSuggestedDuration: Long
    override val staticResources: List<StaticResource>
    override val htmlResources: List<String>
    override val iFrameResources: List<String>
}

/*
 * Defines the properties shared by every creative kind: identifiers, sequence, API framework,
 * universal ad ids, extensions, tracking events and click URL templates. It is the element type of
 * ResolvedAd.creatives, and ResolvedLinear, ResolvedNonLinear and ResolvedCompanion extend it.
 * Being Parcelable lets creatives travel with their ad.
 */
package com.naver.ads.video.vast

import android.os.Parcelable
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId
import ads.video.AdClickTemplates

interface ResolvedCreative : AdClickTemplates, Parcelable {
    val id: String?
    val adId: String?
    val sequence: Int?
    val apiFramework: String?
    val universalAdIds: List<UniversalAdId>
    val creativeExtensions: List<Extension>
    val trackingEvents: List<Tracking>
    override val clickThroughUrlTemplate: String?
    override val customClickUrlTemplates: List<String>
    override val clickTrackingUrlTemplates: List<String>
}

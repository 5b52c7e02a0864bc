package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.ClosedCaptionFile
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Mezzanine
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

/**
 * Narrows the inherited lists to MutableList. Code holding a ResolvedLinear can modify them;
 * through ResolvedCreative they read as List.
 */
interface ResolvedLinear : ResolvedCreative {
    override val id: String?
    override val adId: String?
    override val sequence: Int?
    override val apiFramework: String?
    override val universalAdIds: MutableList<UniversalAdId>
    override val creativeExtensions: MutableList<Extension>
    override val trackingEvents: MutableList<Tracking>
    override val clickThroughUrlTemplate: String?
    override val customClickUrlTemplates: MutableList<String>
    override val clickTrackingUrlTemplates: MutableList<String>
    val skipOffset: Long
    val icons: MutableList<ResolvedIcon>
    val duration: Long
    val mediaFiles: MutableList<MediaFile>
    val mezzanine: Mezzanine?
    val interactiveCreativeFile: InteractiveCreativeFile?
    val closedCaptionFiles: MutableList<ClosedCaptionFile>
}

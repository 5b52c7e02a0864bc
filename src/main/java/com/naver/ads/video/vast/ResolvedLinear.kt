/*
 * Describes a linear creative. It adds skip offset, duration, icons, media files, mezzanine,
 * interactive creative file and closed caption files to the shared ResolvedCreative properties,
 * which are redeclared here unchanged.
 */
package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.ClosedCaptionFile
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Mezzanine
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

interface ResolvedLinear : ResolvedCreative {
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
    /**
     * A required Long, so an implementation must give a value even when a creative cannot be
     * skipped.
     */
    val skipOffset: Long
    val icons: List<ResolvedIcon>
    val duration: Long
    /**
     * Media files are a plain list, with no choice of file made here.
     */
    val mediaFiles: List<MediaFile>
    val mezzanine: Mezzanine?
    val interactiveCreativeFile: InteractiveCreativeFile?
    val closedCaptionFiles: List<ClosedCaptionFile>
}

/*
 * Describes an icon shown with a linear creative: its program, size, position, timing, click and
 * impression URL templates, and renderable resources. It joins the AdClickTemplates,
 * ImpressionTemplates and VastResources contracts in one Parcelable type, and ResolvedLinear.icons
 * holds it.
 */
package com.naver.ads.video.vast

import android.os.Parcelable
import com.naver.ads.video.vast.raw.StaticResource
import ad.media.VastResources
import ads.video.AdClickTemplates
import ads.video.ImpressionTemplates

interface ResolvedIcon : AdClickTemplates, ImpressionTemplates, VastResources, Parcelable {
    override val impressionUrlTemplates: List<String>

    val program: String?
    val width: Int?
    val height: Int?
    val xPosition: String?
    val yPosition: String?
    val offset: Long
    val duration: Long
    override val clickThroughUrlTemplate: String?
    override val customClickUrlTemplates: List<String>
    override val clickTrackingUrlTemplates: List<String>
    val apiFramework: String?
    override val staticResources: List<StaticResource>
    override val htmlResources: List<String>
    override val iFrameResources: List<String>
}

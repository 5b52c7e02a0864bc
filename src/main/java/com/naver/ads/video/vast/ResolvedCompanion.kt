/*
 * Describes a companion creative: its slot, pixel sizes, renderable resources, alternative text
 * and rendering options. It combines the ResolvedCreative contract with VastResources for the
 * static, HTML and iframe resources. The nested enums turn text values into typed modes.
 */
package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId
import ad.media.VastResources

interface ResolvedCompanion : ResolvedCreative, VastResources {
    override val id: String?
    override val adId: String?
    override val sequence: Int?
    override val apiFramework: String?
    val adSlotId: String?
    override val universalAdIds: List<UniversalAdId>
    override val creativeExtensions: List<Extension>
    override val trackingEvents: List<Tracking>
    override val clickThroughUrlTemplate: String?
    override val customClickUrlTemplates: List<String>
    override val clickTrackingUrlTemplates: List<String>
    /**
     * width and height are required, while the expanded and asset sizes may be absent.
     */
    val width: Int
    val height: Int
    val expandedWidth: Int?
    val expandedHeight: Int?
    override val staticResources: List<StaticResource>
    override val htmlResources: List<String>
    override val iFrameResources: List<String>
    val altText: String?
    val required: RequiredMode?
    val xmlEncoded: Boolean?
    val assetWidth: Int?
    val assetHeight: Int?
    val renderingMode: RenderingMode

    enum class RequiredMode {
        ALL,
        ANY,
        NONE;

        companion object {
            /**
             * Matches an enum name ignoring case, e.g. "any" gives ANY. A null, empty or unknown
             * name gives null.
             */
            @JvmStatic
            fun parse(name: String?): RequiredMode? = values().find { it.name.equals(name, ignoreCase = true) }
        }
    }

    enum class RenderingMode {
        DEFAULT,
        END_CARD,
        CONCURRENT;

        companion object {
            /**
             * Hyphens become underscores before the case-insensitive match, so "end-card" gives
             * END_CARD. A null or unmatched name gives null.
             */
            @JvmStatic
            fun parse(name: String?): RenderingMode? = values().find { it.name.equals(name?.replace('-', '_'), ignoreCase = true) }
        }
    }
}

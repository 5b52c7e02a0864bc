/*
 * Scores a resolved companion against a container size and picks the first usable creative from
 * VAST resources, in the order HTML, then iframe, then static image of a listed type.
 * scoreCompanion calls selectBestResource and divides that creative's score by a penalty that
 * grows with the aspect-ratio and width mismatch.
 */
package ads.vast

import ad.media.AdCreative
import ad.media.VastResources
import com.naver.ads.video.vast.ResolvedCompanion
import kotlin.math.abs

internal val SUPPORTED_IMAGE_TYPES = listOf("image/jpeg", "image/jpg", "image/png", "image/bmp", "image/gif")

/** Smaller aspect-ratio and width mismatch with the container gives a higher score. */
internal fun ResolvedCompanion.scoreCompanion(containerWidthPx: Int, containerHeightPx: Int): Double {
    val bestResource = selectBestResource() ?: return 0.0
    // Returns 0.0 when either height is zero, since both aspect ratios divide by a height.
    if (containerHeightPx == 0 || this.height == 0) return 0.0
    val aspectRatioDelta =
        abs(containerWidthPx.toDouble() / containerHeightPx - this.width.toDouble() / this.height)
    val areaRatioDelta =
        abs((containerWidthPx.toDouble() - this.width) / containerWidthPx)
    // For example, a 150x250 companion in a 300x250 container has an aspect delta of 1.2 - 0.6 =
    // 0.6 and a width delta of 0.5, so the score is divided by 2.1. An exact size match leaves the
    // score unchanged.
    return bestResource.score / (1 + (areaRatioDelta + aspectRatioDelta))
}

internal fun VastResources.selectBestResource(): AdCreative? {
    // Blank HTML strings are skipped, and the first non-blank one returns at once, so iframes are
    // only checked when no HTML is usable.
    htmlResources.mapNotNull { html ->
        if (html.isBlank()) null
        else AdCreative.Html(html)
    }.getOrNull(0)?.let { return it }
    iFrameResources.mapNotNull { iFrameResource ->
        if (iFrameResource.isBlank()) null
        else AdCreative.IFrame(iFrameResource)
    }.getOrNull(0)?.let { return it }

    return staticResources.mapNotNull { staticResource ->
        val type = staticResource.creativeType
        val content = staticResource.content
        // The type is lowercased before the lookup, so "IMAGE/PNG" is accepted.
        if (content != null && SUPPORTED_IMAGE_TYPES.contains(type!!.lowercase()))
            AdCreative.Image(content)
        else null
    }.getOrNull(0)
}

internal fun <T> MutableCollection<T>.addIfNotNull(item: T?) {
    if (item != null) add(item)
}

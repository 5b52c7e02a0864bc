/*
 * Carries playback hints, a muted flag, bitrate and allowed MIME types, and serves the last two
 * through MediaFileInfo.
 */
package ad.media

import com.naver.gfpsdk.VideoMimeType
import app.video.ads.MediaFileInfo
import app.video.ads.VideoAdsRenderingOptions

/**
 * The JvmName getter renames keep the properties' getters from clashing with the overrides below.
 */
data class PreOptimizationOptions @JvmOverloads constructor(
  val adWillPlayMuted: Boolean = false, // Whether the ad will play muted
  @get:JvmName("bitrateKbpsValue") val bitrateKbps: Int = -1, // In kbps
  @get:JvmName("mimeTypesValue") val mimeTypes: List<VideoMimeType> = VideoAdsRenderingOptions.DEFAULT_MIME_TYPES
) : MediaFileInfo {
  override fun getBitrateKbps(): Int = bitrateKbps

  override fun getMimeTypes(): List<VideoMimeType> = mimeTypes
}

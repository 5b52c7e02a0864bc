package ad.media

import app.video.ads.CustomMessageSheet
import app.video.ads.MediaFileInfo
import app.video.ads.VideoAdsRenderingOptions

/**
 * Defaults leave the ad unmuted, bitrate at -1, and MIME types at rendering defaults.
 */
data class PreOptimizationOptions(
  val adWillPlayMuted: Boolean = false, // Whether the ad will play muted
  override val bitrateKbps: Int = -1, // In kbps
  override val mimeTypes: List<CustomMessageSheet> = VideoAdsRenderingOptions.DEFAULT_MIME_TYPES
) : MediaFileInfo

/*
 * Holds one media file's URL, bitrate, width and height.
 */
package ad.media

data class ResolvedAdMediaInfo(
  val mediaUrl: String,
  val mediaBitrate: Int,
  val mediaWidth: Int,
  val mediaHeight: Int
)

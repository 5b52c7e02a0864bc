package ad.media

/**
 * Read-only limits handed to VastParser with each request source.
 */
interface VastLoadOptions {

    val maxRedirects: Int

    val vastLoadTimeout: Long

    val allowMultipleAds: Boolean
}

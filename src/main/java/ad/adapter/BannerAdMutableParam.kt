package ad.adapter

import app.common.util.ClickHandler
import com.naver.gfpsdk.GfpBannerAdOptions

/**
 * Parameter object for banner ad adapter operations.
 *
 * This data class holds the banner ad options and the optional click handler
 * passed to the adapter.
 *
 * @property bannerAdOptions Configuration options for banner ads.
 * @property clickHandler Optional handler for click events on the banner ad.
 */
data class BannerAdMutableParam(
    val bannerAdOptions: GfpBannerAdOptions,
    val clickHandler: ClickHandler? = null,
)

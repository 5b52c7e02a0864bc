package ad.adapter

import app.common.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdOptions

/**
 * Parameter object for native ad adapter operations.
 *
 * This data class holds the native ad options and the optional click handler
 * passed to the adapter.
 *
 * @property nativeAdOptions Configuration options for native ads.
 * @property clickHandler Optional handler for click events on native ad elements.
 */
data class NativeAdMutableParam @JvmOverloads constructor(
    val nativeAdOptions: GfpNativeAdOptions,
    val clickHandler: ClickHandler? = null,
)

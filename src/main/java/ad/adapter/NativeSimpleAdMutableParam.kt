package ad.adapter

import app.common.util.ClickHandler
import com.naver.gfpsdk.GfpNativeSimpleAdOptions

/**
 * Parameter object for simplified native ad adapter operations.
 *
 * This data class holds the native simple ad options and the optional click
 * handler passed to the adapter.
 *
 * @property nativeSimpleAdOptions Configuration options for simplified native ads.
 * @property clickHandler Optional handler for click events on simple native ad elements.
 */
data class NativeSimpleAdMutableParam @JvmOverloads constructor(
    val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val clickHandler: ClickHandler? = null,
)

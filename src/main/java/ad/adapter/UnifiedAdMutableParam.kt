package ad.adapter

import app.common.util.ClickHandler
import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions

/**
 * Parameter object for unified ad adapter operations.
 *
 * This data class holds the options for the banner, native and native simple
 * formats together with a shared click handler, and derives the per-format
 * parameter objects from them.
 *
 * @property bannerAdOptions Banner ad configuration options.
 * @property nativeAdOptions Native ad configuration options.
 * @property nativeSimpleAdOptions Simple native ad configuration options.
 * @property clickHandler Handler for click events, shared by all formats.
 */
data class UnifiedAdMutableParam @JvmOverloads constructor(
    val bannerAdOptions: GfpBannerAdOptions,
    val nativeAdOptions: GfpNativeAdOptions,
    val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val clickHandler: ClickHandler? = null,
) {
    /**
     * Computed on every read, so each access builds a new BannerAdMutableParam. Being data
     * classes, two reads compare equal but are not the same instance.
     */
    val bannerAdMutableParam: BannerAdMutableParam
        get() = BannerAdMutableParam(bannerAdOptions = bannerAdOptions, clickHandler = clickHandler)
    /**
     * Carries the same clickHandler reference as the banner and native simple params, so all three
     * formats report clicks to one handler.
     */
    val nativeAdMutableParam: NativeAdMutableParam
        get() = NativeAdMutableParam(nativeAdOptions = nativeAdOptions, clickHandler = clickHandler)
    val nativeSimpleAdMutableParam: NativeSimpleAdMutableParam
        get() = NativeSimpleAdMutableParam(nativeSimpleAdOptions = nativeSimpleAdOptions, clickHandler = clickHandler)
}

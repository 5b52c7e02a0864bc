package app.video.ads

import adcontroller.AdViewFactory
import adcontroller.WebViewControllerFactory
import ads.video.CompanionAdViewGroup
import ads.video.PlayerFactory
import ads.vast.ResolvedAdView
import app.common.util.ClickHandler
import app.common.util.IntentClickHandler
import com.naver.gfpsdk.VideoMimeType as MimeType

/**
 * Object which specifies player and ad options. Use [Builder] to add options.
 */
data class VideoAdsRenderingOptions(
    @get:JvmName("bitrateKbpsValue") val bitrateKbps: Int = DEFAULT_BITRATE_KBPS,
    @get:JvmName("mimeTypesValue") val mimeTypes: List<MimeType> = DEFAULT_MIME_TYPES,
    /** Whether ad media should be preloaded to speed playback of ads. */
    val enablePreloading: Boolean = true,
    /** Video load timeout in milliseconds. */
    val loadVideoTimeout: Long = defaultLoadTimeoutMs,

    val adOverlayViewFactory: PlayerFactory = ResolvedAdView.ViewFactory(),

    val companionAdViewFactory: CompanionAdViewGroup.GroupFactory =
        ads.vast.CompanionAdViewGroup.Factory(),
    /** Options for creating the WebView which details page is shown in. */
    val adWebViewControllerFactory: AdViewFactory = WebViewControllerFactory.Options(),

    val clickHandler: ClickHandler = IntentClickHandler(),

    /** Whether the ad overlay view is hidden when playback stops. */
    val hideAdOverlayViewOnStop: Boolean = true

    ) : MediaFileInfo {

    override fun getBitrateKbps(): Int = bitrateKbps

    override fun getMimeTypes(): List<MimeType> = mimeTypes

    /** Returns a [Builder] initialized with the values of this instance. */
    fun buildUpon(): Builder = Builder(this)


    /** Builder for [VideoAdsRenderingOptions]. */
    class Builder {
        // Each property here mirrors one in the data class. A new option needs a field here, a
        // copy in the internal constructor and an argument in build(). Otherwise it quietly falls
        // back to its default.
        private var bitrateKbps: Int
        private var mimeTypes: List<MimeType>
        private var enablePreloading: Boolean
        private var loadVideoTimeout: Long

        private var companionAdViewFactory: CompanionAdViewGroup.GroupFactory

        private var adOverlayViewFactory: PlayerFactory
        private var adWebViewControllerFactory: AdViewFactory

        private var clickHandler: ClickHandler

        private var hideAdOverlayViewOnStop: Boolean

        /**
         * Creates an [Builder] with the default values
         */
        constructor() : this(VideoAdsRenderingOptions())

        /** Creates a new [Builder] with values from `options`. */
        internal constructor(options: VideoAdsRenderingOptions) {
            // Every property is copied so that buildUpon() keeps all values the caller does not
            // change.
            this.bitrateKbps = options.bitrateKbps
            this.mimeTypes = options.mimeTypes
            this.enablePreloading = options.enablePreloading
            this.loadVideoTimeout = options.loadVideoTimeout

            this.adOverlayViewFactory = options.adOverlayViewFactory
            this.adWebViewControllerFactory = options.adWebViewControllerFactory
            this.companionAdViewFactory = options.companionAdViewFactory
            this.clickHandler = options.clickHandler
            this.hideAdOverlayViewOnStop = options.hideAdOverlayViewOnStop
        }

        // No range check is made. The default is DEFAULT_BITRATE_KBPS.
        fun bitrateKbps(bitrateKbps: Int) = apply { this.bitrateKbps = bitrateKbps }

        // The list is kept as passed, with no copy and no empty check.
        fun mimeTypes(mimeTypes: List<MimeType>) = apply { this.mimeTypes = mimeTypes }

        /**
         * Sets whether to enable preloading. By default, preloading is enabled.
         */
        fun enablePreloading(enablePreloading: Boolean) =
            apply { this.enablePreloading = enablePreloading }

        /**
         * Sets the video load timeout in milliseconds.
         */
        fun loadVideoTimeout(loadVideoTimeout: Long) =
            apply { this.loadVideoTimeout = loadVideoTimeout }

        /**
         * Create custom [PlayerFactory] for Ad.
         *
         * Default is [ResolvedAdView.ViewFactory]
         */
        fun adOverlayViewFactory(adOverlayViewFactory: PlayerFactory) =
            apply { this.adOverlayViewFactory = adOverlayViewFactory }


        /**
         * Sets the factory for the ad web view.
         *
         * Default is [WebViewControllerFactory.Options]
         */
        fun adWebViewControllerFactory(adWebViewControllerFactory: AdViewFactory) =
            apply { this.adWebViewControllerFactory = adWebViewControllerFactory }

        /**
         * Create custom input for click
         *
         * Default is [IntentClickHandler]
         */
        fun clickHandler(clickHandler: ClickHandler) = apply { this.clickHandler = clickHandler }

        // The default is ads.vast.CompanionAdViewGroup.Factory.
        fun companionAdViewFactory(companionAdViewFactory: CompanionAdViewGroup.GroupFactory) =
            apply { this.companionAdViewFactory = companionAdViewFactory }

        // The default is true.
        fun hideAdOverlayViewOnStop(hideAdOverlayViewOnStop: Boolean) =
            apply { this.hideAdOverlayViewOnStop = hideAdOverlayViewOnStop }

        // Each call returns a new instance, so the builder can be reused. Every argument is
        // passed, so the data class defaults never apply here.
        fun build(): VideoAdsRenderingOptions {
            return VideoAdsRenderingOptions(
                bitrateKbps = bitrateKbps,
                mimeTypes = mimeTypes,
                enablePreloading = enablePreloading,
                loadVideoTimeout = loadVideoTimeout,
                adOverlayViewFactory = adOverlayViewFactory,
                companionAdViewFactory = companionAdViewFactory,
                adWebViewControllerFactory = adWebViewControllerFactory,
                clickHandler = clickHandler,
                hideAdOverlayViewOnStop = hideAdOverlayViewOnStop,
            )
        }

    }

    companion object {
        /**
         * 8000 ms is an eight-second load timeout.
         */
        private const val defaultLoadTimeoutMs: Long = 8000L

        /**
         * Every MimeType constant, in declaration order, so no type is left out unless set
         * otherwise.
         */
        internal val DEFAULT_MIME_TYPES: List<MimeType> = MimeType.values().toList()

        const val DEFAULT_BITRATE_KBPS = -1
    }
}

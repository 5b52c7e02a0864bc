package adcontroller

import app.common.util.ClickHandler
import rendering.RenderMode

/**
 * What an ad web view needs to render: the base URL its HTML loads against, the size of the web
 * view in dp (-1 for match parent), where it shows, and the handler that opens clicked links.
 */
data class AdWebViewRenderingOptions(
    val baseUrl: String?,
    val adWebViewSize: WebViewSize,
    val renderMode: RenderMode,
    val clickHandler: ClickHandler,
)

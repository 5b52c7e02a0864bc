package adcontroller

import android.content.Context
import android.net.Uri
import android.widget.FrameLayout

/**
 * Handles the commands a rendered ad page sends through its custom URL schemes, for one web view.
 */
abstract class BaseWebViewBridge(
    protected val context: Context,
    protected val adWebViewContainer: FrameLayout,
    protected val adWebView: AdWebViewBase,
) {
    abstract fun destroy()

    abstract fun handleCommand(uri: Uri)

    /** Called once the page has finished loading. */
    abstract fun handlePageLoad()

    /** The command's query parameters; a parameter without a value maps to an empty string. */
    protected fun resolveQueryParams(uri: Uri): Map<String, String> =
        uri.queryParameterNames.associateWith { name -> uri.getQueryParameter(name) ?: "" }
}

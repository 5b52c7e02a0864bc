/*
 * Builds a ViewSizeProvider for any View; Java callers may omit dispatchToDescendants, which
 * defaults to true.
 */
package ui.size

import android.view.View

object ViewSizes {
    @JvmStatic
    @JvmOverloads
    fun <T : View> create(
        view: T,
        dispatchToDescendants: Boolean = true,
    ): ViewSizeProvider {
        return ViewSizeImpl(view, dispatchToDescendants = dispatchToDescendants)
    }
}

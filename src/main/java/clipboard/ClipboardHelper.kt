package clipboard

import app.di3.ComponentHolder
import javax.inject.Inject

/** Hands out the component's ClipboardManager; injected on first use. */
object ClipboardHelper {
    @Inject
    lateinit var mClipboardManager: ClipboardManager

    val clipboardManager: ClipboardManager
        get() {
            if (!::mClipboardManager.isInitialized) {
                ComponentHolder.getComponent().inject(this)
            }
            return mClipboardManager
        }
}

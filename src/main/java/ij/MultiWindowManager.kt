package ij

import android.view.ViewGroup
import android.webkit.WebView

/**
 * The pop-up windows (window.open) that the shopping web page has opened, newest last. Each is a
 * WebView laid over the page; closing one takes the newest off its parent and destroys it.
 */
object MultiWindowManager {
    private val windows = ArrayList<WebView>()

    /** Starts with no windows open (a fresh page). */
    @JvmStatic
    fun initManager() {
        windows.clear()
    }

    @JvmStatic
    fun addWindow(window: WebView) {
        windows.add(window)
    }

    @JvmStatic
    fun hasMultiWindow(): Boolean = windows.isNotEmpty()

    /** Closes the newest window. */
    @JvmStatic
    fun closeMultiWindow() {
        if (windows.isNotEmpty()) {
            closeWindow(windows[windows.size - 1])
        }
    }

    /** Closes the given window (the page called window.close). */
    @JvmStatic
    fun closeWindow(window: WebView) {
        windows.remove(window)
        (window.parent as? ViewGroup)?.removeView(window)
        window.destroy()
    }
}

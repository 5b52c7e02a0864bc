package runnables

import android.view.ViewGroup
import app.list.AppListItem
import app.list.ValreLixOverlay

/**
 * One progress step of the memory saver overlay, run on the main thread: the app that was just
 * handled leaves the list, the app now being handled shows as deleting, and the title counts
 * progress out of the apps the overlay was opened with.
 */
class ProgressRunnable(
    private val overlay: ValreLixOverlay,
    private val progress: Int,
    private val previousPackageName: String?,
    private val overlayView: ViewGroup,
    private val currentPackageName: String,
    private val step: Int
) : Runnable {
    override fun run() {
        // A view that was replaced or removed meanwhile is not updated.
        if (overlay.overlayView !== overlayView) return

        val adapter = overlay.appListHolder
        if (previousPackageName != null) {
            val done = adapter.currentItems.indexOfFirst { (it as? AppListItem)?.info?.packageName == previousPackageName }
            if (done >= 0) adapter.removeItem(done)
        }
        val current = adapter.currentItems.indexOfFirst { (it as? AppListItem)?.info?.packageName == currentPackageName }
        if (current >= 0) {
            (adapter.currentItems[current] as AppListItem).isDeleting = true
            adapter.notifyItemChanged(current)
            overlay.recyclerView?.scrollToPosition(current)
        }
        overlay.titleText?.text = "$progress/${overlay.itemCount}"
    }
}

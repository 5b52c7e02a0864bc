/*
 * Keeps the bottom thumbnail strip of the image viewer in step with its main pager and its centre
 * detail image. Scroll-state callbacks record whether the user is dragging. Each scroll callback
 * finds the view the LinearSnapHelper would snap to and moves the viewer's pager only during a
 * drag. It reloads and resizes the centre detail thumbnail only when the snapped file's path
 * changes.
 */
package imageviewer

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.filecleaner.FileInfo
import app.glide.ImageViewBindingsKt.loadThumbnail
import app.util4.convertDpToPixel

internal class ImageScrollListener(
    private val snapHelper: LinearSnapHelper,
    private val viewer: ImageViewerFragment,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    /**
     * True only from the start of a user drag until the strip goes idle; the settling state leaves
     * the value unchanged.
     */
    var scrolling = false
    /**
     * The path last shown in the centre image; comparing against it avoids reloading on every
     * scroll callback for the same file.
     */
    var lastPath = ""

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> scrolling = false
            RecyclerView.SCROLL_STATE_DRAGGING -> scrolling = true
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val centerView = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
        recyclerView.layoutManager?.getPosition(centerView)?.let {
            if (scrolling) {
                // The pager page is the snapped position minus (columnCount - 1) / 2; with
                // columnCount 5, snapped position 7 selects page 5. Without a bottom adapter the
                // offset is 0.
                viewer.binding.viewPagerImage.currentItem =
                    it - (viewer.bottomAdapter?.let {
                        (it.columnCount - 1) / 2
                    } ?: 0)
            }
            viewer.bottomAdapter?.run {
                (list[it] as FileInfo).path?.let { path ->
                    if (lastPath != path) {
                        loadThumbnail(viewer.binding.imageViewCenterDetail,
                            (viewer.bottomAdapter?.list?.get(it) as FileInfo).path, width, width
                        )

                        // The width becomes the adapter width plus 4 dp; the height is then taken
                        // from that already-updated params width plus another 4 dp.
                        val itemWidth = width
                        (viewer.binding.imageViewCenterDetail.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                            width = itemWidth + 4f.convertDpToPixel(this@ImageScrollListener.recyclerView.context).toInt()
                        }
                        (viewer.binding.imageViewCenterDetail.layoutParams as? ConstraintLayout.LayoutParams)?.run {
                            height = width + 4f.convertDpToPixel(this@ImageScrollListener.recyclerView.context).toInt()
                        }

                        // Setting the params back on the view requests a new layout, so the
                        // changed size takes effect.
                        viewer.binding.imageViewCenterDetail.layoutParams =
                            viewer.binding.imageViewCenterDetail.layoutParams as? ConstraintLayout.LayoutParams
                        lastPath = path
                    }
                }
            }
        }
    }
}

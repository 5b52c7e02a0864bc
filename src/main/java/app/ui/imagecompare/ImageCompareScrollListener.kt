/*
 * Keeps an image-comparison detail fragment in step with a snapping thumbnail RecyclerView. The
 * scrolling flag limits pager moves to user-driven scrolls. Each scroll callback takes the snapped
 * thumbnail, and when its content URI differs from lastUri, it loads that thumbnail into the
 * center image view and enlarges the view's layout params.
 */
package app.ui.imagecompare

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.glide.ImageViewBindingsKt
import app.util4.convertDpToPixel
import app.imagecompare3.MediaImage

class ImageCompareScrollListener(
	private val snapHelper: LinearSnapHelper,
	private val host: ImageComparisonDetailFragment,
	private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

	var scrolling: Boolean = false
	var lastUri: String = ""

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		// SCROLL_STATE_SETTLING leaves scrolling unchanged, so a fling that began with a drag
		// keeps moving the pager until the list is idle.
		when (newState) {
			RecyclerView.SCROLL_STATE_DRAGGING -> {
				scrolling = true
			}
			RecyclerView.SCROLL_STATE_IDLE -> {
				scrolling = false
			}
		}
	}

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
		snapView?.apply {
			recyclerView.layoutManager?.run {
				val position = getPosition(snapView)
				if (scrolling) {
					// Subtracts (columnCount − 1) / 2 using integer division; for example,
					// columnCount 5 with snapped position 7 gives pager item 5. With no adapter,
					// the offset is 0.
					host.binding.viewPagerDetail.currentItem = (position - (host.thumbnailAdapter?.columnCount?.minus(1)?.div(2) ?: 0))
				}
				host.thumbnailAdapter?.let { itemAdapter ->
					(itemAdapter.list[position] as MediaImage).contentUri?.let { contentUri ->
						if(lastUri != contentUri.toString()) {
							ImageViewBindingsKt.loadThumbnail(host.binding.imageViewCenterDetail, (host.thumbnailAdapter?.list?.get(position) as MediaImage).contentUri,itemAdapter.width,itemAdapter.width)
							var lp = (host.binding.imageViewCenterDetail.layoutParams as? ConstraintLayout.LayoutParams).also { lp ->
								lp?.apply {
									// With 4dp = 8px, an item width of 100 gives a width of 108
									// and a height of 116.
									width = itemAdapter.width + convertDpToPixel(4f, this@ImageCompareScrollListener.recyclerView.context).toInt()
								}
								// height follows the already enlarged width
								lp?.apply {
									height = width + convertDpToPixel(4f, this@ImageCompareScrollListener.recyclerView.context).toInt()
								}
							}
							host.binding.imageViewCenterDetail.layoutParams = lp
							// Remembered so that further scroll callbacks on the same snapped item
							// skip reloading and resizing.
							lastUri = contentUri.toString()
						}
					}
				}
			}
		}
	}
}

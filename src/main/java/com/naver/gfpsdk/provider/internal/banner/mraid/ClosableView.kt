/*
 * Hosts a single content view inside a layout inflated with a close button, and sends close-button
 * clicks to listener. It can also tell whether the close button, placed by its own gravity and
 * size, would fit fully inside a given area.
 */
package com.naver.gfpsdk.provider.internal.banner.mraid

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.gfpsdk.internal.util.ViewExtensions
import resources.R

internal class ClosableView(context: Context) : FrameLayout(context), ViewExtensions {
    private val contentContainer: FrameLayout
    private val closeButton: ImageView
    internal var listener: OnCloseClickListener? = null

    // Area the close button occupies when laid out inside this rect
    private val Rect.rectForNewSize: Rect
        get() {
            // Gravity.apply places a box of the button's width and height inside this rect
            // according to its gravity. For example, TOP|RIGHT with a 50x50 button in
            // (0,0,320,480) gives (270,0,320,50).
            val hitRect = Rect()
            val layoutParams = closeButton.layoutParams as LayoutParams
            Gravity.apply(layoutParams.gravity, layoutParams.width, layoutParams.height, this, hitRect)
            return hitRect
        }

    internal fun addContent(view: View) {
        // Existing content is removed first, so the container holds at most one child.
        removeContent()
        contentContainer.addView(
            view,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
            ),
        )
    }

    internal fun isCloseRegionVisible(bounds: Rect): Boolean {
        // Returns false when the placed button spills out of the bounds, for example when the
        // bounds are narrower than the button.
        return bounds.contains(bounds.rectForNewSize)
    }

    internal fun removeContent() {
        contentContainer.removeAllViews()
    }

    init {
        inflate(context, R.layout.gfp__ad__mraid_closable, this)
        contentContainer = findViewById(R.id.gfp__ad__mraid_content_container)
        closeButton = findViewById(R.id.gfp__ad__mraid_close_btn)
        // The listener is read at click time, so it can be set or replaced after construction.
        closeButton.setOnClickListener { listener?.onCloseClick() }
    }

    fun interface OnCloseClickListener {
        fun onCloseClick()
    }
}

/*
 * Shows a content view inside a frame inflated from a layout that also contains a close button.
 * Init looks up both child views and gives the button a ClickDispatcher built with this view and
 * kind 5; onCloseClick notifies listener if one is set. computeGravityRect and fitsBounds place
 * the button inside a rect by its layout gravity to check whether it fits there.
 */
package mraid

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dorvira.alyac.R
import app.briberel.ClickDispatcher

/**
 * Displays content in a frame that includes a close button.
 */
class CloseableView(context: Context) : FrameLayout(context) {

    val contentContainer: FrameLayout
    val closeButton: ImageView

    /**
     * Exposed as a plain field as well as through setListener; while it is null, close clicks do
     * nothing.
     */
    @JvmField
    var listener: CloseHandler? = null

    init {
        View.inflate(context, R.layout.naver__ads__mraid_closeable_view, this)
        this.contentContainer = findViewById(R.id.content_container)
        this.closeButton = findViewById(R.id.close_button)

        closeButton.setOnClickListener(ClickDispatcher(this, 5))
    }

    fun setListener(listener: CloseHandler?) {
        this.listener = listener
    }

    /**
     * Computes where the close button sits inside the given rect according to its gravity.
     */
    fun computeGravityRect(rect: Rect): Rect {
        val result = Rect()
        val layoutParams = closeButton.layoutParams as FrameLayout.LayoutParams

        // Example: with gravity TOP|END, a 50×50 button and rect (0,0,300,200), result becomes
        // (250,0,300,50).
        Gravity.apply(layoutParams.gravity,
                layoutParams.width, layoutParams.height, rect, result)

        return result
    }

    /**
     * Return true if the close button fits in the given rectangle.
     */
    fun fitsBounds(bounds: Rect): Boolean {
        // A rect smaller than the button, such as (0,0,40,40) with a 50×50 button, yields a
        // placement that spills outside it, so this returns false.
        return bounds.contains(computeGravityRect(bounds))
    }

    fun setContent(contentView: View) {
        // Clearing first keeps the container at a single child.
        clearContent()
        val params: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT)
        contentContainer.addView(contentView, params)
    }

    fun clearContent() {
        contentContainer.removeAllViews()
    }

    companion object {
        @JvmStatic
        fun onCloseClick(closeableView: CloseableView, view: View) {
            closeableView.listener?.onClicked()
        }
    }
}

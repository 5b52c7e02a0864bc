/*
 * Lets its child grow wider than the viewport and keeps ancestors from taking touches while there
 * is anything to scroll. Both measure overrides give the child an UNSPECIFIED width, using the
 * space left after padding and margins only as a size hint, while height follows the layout params
 * as usual. onInterceptTouchEvent checks canScroll first and otherwise holds the parent's
 * intercepting off from press to release.
 */
package com.naver.gfpsdk.provider.internal.admute

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

internal class InterceptingHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Direction 1 checks rightward travel and -1 leftward; both are false when the child fits
     * inside the viewport.
     */
    internal fun canScroll() = canScrollHorizontally(1) || canScrollHorizontally(-1)

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val layoutParams = child.layoutParams

        // Example: a 300px parent spec with 16px padding on each side gives a 268 hint;
        // coerceAtLeast keeps the hint from going negative.
        val childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            (View.MeasureSpec.getSize(parentWidthMeasureSpec) - (paddingLeft + paddingRight)).coerceAtLeast(0),
            View.MeasureSpec.UNSPECIFIED
        )
        val childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, paddingTop + paddingBottom, layoutParams.height)

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ) {
        val lp = child.layoutParams as ViewGroup.MarginLayoutParams

        val childWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            (View.MeasureSpec.getSize(parentWidthMeasureSpec) - (paddingLeft + paddingRight +
                    lp.leftMargin + lp.rightMargin + widthUsed))
                .coerceAtLeast(0),
            View.MeasureSpec.UNSPECIFIED
        )
        val childHeightMeasureSpec = getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
            lp.height
        )

        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        parent?.let {
            // Returns without calling super, so with nothing to scroll this view neither
            // intercepts nor blocks its parent.
            if (!canScroll()) {
                return false
            }
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> it.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> it.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}

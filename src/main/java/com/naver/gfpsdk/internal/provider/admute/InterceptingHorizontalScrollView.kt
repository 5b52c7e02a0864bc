/*
 * Horizontal scroll view that lets its child be wider than itself and keeps ancestors from taking
 * over a drag while there is content to scroll. Both measure overrides give the child an
 * UNSPECIFIED width, sized to the parent width minus padding and margins. The height follows the
 * usual child-spec rules. Touch interception is claimed from the parent only while
 * canScrollEitherDirection holds.
 */
package com.naver.gfpsdk.internal.provider.admute

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.annotation.VisibleForTesting
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

internal class InterceptingHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    @VisibleForTesting
    fun canScrollEitherDirection() =
        canScrollHorizontally(1) || canScrollHorizontally(-1)

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams
        val usedWidth = paddingLeft + paddingRight
        // UNSPECIFIED lets the child grow past the viewport so there is something to scroll. The
        // size is clamped at 0 when padding exceeds the width.
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(parentWidthMeasureSpec) - usedWidth).coerceAtLeast(0),
            MeasureSpec.UNSPECIFIED)
        val childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, paddingTop + paddingBottom, lp.height)
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int, parentHeightMeasureSpec: Int, heightUsed: Int) {
        val lp = child.layoutParams as ViewGroup.MarginLayoutParams

        // Same as measureChild, except that margins and widthUsed also reduce the width hint.
        val usedWidth = paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec((MeasureSpec.getSize(parentWidthMeasureSpec) - usedWidth).coerceAtLeast(0),
            MeasureSpec.UNSPECIFIED)
        val childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed, lp.height)
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        parent?.let { parent ->
            if (!canScrollEitherDirection()) {
                // With nothing to scroll, nothing is intercepted, which leaves the parent free to
                // handle the gesture.
                return false
            }
            // DOWN stops the parent from intercepting for this gesture, and UP or CANCEL hands
            // that back. Other actions keep the current state. With no parent, the call goes
            // straight to super.
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Never true; measuring always falls through to the scroll view's own onMeasure.
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

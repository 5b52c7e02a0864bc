/*
 * Hosts at most one ImageView, stretched to fill the frame, and reports each touch event to
 * DetectTouchUtils before normal dispatch.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

class AdImageFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var imageView: ImageView? = null
        set(value) {
            // Clearing first keeps the frame to a single child, so assigning null simply leaves it
            // empty.
            removeAllViews()

            value?.let {
                // Any layout params the caller had set are overwritten with MATCH_PARENT in both
                // directions.
                it.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                addView(it)
            }

            field = value
        }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}

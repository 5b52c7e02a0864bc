/*
 * Sizes a fit-center image view so its height follows the drawable's aspect ratio when the parent
 * leaves height open. It then hands exact specs to the super class measuring.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

internal class FitCenterImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ScalableImageView(context, attrs, defStyle) {

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without a positive intrinsic drawable size, measuring is left to the super class.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val measuredHeight = measuredHeight

        when {
            // An AT_MOST height is capped at the height measured in the previous pass, provided
            // both are positive.
            heightMode == MeasureSpec.AT_MOST && height > 0 && measuredHeight > 0 -> {
                height = height.coerceAtMost(measuredHeight)
            }
            heightMode == MeasureSpec.UNSPECIFIED -> {
                // For example, a 400x200 drawable with width 1080 gives height 540.
                height = (drawableHeight.toFloat() / drawableWidth * width).toInt()
            }
        }

        // Both specs become EXACTLY, so the super class takes these sizes as given; an incoming
        // EXACTLY height passes through unchanged.
        val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }
}

/*
 * Measures a center-crop image view from two inputs: the source's required size, scaled to
 * drawable pixels, and the drawable's intrinsic size. Landscape and square drawables keep the
 * required height and fit the width to it. Portrait drawables scale everything to the offered
 * width and then fit the height. When there is room, the free axis is capped at the drawable's
 * scaled size.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

internal class CenterCropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) :
    ScalableImageView(context, attrs, defStyle) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without positive required and intrinsic sizes, measuring is left to the super class.
        if (scaledRequiredWidth <= 0 || scaledRequiredHeight <= 0 || drawableWidth <= 0 || drawableHeight <= 0) {
            return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        var requiredWidth = scaledRequiredWidth
        var requiredHeight = scaledRequiredHeight
        var realWidth = drawableWidth
        var realHeight = drawableHeight

        var newWidth: Int
        var newHeight: Int

        if (realWidth >= realHeight) {
            // image is landscape
            if (height in 1..(requiredHeight - 1)) {
                val scale = (height.toFloat() / requiredHeight)
                requiredWidth = (requiredWidth * scale).toInt()
                requiredHeight = height
                realWidth = (realWidth * scale).toInt()
                realHeight = (realHeight * scale).toInt()
            }

            newHeight = requiredHeight

            // With enough width, the view takes the offered width, capped at the drawable's width
            // so it is never wider than the image.
            if (width >= requiredWidth) {
                newWidth = width

                if (width > realWidth) {
                    newWidth = realWidth
                }
            } else {
                newWidth = width

                // When the parent is too narrow, the height follows the required aspect ratio; for
                // example, required 600x300 and width 400 give height 200.
                newHeight = (newWidth / (requiredWidth.toFloat() / requiredHeight)).toInt()
            }
        } else {
            // image is portrait
            val scale = width.toFloat() / requiredWidth

            // For portrait images, scale maps the required width onto the offered width; with an
            // unspecified height, the height is the drawable height times scale, e.g. width 500,
            // required width 1000 and drawable height 1600 give 800.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                newWidth = width
                newHeight = (realHeight * scale).toInt()
            } else {
                // Sizes are rescaled to the offered width when the height already suffices or when
                // the width is positive but below the required width.
                if (height >= requiredHeight || (width in 1..(requiredWidth - 1))) {
                    requiredHeight = (requiredHeight * scale).toInt()
                    requiredWidth = width
                    realHeight = (realHeight * scale).toInt()
                    realWidth = (realWidth * scale).toInt()
                }

                newWidth = width

                // When the height suffices, it is capped at the drawable's scaled height.
                if (height >= requiredHeight) {
                    newHeight = height

                    if (height > realHeight) {
                        newHeight = realHeight
                    }
                } else {
                    newHeight = height

                    // When the height is too small, the width follows the required aspect ratio at
                    // the offered height.
                    newWidth = (requiredWidth.toFloat() / requiredHeight * newHeight).toInt()
                }
            }
        }

        setMeasuredDimension(newWidth, newHeight)
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }

}

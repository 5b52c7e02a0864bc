/*
 * Sizes a CENTER_CROP ad image from four inherited values: the required width and height and the
 * original width and height. A landscape or square original is fitted by height first and capped
 * at the original width. A portrait original is scaled by the ratio of the offered width to the
 * required width. Local copies shadow the inherited values, so the scaling here changes nothing
 * beyond this measure pass.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class NdaNativeSimpleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseNdaImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // If any of the four sizes is zero or negative, the default ImageView measuring is used.
        if (requiredWidth <= 0 || requiredHeight <= 0 || originalWidth <= 0 || originalHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        val viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        var requiredWidth = requiredWidth
        var requiredHeight = requiredHeight
        var originalWidth = originalWidth
        var originalHeight = originalHeight

        val resultWidth: Int
        val resultHeight: Int
        when {
            // Landscape or square original.
            originalWidth >= originalHeight -> {
                // Fit to the required height first, scaling the widths when the view is shorter.
                var height = requiredHeight.takeIf { viewHeight < 1 || it <= viewHeight }
                    ?: (viewHeight.toFloat() / requiredHeight).let {
                        // When the view is shorter than the required height, the widths shrink by
                        // the same factor. For example, a required size of 300x100, an original
                        // width of 600 and a viewHeight of 50 give a factor of 0.5, a required
                        // width of 150, an original width of 300 and a height of 50. A viewHeight
                        // of 0 counts as unconstrained.
                        requiredWidth = (requiredWidth * it).toInt()
                        originalWidth = (originalWidth * it).toInt()

                        viewHeight
                    }

                resultWidth = when {
                    viewWidth < requiredWidth -> {
                        // Keeps the required aspect at the narrower width; a required size of
                        // 300x100 at a viewWidth of 150 gives a height of 50.
                        height = (viewWidth.toFloat() / (requiredWidth.toFloat() / height)).toInt()
                        viewWidth
                    }

                    // Never wider than the original, even if more width is offered.
                    viewWidth > originalWidth -> originalWidth

                    else -> viewWidth
                }
                resultHeight = height
            }

            else -> {
                // Portrait original. A required width of 100 with a viewWidth of 150 gives a ratio
                // of 1.5.
                val ratio = viewWidth.toFloat() / requiredWidth

                when {
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED -> {
                        resultWidth = viewWidth
                        // With no height limit, the original height is scaled; an original height
                        // of 400 becomes 600.
                        resultHeight = (originalHeight * ratio).toInt()
                    }

                    else -> {
                        // The heights are rescaled to the view width when the view is at least as
                        // tall as required or narrower than required.
                        if (viewHeight >= requiredHeight || (1 <= viewWidth && requiredWidth > viewWidth)) {
                            requiredHeight = (requiredHeight * ratio).toInt()
                            originalHeight = (originalHeight * ratio).toInt()
                            requiredWidth = viewWidth
                        }

                        when {
                            viewHeight < requiredHeight -> {
                                // Too short: the height is pinned to the view, and the width
                                // follows the required aspect.
                                resultWidth = (requiredWidth.toFloat() / requiredHeight.toFloat() * viewHeight).toInt()
                                resultHeight = viewHeight
                            }

                            viewHeight > originalHeight -> {
                                resultWidth = viewWidth
                                // Taller than the scaled original: the height is capped at the
                                // original.
                                resultHeight = originalHeight
                            }

                            else -> {
                                resultWidth = viewWidth
                                resultHeight = viewHeight
                            }
                        }
                    }
                }
            }
        }

        // Both values are plain pixel sizes, not measure specs.
        setMeasuredDimension(resultWidth, resultHeight)
    }
}

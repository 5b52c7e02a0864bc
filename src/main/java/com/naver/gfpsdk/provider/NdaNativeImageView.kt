/*
 * Shows a native ad image scaled with FIT_CENTER and, once the inherited source size is known,
 * takes its width from the offered width and its height from the spec. An AT_MOST height is
 * clipped to the previous measured height, and an UNSPECIFIED height is derived from the source
 * aspect ratio.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class NdaNativeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseNdaImageView(context, attrs, defStyleAttr) {

    init {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A zero or negative source size means no image yet, so the default ImageView measuring is
        // used.
        if (originalWidth <= 0 || originalHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        height = when {
            // Shrinks only, never grows, relative to the last measured height.
            heightMode == MeasureSpec.AT_MOST && height > 0 && measuredHeight > 0 -> height.coerceAtMost(measuredHeight)
            // For a 400x200 source and a width of 300, the height is 0.5 * 300 = 150.
            heightMode == MeasureSpec.UNSPECIFIED -> (1f * originalHeight / originalWidth * width).toInt()
            else -> height
        }

        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}

/*
 * Image view whose drawable comes from an ImageAsset. It converts the source's required size into
 * drawable pixels for the center-crop and fit-center subclasses to measure with. Each touch event
 * is reported to DetectTouchUtils before normal dispatch.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import ads.mediation2.ImageAsset
import kotlin.math.roundToInt

internal open class ScalableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    var source: ImageAsset? = null
        set(value) {
            // A null asset clears the drawable.
            setImageDrawable(value?.drawable)
            field = value
        }

    /**
     * Gives 0 when no drawable is set; a drawable with no intrinsic size gives -1, which the
     * subclasses treat like 0 by checking <= 0.
     */
    val drawableWidth: Int
        get() = drawable?.intrinsicWidth ?: 0

    val drawableHeight: Int
        get() = drawable?.intrinsicHeight ?: 0

    // Ratio of the drawable's height to the source image height
    val scaleRatio: Float
        get() = source?.let {
            // For example, a drawable 1500 px high for a 500-high source gives 3; with no source
            // the ratio is 0.
            drawableHeight.toFloat() / it.height
        } ?: 0f

    /**
     * The required width times scaleRatio, rounded; for example, 200 at ratio 3 gives 600, and a
     * missing source or required width gives 0.
     */
    val scaledRequiredWidth: Int
        get() = source?.requiredWidth?.let {
            (it * scaleRatio).roundToInt()
        } ?: 0

    val scaledRequiredHeight: Int
        get() = source?.requiredHeight?.let {
            (it * scaleRatio).roundToInt()
        } ?: 0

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

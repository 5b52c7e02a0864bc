package com.naver.gfpsdk.internal.util

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat

@Keep
interface ViewExtensions {
    @Keep
    fun View.getStringCompat(resId: Int): String = context.getString(resId)

    @Keep
    fun View.getDrawableCompat(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    @Keep
    fun View.getColorCompat(resId: Int): Int = ContextCompat.getColor(context, resId)

    @Keep
    fun View.getDimensionPixelSizeCompat(resId: Int): Int = resources.getDimensionPixelSize(resId)

    val View.displayMetricsCompat: DisplayMetrics
        get() = resources.displayMetrics

    /**
     * Each unit conversion has an int form and a float form; use the float form when the
     * fractional part matters.
     */
    @Keep
    fun View.dpToPixelsCompat(dp: Float): Int = dpToPixelsAsFloatCompat(dp).toInt()

    @Keep
    fun View.dpToPixelsAsFloatCompat(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetricsCompat)

    @Keep
    fun View.pixelsToDpCompat(pixels: Float): Int = pixelsToDpAsFloatCompat(pixels).toInt()

    @Keep
    fun View.pixelsToDpAsFloatCompat(pixels: Float): Float = pixels / displayMetricsCompat.density

    /** Lays the view out at (x, y) with its measured size. */
    @Keep
    fun View.layoutCompat(x: Int, y: Int) {
        layout(x, y, x + getMeasuredWidthCompat(), y + getMeasuredHeightCompat())
    }

    fun View.getMeasuredWidthCompat(): Int = measuredWidth

    fun View.getMeasuredHeightCompat(): Int = measuredHeight

    fun View.getScreenWidthInDpCompat(): Float = displayMetricsCompat.widthPixels / displayMetricsCompat.density

    fun View.getScreenWidthInPixelsCompat(): Int = displayMetricsCompat.widthPixels
}

// Stand-in for the Kakao AdFit SDK, which Maven Central doesn't serve: how much of an ad view is on screen (a name the in-tree copy lacks).
package com.kakao.adfit.support

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View

object HistoryViewModel {
    /**
     * The visible fraction of the view, 0 to 1. A view that is not shown, or whose visible part is
     * smaller than minWidth x minHeight pixels, gives 0. A visible part covering at least
     * minDisplayRatio of the screen counts as fully visible (0 turns that rule off).
     */
    @JvmStatic
    fun computeVisibleRatio(view: View, minWidth: Int, minHeight: Int, minDisplayRatio: Float): Float {
        if (!view.isShown || view.width <= 0 || view.height <= 0) return 0f
        val visible = Rect()
        if (!view.getGlobalVisibleRect(visible)) return 0f
        if (visible.width() < minWidth || visible.height() < minHeight) return 0f
        val visibleArea = visible.width().toFloat() * visible.height()
        if (minDisplayRatio > 0f) {
            val metrics = view.resources.displayMetrics
            val screenArea = metrics.widthPixels.toFloat() * metrics.heightPixels
            if (screenArea > 0f && visibleArea / screenArea >= minDisplayRatio) return 1f
        }
        return (visibleArea / (view.width.toFloat() * view.height)).coerceIn(0f, 1f)
    }
}

/** dp to whole pixels. */
fun dpToPx(context: Context, dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

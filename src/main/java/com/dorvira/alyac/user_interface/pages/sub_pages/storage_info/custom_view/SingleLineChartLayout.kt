/*
 * Draws a single horizontal bar made of coloured segments, one plain child View per addChart call.
 * Each segment starts at weight 0 and is grown by a ValueAnimator toward its target weight over
 * duration. weightSum defaults to 1, and initMaxSum should run before adding segments because the
 * minimum segment weight is computed from weightSum at the time of each addChart call.
 * removeAllAnimation cancels and forgets every stored animator.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.storage_info.custom_view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import ui.chart.ChartWeightAnimator
import com.dorvira.alyac.R
import app.util4.convertDpToPixel

class SingleLineChartLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_CHART_GAP = 2
        const val DEFAULT_VALUE = 0
    }

    private val animators = arrayListOf<ValueAnimator>()
    /**
     * DEFAULT_CHART_GAP of 2 passed through convertDpToPixel, then truncated to an int margin.
     */
    private val chartGap = DEFAULT_CHART_GAP.toFloat().convertDpToPixel(context).toInt()

    /**
     * Read when a segment is added, so changing it later affects only segments added afterwards.
     */
    var duration = 1300L

    init {
        weightSum = 1f
        background = resources.getDrawable(R.drawable.shape_round_rad_25dp, null)
        clipToOutline = true
    }


    fun addChart(@ColorInt color: Int, weight: Float) {
        val view = View(context)
        // Zero width with weight 0 means a new segment starts with no width until its animator
        // raises the weight.
        val weightLayoutParams = LayoutParams(
            0,
            ViewGroup.LayoutParams.MATCH_PARENT, 0F
        )
        // Only segments after the first get the start margin, giving gaps between segments but
        // none at the edges.
        if(childCount != 0) {
            weightLayoutParams.marginStart = chartGap
        }
        view.layoutParams = weightLayoutParams
        view.setBackgroundColor(color)

        addView(view)

        // Animate the new segment's weight, never below 1% of the total
        val divWeight = weightSum / 100
        // With weightSum 1, divWeight is 0.01, so a weight of 0.004 animates to 0.01; after
        // initMaxSum(200), divWeight is 2 and any smaller weight is raised to 2.
        val valueAnimator = ValueAnimator.ofFloat(
            DEFAULT_VALUE.toFloat(),
                if (divWeight > weight) divWeight else weight
        )

        valueAnimator.duration = duration
        valueAnimator.addUpdateListener(ChartWeightAnimator(view, this))

        // Kept so removeAllAnimation can cancel it later; the list grows with each addChart until
        // cleared.
        animators.add(valueAnimator)

        valueAnimator.start()
    }

    fun initMaxSum(maxSum: Float) {
        // Only changes the total; animators already started keep their fixed target weights.
        weightSum = maxSum
    }

    /**
     * Cancels all stored animators and empties the list; the segment views stay in the layout at
     * whatever weight they had reached.
     */
    fun removeAllAnimation() {
        with (animators) {
            forEach {
                it.cancel()
            }
            clear()
        }
    }

}

/*
 * Animation listener whose constructor picks a mode: it forwards each frame to a
 * ViewPropertyAnimatorUpdateListener with the view, or sets the animated Float as the view's
 * layout weight and relayouts the chart.
 */
package ui.chart

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.ViewPropertyAnimatorUpdateListener
import com.dorvira.alyac.user_interface.pages.sub_pages.storage_info.custom_view.SingleLineChartLayout

class ChartWeightAnimator : ValueAnimator.AnimatorUpdateListener {

    // 0: forwards updates to a ViewPropertyAnimatorUpdateListener, 1: animates the view's layout weight
    private val type: Int
    private val view: View
    /**
     * Held as Any and cast back according to type on each frame.
     */
    private val target: Any

    constructor(target: ViewPropertyAnimatorUpdateListener, view: View) {
        this.type = 0
        this.view = view
        this.target = target
    }

    constructor(view: View, target: SingleLineChartLayout) {
        this.type = 1
        this.view = view
        this.target = target
    }


    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                (target as ViewPropertyAnimatorUpdateListener).onAnimationUpdate(view)
            }
            else -> {
                var defaultValue = SingleLineChartLayout.DEFAULT_VALUE
                // Needs the view to sit in a LinearLayout and the animator to yield Float values,
                // or the casts throw ClassCastException.
                val param = view.layoutParams as LinearLayout.LayoutParams
                param.weight = animation.animatedValue as Float

                (target as SingleLineChartLayout).requestLayout()
            }
        }
    }

}

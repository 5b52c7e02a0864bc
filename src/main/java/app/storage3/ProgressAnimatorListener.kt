/*
 * Shows each animated Int value as a formatted percentage in the fragment's usage text. This needs
 * an Int animator and a non-null binding.
 */
package app.storage3

import android.animation.ValueAnimator
import com.dorvira.alyac.R

class ProgressAnimatorListener(private val owner: StorageInfoFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        StorageInfoFragment.apply {
            owner.binding!!.textViewUsingPercent.text = owner.getString(R.string.format_percent, animation.animatedValue as Int)
        }
    }
}

package card

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardDashboardCardViewBinder

/**
 * The consume animation of the reward dashboard: when it ends or is cancelled, the animation view
 * is hidden and the ALYac button takes taps again.
 */
class TabAnimatorListener(private val binder: RewardDashboardCardViewBinder) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binder.tabAnimationView.visibility = View.GONE
        binder.alyacButton.isEnabled = true
    }

    override fun onAnimationCancel(animation: Animator) {
        binder.tabAnimationView.visibility = View.GONE
        binder.alyacButton.isEnabled = true
    }
}

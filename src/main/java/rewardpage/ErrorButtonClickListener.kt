package rewardpage

import android.view.View
import com.dorvira.alyac.user_interface.pages.sub_pages.reward.RewardMissionResultPageFragment

/**
 * The network error layout's button: closes the mission result page.
 */
class ErrorButtonClickListener(private val fragment: RewardMissionResultPageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.popBackStackFragment()
    }
}

package rewardpage

import android.view.View
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.pages.sub_pages.reward.RewardMissionResultPageFragment
import pharmacy.RewardInfo

/**
 * Fills the result page's suggestion message with the plus missions the reward account still has
 * open; hides it when there are none. Dropped once the page's view is gone.
 */
class RewardInfoCallback(private val fragment: RewardMissionResultPageFragment) : (RewardInfo?) -> Unit {
    override fun invoke(info: RewardInfo?) {
        if (fragment.view == null) {
            return
        }
        val count = info?.plusMissions?.size ?: 0
        val messageView = fragment.suggestMessageTextView
        if (count > 0) {
            messageView.text = messageView.resources.getString(R.string.reward_mission_plus_mission_suggest_message, count)
            messageView.visibility = View.VISIBLE
        } else {
            messageView.visibility = View.GONE
        }
    }
}

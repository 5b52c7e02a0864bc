package rewardpage

import android.view.View
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.reward.RewardMissionResultPageFragment
import com.dorvira.alyac.user_interface.pages.sub_pages.reward.view.RewardSuggestionView
import hd.RewardAction

/**
 * After the suggestion loads: hides the suggestion view when no mission is suggested, otherwise
 * shows it and sends the suggestion's view event. Dropped once the page's view is gone.
 */
class RewardSuggestionRefreshListener(private val fragment: RewardMissionResultPageFragment) : (RewardAction?) -> Unit {
    override fun invoke(action: RewardAction?) {
        if (fragment.view == null) {
            return
        }
        if (action == null) {
            fragment.rewardSuggestionView.visibility = View.GONE
        } else {
            fragment.rewardSuggestionView.visibility = View.VISIBLE
            RewardSuggestionView.RewardGrseParameter().startAction(
                Event(EventType.SendAnalytics, ParamMap(fragment.javaClass, Pair(ParamKey.AnalyticsParameter, action)))
            )
        }
    }
}

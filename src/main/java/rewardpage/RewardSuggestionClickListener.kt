package rewardpage

import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.reward.RewardMissionResultPageFragment
import com.dorvira.alyac.user_interface.pages.sub_pages.reward.view.RewardSuggestionView
import hd.RewardAction

/**
 * A click on the suggested mission (the view has started the mission's page): sends the mission's
 * click event and closes the result page.
 */
class RewardSuggestionClickListener(private val fragment: RewardMissionResultPageFragment) : (RewardAction?) -> Unit {
    override fun invoke(action: RewardAction?) {
        if (action != null) {
            RewardSuggestionView.RewardGrmsParameter().startAction(
                Event(EventType.SendAnalytics, ParamMap(fragment.javaClass, Pair(ParamKey.AnalyticsParameter, action)))
            )
        }
        fragment.popBackStackFragment()
    }
}

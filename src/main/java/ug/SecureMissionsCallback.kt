package ug

import android.view.View
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardPlusMissionCardViewBinder
import ml.MissionAdapter
import pharmacy.RewardMission

/**
 * Puts the missions the reward server offers into the plus mission card, one indicator dot each;
 * shows the retry view when they could not be read.
 */
class SecureMissionsCallback(private val binder: RewardPlusMissionCardViewBinder) : (List<RewardMission>?) -> Unit {
    override fun invoke(missions: List<RewardMission>?) {
        binder.layoutLoading.visibility = View.GONE
        if (missions == null) {
            binder.layoutRetry.visibility = View.VISIBLE
            return
        }
        (binder.recyclerView.adapter as? MissionAdapter)?.setItems(missions)
        binder.commonIndicator.init(missions.size)
        binder.refreshIndicator(binder.recyclerView)
    }
}

package ug

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardRaceCardViewBinder
import pharmacy.PointInfo

/**
 * Hands today's points to the reward race card: the race progress (0 to 100) and the points not yet
 * turned into ALYac.
 */
class RewardRaceListener(private val binder: RewardRaceCardViewBinder) : (PointInfo) -> Unit {
    override fun invoke(info: PointInfo) {
        binder.updateUI(raceProgress(info), info.accumulatedPoint - info.consumedPoint)
    }
}

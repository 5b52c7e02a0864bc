package ug

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.HomeRewardRaceCardViewBinder
import pharmacy.PointInfo

/**
 * Hands today's points to the home reward race card: the race progress is the share of the daily
 * maximum earned (0 to 100), the point the points not yet turned into ALYac.
 */
class PointCallback(private val binder: HomeRewardRaceCardViewBinder) : (PointInfo) -> Unit {
    override fun invoke(info: PointInfo) {
        binder.updateUI(raceProgress(info), info.accumulatedPoint - info.consumedPoint)
    }
}

/** The share of the daily maximum earned today, 0 to 100; 0 when the account has no daily maximum. */
internal fun raceProgress(info: PointInfo): Int =
        if (info.dailyMaxPoint <= 0) 0 else (info.accumulatedPoint * 100 / info.dailyMaxPoint).coerceIn(0, 100)

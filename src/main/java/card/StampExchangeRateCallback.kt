package card

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardDashboardCardViewBinder
import pharmacy.StampExchangeRate

/**
 * Shows how many stamps the ALYac held would exchange for; hides the count when the server gave no
 * rate.
 */
class StampExchangeRateCallback(private val binder: RewardDashboardCardViewBinder) : (StampExchangeRate?) -> Unit {
    override fun invoke(rate: StampExchangeRate?) {
        if (rate == null) {
            binder.hideExchangeRage()
        } else {
            binder.showExchangeRage(rate)
        }
    }
}

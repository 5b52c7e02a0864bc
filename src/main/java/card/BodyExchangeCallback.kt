package card

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardDashboardCardViewBinder
import pharmacy.RewardInfo

/**
 * Result of an exchange on the reward dashboard (from the exchange body, the stamp or ALYac count,
 * or with the reward popup ad): shows the new account and rate; on a refusal, shows the network
 * error dialog.
 */
class BodyExchangeCallback(private val binder: RewardDashboardCardViewBinder) : (RewardInfo?) -> Unit {
    override fun invoke(info: RewardInfo?) {
        if (info == null) {
            binder.showConsumeErrorDialog()
            return
        }
        binder.updateUi(info)
        binder.updateExchangeText()
    }
}

package card

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardDashboardCardViewBinder
import pharmacy.RewardInfo

/**
 * Result of turning today's points into ALYac: plays the consume animation, shows the new account
 * and offers the popup ad for the day's count; on a refusal, re-enables the button and offers a
 * retry.
 */
class ConsumePointCallback(private val binder: RewardDashboardCardViewBinder) : (RewardInfo?) -> Unit {
    override fun invoke(info: RewardInfo?) {
        if (info == null) {
            binder.alyacButton.isEnabled = true
            binder.showConsumeErrorDialog()
            return
        }
        binder.startConsumeAnimation()
        binder.updateUi(info)
        binder.exchangeAndShowAd(info.pointInfo.consumedPoint)
    }
}

package card

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardDashboardCardViewBinder
import android.view.View
import pharmacy.RewardInfo

/**
 * Fills the reward dashboard with the account the server sent and lifts the loading overlay; shows
 * the error view when the account could not be read.
 */
class RewardInfoCallback(private val binder: RewardDashboardCardViewBinder) : (RewardInfo?) -> Unit {
    override fun invoke(info: RewardInfo?) {
        binder.loadingView.visibility = View.GONE
        if (info == null) {
            binder.showLoadingError()
            return
        }
        binder.updateUi(info)
        // The login state is known now: the exchange label and the stamp count follow it.
        binder.updateExchangeText()
    }
}

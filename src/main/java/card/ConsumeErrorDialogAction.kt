package card

import app.dialog.action.BaseRequestDialog
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardDashboardCardViewBinder

/**
 * The network error dialog of the reward dashboard: its retry button sends the consume again.
 */
class ConsumeErrorDialogAction(private val binder: RewardDashboardCardViewBinder) : BaseRequestDialog() {
    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        binder.consumePoint()
    }
}

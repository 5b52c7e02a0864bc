package ug

import androidx.recyclerview.widget.RecyclerView
import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.RewardPlusMissionCardViewBinder

/**
 * Keeps the plus mission card's page indicator on the missions in view while the list scrolls.
 */
class MissionScrollListener(private val binder: RewardPlusMissionCardViewBinder) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        binder.refreshIndicator(recyclerView)
    }
}

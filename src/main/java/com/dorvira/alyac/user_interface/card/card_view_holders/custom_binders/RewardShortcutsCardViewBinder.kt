/*
 * Sets up a home card with a horizontal list of reward shortcuts. The item size is computed once
 * from the screen width, and the adapter is asked to refresh its items on every bind.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import app.util4.convertDpToPixel
import app.util4.getScreenWidth
import app.actions.SuggestionItem as ActableItem
import pl.RewardShortcutsAdapter
import app.welratia.HomeCardView as CardViewBinder

class RewardShortcutsCardViewBinder : CardViewBinder {

    @BindView(R.id.recycler_view_shortcut)
    lateinit var recyclerView: RecyclerView

    lateinit var view: View
    var rewardShortcutsAdapter: RewardShortcutsAdapter? = null

    private val designWidth = 71f
    private val designHeight = 82f
    private val itemSpacing = 8f

    override fun initRootView(rootView: View) {
        ButterKnife.bind(this, rootView)
        view = rootView

        // Aims for about 4.5 items across the screen but never narrower than the design width. At
        // 1080 px wide with 3 px per dp, 1080 / 4.5 = 240 beats 79 dp = 237 px, and subtracting
        // the 24 px spacing leaves 216 px. The height keeps the 82:71 design ratio, about 249 px.
        val cardWidth = Math.max(view.context.getScreenWidth() / 4.5f,
                convertDpToPixel(designWidth + itemSpacing, view.context)) - convertDpToPixel(itemSpacing, view.context)
        val cardHeight = designHeight / designWidth * cardWidth
        // Local that shadows the dp field, converted to whole pixels for the adapter.
        val itemSpacing = convertDpToPixel(this.itemSpacing, view.context).toInt()
        val rewardShortcutsAdapter = RewardShortcutsAdapter(cardWidth.toInt(), cardHeight.toInt(), itemSpacing)
        rewardShortcutsAdapter.setHasStableIds(true)
        this.rewardShortcutsAdapter = rewardShortcutsAdapter
        recyclerView.let {
            it.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            it.setHasFixedSize(true)
            it.adapter = this.rewardShortcutsAdapter
        }
    }

    override fun onBind(item: ActableItem) {
        // Safe call because the adapter is created only in initRootView.
        rewardShortcutsAdapter?.refreshItems()
    }
}

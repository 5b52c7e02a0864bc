/*
 * Shows the reward race card by asking RewardRepository for the point through a RewardRaceListener
 * that is handed this binder, then sets the title, subtitle, progress bar and point text from a
 * state chosen by updateUI. initRootView must bind the views before updateUI runs. A tap on the
 * action container starts the reward main page action with a button-click event.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import fi.RewardRepository
import app.actions.SuggestionItem as ActableItem
import app.event.EventType
import app.welratia.HomeCardView as CardViewBinder
import ug.RewardRaceListener
import ug.RewardRaceState
import intents.ActionType as PageActions
class RewardRaceCardViewBinder : CardViewBinder {

    @BindView(R.id.progress_bar_race)
    internal lateinit var progressBar: ProgressBar
    @BindView(R.id.text_view_point)
    internal lateinit var textViewPoint: TextView
    @BindView(R.id.text_view_title)
    internal lateinit var textViewTitle: TextView
    @BindView(R.id.text_view_sub_title)
    internal lateinit var textViewSubTitle: TextView

    override fun initRootView(rootView: View) {
        ButterKnife.bind(this, rootView)
    }

    override fun onBind(item: ActableItem) {
        RewardRepository.getPoint(RewardRaceListener(this))
    }

    // Picks the display state from the race progress (0..100) and the earned points.
    internal fun updateUI(progress: Int, point: Int) {
        // Worked cases: progress 0 gives CASE_1; 50 gives CASE_2; 100 with point 0 gives CASE_3;
        // 100 with point 40 falls back to CASE_1, as does any value below 0 or above 100.
        val state = when {
            progress == 0 -> RewardRaceState.CASE_1
            progress in 1 until 100 -> RewardRaceState.CASE_2
            progress == 100 -> if (point == 0) RewardRaceState.CASE_3 else RewardRaceState.CASE_1
            else -> RewardRaceState.CASE_1
        }
        textViewTitle.text = textViewTitle.context?.getString(state.title)
        // The subtitle and the progress bar are shown in opposite cases, so CASE_1 shows only the
        // subtitle and the other states show only the bar.
        textViewSubTitle.visibility = if (state == RewardRaceState.CASE_1) View.VISIBLE else View.GONE
        progressBar.visibility = if (state != RewardRaceState.CASE_1) View.VISIBLE else View.GONE
        // The progress is written even when the bar is hidden, so it is already correct if a later
        // call shows the bar.
        progressBar.progress = progress
        textViewPoint.text = point.toString()
        // Only CASE_3 (a finished race with no points) hides the point count.
        textViewPoint.visibility = if (state != RewardRaceState.CASE_3) View.VISIBLE else View.GONE
    }

    @OnClick(R.id.linear_layout_action_container)
    fun startLandingPage() {
        PageActions.ShowRewardMainPage.item
                .startAction(Event(EventType.OnBtnClicked))
    }
}

/*
 * Shows the reward race card: onBind passes this binder inside a PointCallback to
 * RewardRepository.getPoint, and updateUI turns a progress and point value into the titles, the
 * progress bar and the point text. initRootView must bind the views before updateUI runs. A click
 * on viewGroup starts the ShowRewardMainPage action with an OnBtnClicked event.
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
import ug.PointCallback
import ug.RewardRaceState
import intents.ActionType as PageActions
class HomeRewardRaceCardViewBinder : CardViewBinder {

    @BindView(R.id.text_view_title)
    internal lateinit var textViewTitle: TextView

    @BindView(R.id.text_view_sub_title)
    internal lateinit var textViewSubTitle: TextView

    @BindView(R.id.text_view_point)
    internal lateinit var textViewPoint: TextView

    @BindView(R.id.progress_bar_race)
    internal lateinit var progressBar: ProgressBar



    override fun initRootView(rootView: View) {
        ButterKnife.bind(this, rootView)
    }

    override fun onBind(item: ActableItem) {

        RewardRepository.getPoint(PointCallback(this@HomeRewardRaceCardViewBinder))
    }

    @OnClick(R.id.viewGroup)
    fun startLandingPage() {
        PageActions.ShowRewardMainPage.getItem().startAction(Event(EventType.OnBtnClicked))
    }

    // Shows the race progress while it is between 1 and 99, otherwise the sub title.
    internal fun updateUI(progress: Int, point: Int) {
        // Worked cases: progress 0 gives CASE_1, 40 gives CASE_2, 100 with 0 points gives CASE_3,
        // 100 with 5 points gives CASE_1, and out-of-range values such as -1 or 120 also give
        // CASE_1.
        val state = when {
            progress == 0 -> RewardRaceState.CASE_1
            progress in 1 until 100 -> RewardRaceState.CASE_2
            progress == 100 -> if (point == 0) RewardRaceState.CASE_3 else RewardRaceState.CASE_1
            else -> RewardRaceState.CASE_1
        }
        textViewTitle.text = textViewTitle.context?.getString(state.title)
        textViewSubTitle.text = textViewSubTitle.context.getString(state.sub)
        // The sub title and the progress bar swap places; INVISIBLE keeps each one's layout space
        // so the card does not resize.
        textViewSubTitle.visibility = if (state != RewardRaceState.CASE_2) View.VISIBLE else View.INVISIBLE
        progressBar.visibility = if (state == RewardRaceState.CASE_2) View.VISIBLE else View.INVISIBLE
        progressBar.progress = progress
        textViewPoint.text = point.toString()
    }




}

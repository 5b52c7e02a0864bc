/*
 * Shows the outcome of a reward mission, or a network error screen with a retry button. onCreate
 * reads the RewardResult and the network-error flag from the fragment arguments. onViewCreated
 * binds the views, starts loading a reward suggestion and, 1.5 seconds later, calls
 * initMissionResult. That method picks the layout, the texts and a MissionState depending on
 * whether the reward was granted and whether a suggestion is visible. The chosen MissionState
 * names the analytics view event sent at once, and the confirm event sent when the result button
 * closes the page.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.reward

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.reward.view.RewardSuggestionView

import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams

import fi.RewardRepository

import rewardpage.ErrorButtonClickListener
import rewardpage.MissionState
import rewardpage.RewardInfoCallback
import rewardpage.RewardMissionPageType
import rewardpage.RewardSuggestionClickListener
import rewardpage.RewardSuggestionRefreshListener

import androidx.appcompat.app.AppCompatActivity

import rewardmodel.RewardResult


import app.util4.setOnThrottleClickListener

import kotlinx.coroutines.launch

import app.actions.ActionItem as ActionWithParameter

import app.navigation.BasePageFragment as BaseFragment
import base.FragmentPage

import app.event.EventType

import menu.MenuPage

@FragmentPage(RewardMissionPageType::class)
class RewardMissionResultPageFragment: BaseFragment(), MenuPage {

    /**
     * Stays at this default until initMissionResult picks a state. It keeps this value on the
     * network-error path, or if the result button is pressed within the first 1.5 seconds; the
     * confirm event is then the one for MissionAndHasPlusMission.
     */
    private var missionState: MissionState = MissionState.MissionAndHasPlusMission

    override fun drawerEventParamName() = "GRMS50_Mission_Mypage"

    companion object{
        /**
         * Argument key for the Boolean read in onCreate; a missing key or missing arguments are
         * treated as false.
         */
        const val isNetworkErrorKey = "isNetworkErrorKey"
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return ""
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_reward_mission_result
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun getTitleStringId(): Int {
        return R.string.tab_title_empty
    }

    private var rewardResult: RewardResult? = null
    private var networkError: Boolean = false
    private var backBlocked = false
    private var unbinder: Unbinder? = null

    @BindView(R.id.layout_tutorial_error) lateinit var errorLayout: View
    @BindView(R.id.layout_mission_result) lateinit var missionLayout: View
    @BindView(R.id.text_view_title) lateinit var titleTextView: TextView
    @BindView(R.id.text_view_message) lateinit var messageTextView: TextView
    @BindView(R.id.reward_suggestion_view) lateinit var rewardSuggestionView: RewardSuggestionView
    @BindView(R.id.text_view_suggest_message) lateinit var suggestMessageTextView: TextView



    override fun handleBackPressed(parentActivity: AppCompatActivity?): Boolean {
        // Returns true, keeping the page open, only while backBlocked is set.
        return backBlocked
    }

    @AnalyticsLabel(label = "AD01_Scan_In_AD_Click")
    class AnalyticsEventAction(private val paramName: String) : ActionWithParameter() {
        override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
            return AnalyticsParams.INSTANCE.getParam(paramName)
        }
    }

    // Shows the network error layout or the mission result for the received reward
    private fun initMissionResult(hasPlusMission: Boolean) {
        if (networkError) {
            errorLayout.visibility = View.VISIBLE
            missionLayout.visibility = View.INVISIBLE
            // The retry button sits inside the error layout, so it is looked up there rather than
            // bound.
            val retryButton = errorLayout.findViewById<View>(R.id.text_view_button)
            retryButton.setOnThrottleClickListener(action = ErrorButtonClickListener(this))
        } else {
            missionLayout.visibility = View.VISIBLE
            val result = rewardResult
            // With no RewardResult in the arguments, the mission layout is shown but its texts and
            // missionState are left unchanged, and no analytics event is sent.
            if (result != null) {
                // Only a mission that actually granted a reward shows the point count in its
                // message. Anything else (not a mission, or not rewarded) falls through to the
                // completion texts and the AlreadyMission states.
                if (result.rewardAction.isMission && result.isRewarded) {
                    if (hasPlusMission) {
                        missionState = MissionState.MissionAndHasPlusMission
                        titleTextView.setText(R.string.reward_mission_result_title_with_suggest)
                        // The message is set in a coroutine launched in the view's lifecycle
                        // scope, which cancels it if the view is destroyed before it runs.
                        viewLifecycleOwner.lifecycleScope.launch {
                            messageTextView.text = messageTextView.resources
                                .getString(R.string.reward_mission_result_message, result.point)
                        }
                    } else {
                        missionState = MissionState.MissionAndHasNotPlusMission
                        titleTextView.setText(R.string.reward_mission_result_title)
                        messageTextView.apply {
                            text = resources.getString(R.string.reward_mission_result_message, result.point)
                        }
                    }
                    // Sends the view event of whichever state was just chosen in this branch.
                    AnalyticsEventAction(missionState.viewEvent)
                        .startAction(Event(EventType.SendAnalytics))
                } else {
                    titleTextView.setText(R.string.reward_mission_complete_title)
                    if (hasPlusMission) {
                        missionState = MissionState.AlreadyMissionAndHasPlusMission
                        messageTextView.setText(R.string.reward_mission_complete_message_with_suggest)
                        // Only the branch with a visible suggestion asks the repository for reward
                        // info, which is handed to a RewardInfoCallback for this page.
                        updateSuggestMessage()
                    } else {
                        missionState = MissionState.AlreadyMissionAndHasNotPlusMission
                        messageTextView.setText(R.string.reward_mission_complete_message)
                    }
                    AnalyticsEventAction(missionState.viewEvent)
                        .startAction(Event(EventType.SendAnalytics))
                }
            }
        }
    }

    private fun updateSuggestMessage() {
        RewardRepository.getGreenPharmacy().getRewardInfo(false, RewardInfoCallback(this))
    }

    @OnClick(R.id.button_result)
    fun onClickResultButton() {
        // Sends the confirm event of the current missionState before leaving, since
        // popBackStackFragment closes the page.
        AnalyticsEventAction(missionState.confirmEvent)
            .startAction(Event(EventType.SendAnalytics))
        popBackStackFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is stored under the class's simple name. A missing argument, or an object of
        // another type, leaves rewardResult null through the as? cast.
        rewardResult = arguments?.getSerializable(RewardResult::class.simpleName) as? RewardResult
        networkError = arguments?.getBoolean(isNetworkErrorKey, false) ?: false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when the fragment itself is destroyed, so the result survives the view
        // being destroyed and recreated.
        rewardResult = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The suggestion view is destroyed before unbind, while the bound field still refers to
        // it.
        rewardSuggestionView.destroy()
        unbinder?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        // Gives the suggestion time to load; a shown suggestion counts as a plus mission. Dropped
        // once the page's view is gone.
        titleTextView.postDelayed({
            if (this.view != null) initMissionResult(rewardSuggestionView.visibility == View.VISIBLE)
         }, 1500)
        // Both listeners are attached before refreshSuggest starts loading. That load is tied to
        // the lifecycle owner of this page's view.
        rewardSuggestionView.setClickListener(RewardSuggestionClickListener(this))
        rewardSuggestionView.setRefreshListener(RewardSuggestionRefreshListener(this))
        rewardSuggestionView.refreshSuggest(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()

    }
}

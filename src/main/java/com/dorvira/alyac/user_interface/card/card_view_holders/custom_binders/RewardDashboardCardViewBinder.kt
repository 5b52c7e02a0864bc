/*
 * Drives a home-screen reward card that shows points, stamps and a daily progress arc, and turns
 * taps into reward requests, dialogs and analytics events. Each request to the pharmacy service
 * gets a callback object that holds this binder, and that callback later calls back into the
 * public methods here, such as updateUi, showExchangeRage, showLoadingError or exchangeAndShowAd.
 * The flag isExchanging is shared by the point-spending paths and blocks new point spends once an
 * ad-driven exchange has started. initRootView must run before onBind or any click, because every
 * view field is filled by the ButterKnife binding there.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import app.actions.SuggestionItem as ActableItem
import app.actions.ActionItem as ActionWithParameter
import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import event.bus.EventTarget as BusStop
import event.bus.EventBuses as EventBus
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick
import card.BodyExchangeCallback
import app.welratia.HomeCardView as CardViewBinder
import card.ConsumeErrorDialogAction
import card.ConsumePointCallback
import card.RewardInfoCallback
import card.StampExchangeRateCallback
import card.TabAnimatorListener
import chart.DecoChart
import com.airbnb.lottie.LottieAnimationView
import com.dorvira.alyac.R
import com.dorvira.alyac.RewardConfig
import com.dorvira.alyac.event.Event
import com.hookedonplay.decoviewlib.DecoView
import app.dialog3.DialogType
import app.event.ParamKey as EventKey
import app.event.ParamMap as EventParams
import app.event.EventType
import app.event.EventType.SendAnalytics
import intents.ActionType as ActionItemType
import pharmacy.RewardInfo
import pharmacy.StampExchangeRate
import fi.RewardRepository

class RewardDashboardCardViewBinder : CardViewBinder {

    @BindView(R.id.lottie_animation_view_default)
    internal lateinit var defaultAnimationView: LottieAnimationView

    @BindView(R.id.lottie_animation_view_tab)
    internal lateinit var tabAnimationView: LottieAnimationView

    @BindView(R.id.text_view_stamp_count)
    internal lateinit var textViewStamp: TextView

    @BindView(R.id.text_view_alyac_count)
    internal lateinit var textViewAlyac: TextView

    @BindView(R.id.arc_char_view)
    internal lateinit var decoView: DecoView

    @BindView(R.id.layout_reward_stamp_count)
    internal lateinit var stampView: View

    @BindView(R.id.layout_alyac_button)
    internal lateinit var alyacButton: View

    @BindView(R.id.layout_loading_view)
    internal lateinit var loadingView: ViewGroup

    @BindView(R.id.layout_error_view)
    internal lateinit var errorView: ViewGroup

    @BindView(R.id.text_view_reward_stamp_count)
    internal lateinit var textViewStampCount: TextView

    @BindView(R.id.text_view_today_alyac_count)
    internal lateinit var textViewTodayAlyacCount: TextView

    @BindView(R.id.text_view_reward_exchange_stamp)
    internal lateinit var textViewExchangeStamp: TextView

    @BindView(R.id.text_view_point)
    internal lateinit var textViewPoint: TextView

    lateinit var rewardDecoChart: DecoChart

    private var isExchanging = false

    override fun initRootView(rootView: View) {
        // Fills all the @BindView fields; the DecoChart below wraps decoView, so it can only be
        // built after this call.
        ButterKnife.bind(this, rootView)

        rewardDecoChart = DecoChart(decoView).apply {
            init()
        }

        // The listener gets this binder so the tab animation's lifecycle can call back into the
        // card.
        tabAnimationView.addAnimatorListener(TabAnimatorListener(this))
    }

    /**
     * Adding a click handler makes the overlay clickable, so taps on it are consumed instead of
     * reaching the card views underneath; the same holds for the error view below.
     */
    @OnClick(R.id.layout_loading_view)
    fun onClickLoadingView() {
        // Noop
    }

    @OnClick(R.id.layout_error_view)
    fun onClickErrorView() {
        // Noop
    }

    override fun onBind(item: ActableItem) {
        // The loading overlay is shown before the request, so the card is covered until the
        // callback answers.
        loadingView.visibility = View.VISIBLE
        RewardRepository.getGreenPharmacy().getRewardInfo(callback = RewardInfoCallback(this))
        updateExchangeText()
    }

    /**
     * The exchange rate is only requested for a logged-in user; either way, the label is chosen by
     * the same login check without waiting for the request.
     */
    fun updateExchangeText() {
        val stampState = RewardRepository.isLogin()
        if (stampState) {
            RewardRepository.getGreenPharmacy().getStampExchangeRate(StampExchangeRateCallback(this))
        }
        textViewExchangeStamp.setText(
                if (stampState)
                    R.string.reward_main_card_exchange_to_stamp
                else
                    R.string.reward_main_card_start_message
        )
    }

    fun consumePoint() {
        // While an ad-driven exchange is running, spending is refused; otherwise the button is
        // disabled first so repeated taps cannot queue extra consume requests.
        if (!isExchanging) {
            alyacButton.isEnabled = false
            RewardRepository.getGreenPharmacy().consumePoint(ConsumePointCallback(this))
        }
    }

    // Exchanges points and shows the popup ad for every configured target count equal to the given count
    fun exchangeAndShowAd(impressionCount: Int) {
        // The list index, not the count, is sent as RewardPopupAdIndex; for targets [3, 10] and an
        // impressionCount of 10, index 1 is sent.
        RewardConfig.rewardPopupAdImpressionTargetCounts().forEachIndexed { index, targetCount ->
            if (targetCount == impressionCount) {
                // Set before the request, so consumePoint and onClickAlyacButton stop starting new
                // point spends from here on.
                isExchanging = true
                RewardRepository.getGreenPharmacy().exchangePointToALYac(RewardAdExchangeCallback(this))
                val event = Event(EventType.OnBtnClicked)
                event.params[EventKey.RewardPopupAdIndex] = index
                ActionItemType.ShowRewardPopupAdDialog.item.startAction(event)
            }
        }
    }

    fun hideExchangeRage() {
        stampView.visibility = View.GONE
    }

    fun showConsumeErrorDialog() {
        // The dialog is described only through keyed resource IDs; ConsumeErrorDialogAction
        // receives this binder, so its buttons can act on the card.
        val params = EventParams(RewardDashboardCardViewBinder::class.java)
        params[EventKey.DialogId] = DialogType.CUSTOM_MESSAGE_DIALOG
        params[EventKey.CustomDialogTitleResID] = R.string.reward_network_error_title
        params[EventKey.CustomDialogMessageResID] = R.string.reward_network_error_message
        params[EventKey.CustomDialogPositiveButtonResID] = R.string.label_retry
        params[EventKey.CustomDialogNegativeButtonResID] = R.string.label_close
        ConsumeErrorDialogAction(this).startAction(Event(EventType.OnBtnClicked, params))
    }

    fun showExchangeRage(exchangeRate: StampExchangeRate) {
        // A stamp count of zero or below hides the row instead of showing a zero value.
        if (exchangeRate.stampCount > 0) {
            stampView.visibility = View.VISIBLE
            textViewStampCount.text = textViewStampCount.context
                    .getString(R.string.label_rewardable_point_format, exchangeRate.stampCount)
        } else {
            stampView.visibility = View.GONE
        }
    }

    /**
     * Only the error view and the two count texts change here; onClickRefreshRetry reverses
     * exactly these three changes.
     */
    fun showLoadingError() {
        errorView.visibility = View.VISIBLE
        textViewStamp.visibility = View.GONE
        textViewAlyac.visibility = View.GONE
    }

    fun startConsumeAnimation() {
        tabAnimationView.cancelAnimation()
        tabAnimationView.visibility = View.VISIBLE
        tabAnimationView.playAnimation()
    }

    fun updateUi(rewardInfo: RewardInfo) {
        val pointInfo = rewardInfo.pointInfo
        // Spendable points are accumulated minus consumed, so accumulated 50 and consumed 20 shows
        // 30, while the today label shows 20.
        textViewPoint.text = (pointInfo.accumulatedPoint - pointInfo.consumedPoint).toString()
        textViewTodayAlyacCount.text = pointInfo.consumedPoint.toString()
        // Progress is a percentage as a float, so 20 of a daily maximum of 40 gives 50.0; a
        // dailyMaxPoint of 0 gives Infinity or NaN rather than an exception.
        rewardDecoChart.updateProgress(pointInfo.consumedPoint * 100.0f / pointInfo.dailyMaxPoint)
        textViewAlyac.text = rewardInfo.alyacCount.toString()
        textViewStamp.text = rewardInfo.stampCount.toString()
    }

    @OnClick(R.id.layout_reward_stamp_count)
    fun onClickMyStamp() {
        // Analytics are sent before the login check, so a logged-out tap is counted too;
        // onClickMyAlyac below behaves the same way.
        CapHistoryAnalytics().startAction(Event(SendAnalytics))
        if (RewardRepository.isLogin()) {
            RewardRepository.getGreenPharmacy().exchangePointToALYac(MyAlyacExchangeCallback(this))
        } else {
            showLoginDialog()
        }
    }

    @OnClick(R.id.layout_reward_alyac_count)
    fun onClickMyAlyac() {
        CapHistoryAnalytics().startAction(Event(SendAnalytics))
        if (RewardRepository.isLogin()) {
            RewardRepository.getGreenPharmacy().exchangePointToALYac(MyAlyacExchangeCallback(this))
        } else {
            showLoginDialog()
        }
    }

    @OnClick(R.id.layout_reward_alyac)
    fun onClickBody() {
        if (RewardRepository.isLogin()) {
            // Unlike the stamp and alyac taps, the analytics event here is sent only for a
            // logged-in user, after the exchange request starts.
            RewardRepository.getGreenPharmacy().exchangePointToALYac(BodyExchangeCallback(this))
            StampChangeAnalytics().startAction(Event(SendAnalytics))
        } else {
            showLoginDialog()
        }
    }

    fun showLoginDialog() {
        // errorView is only used as a source of the card's Context; the dialog does not depend on
        // that view's state.
        errorView.context?.let {
            RewardRepository.showLoginTypeAOrBDialog(it)
        }
    }

    @OnClick(R.id.layout_alyac_button)
    fun onClickAlyacButton() {

        if (RewardRepository.isLogin()) {

            // Repeats the guard in consumePoint: the button is disabled first, and no request is
            // made while isExchanging is set.
            if (!isExchanging!!) {
                alyacButton.isEnabled = false
                RewardRepository.getGreenPharmacy().consumePoint(ConsumePointCallback(this))
            }

        } else {
            showLoginDialog()
        }
        // Sent whether or not the user is logged in, after the consume or login path has started.
        AlyacClickAnalytics().startAction(Event(SendAnalytics))
    }

    @OnClick(R.id.image_button_tool_tip)
    fun onClickToolTip() {
        GreenLifeTooltipAnalytics().startAction(Event(SendAnalytics))
        // The tooltip is not shown by this card; the event is posted on the bus to the page
        // fragments.
        EventBus.postTo(EventType.ShowRewardToolTip, BusStop.toPageFragments)
    }

    @OnClick(R.id.text_view_refresh)
    fun onClickRefreshRetry() {
        errorView.visibility = View.GONE
        textViewStamp.visibility = View.VISIBLE
        textViewAlyac.visibility = View.VISIBLE
        // The loading overlay is shown again before the new reward-info request, just as in
        // onBind.
        loadingView.visibility = View.VISIBLE
        RewardRepository.getGreenPharmacy().getRewardInfo(callback = RewardInfoCallback(this))
    }

    @OnLongClick(R.id.layout_alyac_button)
    fun onLongClickAlyacButton(view: View) {
    }

    @AnalyticsLabel(label = "EX10_Green_Touch")
    inner class GreenLifeTouchEvent : ActionWithParameter()

    /**
     * Three of these analytics actions share the same label and differ only in the parameter key
     * that getParameter looks up in AnalyticsParams.
     */
    @AnalyticsLabel(label = "AD01_Scan_In_AD_Click")
    inner class AlyacClickAnalytics : ActionWithParameter() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsParams.INSTANCE.getParam("GR02_Main_Cap_Touch")
        }
    }

    @AnalyticsLabel(label = "AD01_Scan_In_AD_Click")
    inner class CapHistoryAnalytics : ActionWithParameter() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsParams.INSTANCE.getParam("GR03_Main_Caphistory_TC")
        }
    }

    @AnalyticsLabel(label = "AD01_Scan_In_AD_Click")
    inner class StampChangeAnalytics : ActionWithParameter() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsParams.INSTANCE.getParam("GR05_Main_Stampchange_TC")
        }
    }

    @AnalyticsLabel(label = "AD01_Scan_In_AD_Click")
    inner class GreenLifeTooltipAnalytics : ActionWithParameter() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsParams.INSTANCE.getParam("GR09_Main_GreenLife_Tooltip")
        }
    }

}

/*
 * Fills a home security card from stored scan and update times and the uncleaned-virus count, then
 * sets an overall state image, title and animation. initRootView must run first with a non-null
 * view, because it sets the lateinit view fields and the context that onBind reads. onBind derives
 * two flags, virusIssue and draleNoIssue, and the summary at the end of onBind reads both. Each
 * detach from the window sends an analytics event through the companion's sendDashboardEvent.
 */
package app.welratia

import analytics.AnalyticsEvents
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.actions.SuggestionItem
import app.event.EventType
import app.model.HtmlUtils
import app.briberel.ActionClickListener
import app.prefs.AppSettings
import app.prefs.DraleNoPrefs
import app.safety.AntiVirusDbStatus
import app.scan5.ScanSummaryRepository
import app.util4.DateUtils2
import com.airbnb.lottie.LottieAnimationView
import com.dorvira.alyac.R
import safety.issue.CountIssue as CountProvider
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.DashboardStateButton

class DashboardCardHolder: HomeCardView, View.OnAttachStateChangeListener {

    internal lateinit var mContext: Context
    /**
     * Both flags start true, but every onBind assigns them in each branch before reading them, so
     * the summary never sees this starting value.
     */
    private var virusIssue: Boolean = true
    private var draleNoIssue: Boolean = true

    lateinit var cvUpdate: LinearLayout
    lateinit var ivBadge: ImageView
    lateinit var cvVirus: DashboardStateButton
    lateinit var cvDraleNo: DashboardStateButton
    lateinit var ivTooltip: ImageView
    lateinit var lavState: LottieAnimationView
    lateinit var ivTooltipArrow: ImageView
    lateinit var tvTooltipMsg: TextView
    lateinit var flTooltipBody: LinearLayout
    lateinit var tvState: TextView
    lateinit var ivState: ImageView

    override fun initRootView(rootView: View?) {
        if (rootView != null) {
            // Stores the application context, which onBind later uses only for string lookups.
            mContext = rootView.context.applicationContext

            cvUpdate = rootView.findViewById(R.id.cv_home_security_card_update)
            ivBadge = rootView.findViewById(R.id.iv_home_security_card_update_badge)
            cvVirus = rootView.findViewById(R.id.cv_home_security_card_virus)
            cvDraleNo = rootView.findViewById(R.id.cv_home_security_card_antifishing)
            ivTooltip = rootView.findViewById(R.id.iv_home_security_card_tooltip)
            lavState = rootView.findViewById(R.id.lav_home_security_card_state)
            ivTooltipArrow = rootView.findViewById(R.id.iv_home_security_card_tooltip_arrow)
            tvTooltipMsg = rootView.findViewById(R.id.tv_home_security_card_tooltip_message)
            flTooltipBody = rootView.findViewById(R.id.iv_home_security_card_tooltip_body)
            tvState = rootView.findViewById(R.id.tv_home_security_card_state)
            ivState = rootView.findViewById(R.id.iv_home_security_card_state)

            // Registers this holder so the attach and detach callbacks below fire; the detach
            // callback sends the view event.
            rootView.addOnAttachStateChangeListener(this)
        }
    }

    override fun onBind(suggestionItem: SuggestionItem?) {
        // These timestamps feed the one-day checks below, where a time less than one day old
        // counts as recent and clears the related issue or badge.
        val lastScanTime = ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true)
        val lastDraleNoTime = DraleNoPrefs.lastDraleNoScanTime
        val lastUpdateDBTime = AppSettings.lastManualUpdateDBTime
        val lastScanTimeTxt = DateUtils2.getSimpleFormatterTime(lastScanTime, "yyyy:MM:dd HH:mm:ss")
        val lastDraleNoTimeTxt = DateUtils2.getSimpleFormatterTime(lastDraleNoTime, "yyyy:MM:dd HH:mm:ss")

        tvTooltipMsg.text = HtmlUtils.fromHtml(mContext.getString(R.string.home_dashboard_card_tooltip_msg))

        ivTooltip.setOnClickListener(SwitchClickListener(2, this, ivTooltip))

        flTooltipBody.setOnClickListener(SwitchClickListener(3, this, flTooltipBody))

        cvVirus.setResTitle(R.string.home_dashboard_card_virus_title)
        val evaluator = AntiVirusDbStatus.UncleanedVirusExist.evaluator
        // The evaluator must be a CountProvider, or this cast throws. Any positive count, for
        // example 2, marks a virus issue with the treat message, whatever the age of the last
        // scan.
        if ((evaluator as CountProvider).count > 0) {
            // Set Virus
            virusIssue = true
            cvVirus.setResStatusMsg(R.string.home_dashboard_card_virus_state_treat, R.color.primary_color_green_text)
            cvVirus.setBadgeVisibility(true)
            cvVirus.setArrowVisibility(true)
        } else {
            // With no uncleaned virus, only scan age decides: a scan within one day shows the ok
            // message with badge and arrow hidden, and an older scan asks for a new scan.
            if (DateUtils2.isUnderOneDay(lastScanTime)) {
                virusIssue = false
                cvVirus.setResStatusMsg(R.string.home_dashboard_card_virus_state_ok, R.color.gray1)
                cvVirus.setBadgeVisibility(false)
                cvVirus.setArrowVisibility(false)
            } else {
                virusIssue = true
                cvVirus.setResStatusMsg(R.string.home_dashboard_card_virus_state_need, R.color.primary_color_green_text)
                cvVirus.setBadgeVisibility(true)
                cvVirus.setArrowVisibility(true)
            }

        }

        cvVirus.setOnClickListener(ActionClickListener(this, 9))

        // Set DraleNo
        cvDraleNo.setResTitle(R.string.home_dashboard_card_antifishing_title)
        // DraleNo follows the same one-day rule on its own scan time, with no count check.
        if (DateUtils2.isUnderOneDay(lastDraleNoTime)) {
            draleNoIssue = false
            cvDraleNo.setResStatusMsg(R.string.home_dashboard_card_antifishing_state_ok, R.color.gray1)
            cvDraleNo.setBadgeVisibility(false)
            cvDraleNo.setArrowVisibility(false)
        } else {
            draleNoIssue = true
            cvDraleNo.setResStatusMsg(R.string.home_dashboard_card_antifishing_state_need, R.color.primary_color_green_text)
            cvDraleNo.setBadgeVisibility(true)
            cvDraleNo.setArrowVisibility(true)
        }

        cvDraleNo.setOnClickListener(ActionClickListener(this, 10))

        // Set Update
        ivBadge.visibility = if (DateUtils2.isUnderOneDay(lastUpdateDBTime)) View.GONE else View.VISIBLE

        cvUpdate.setOnClickListener(ActionClickListener(this, 11))

        // Two issues give step 1 and the danger title, exactly one gives step 2 and the warning
        // title, and none gives step 3 and the good title. For example, a virus scan within one
        // day but a stale DraleNo scan yields warning.
        if (virusIssue && draleNoIssue) {
            ivState.setImageResource(R.drawable.img_home_maincard_step_1)
            tvState.text = mContext.getString(R.string.home_dashboard_card_title_danger)
        } else if (virusIssue) {
            ivState.setImageResource(R.drawable.img_home_maincard_step_2)
            tvState.text = mContext.getString(R.string.home_dashboard_card_title_warning)
        } else if (draleNoIssue) {
            ivState.setImageResource(R.drawable.img_home_maincard_step_2)
            tvState.text = mContext.getString(R.string.home_dashboard_card_title_warning)
        } else {
            ivState.setImageResource(R.drawable.img_home_maincard_step_3)
            tvState.text = mContext.getString(R.string.home_dashboard_card_title_good)
        }

        // The success animation plays only when there is no issue; otherwise any animation left
        // running by an earlier bind is cancelled.
        if (!virusIssue && !draleNoIssue) {
            lavState.setAnimation("lottie/hometab/hometab_security_success.json")
            lavState.playAnimation()
        } else {
            lavState.cancelAnimation()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
    }

    /**
     * Each detach fetches the HD_Event_View parameters and sends them, so a card that is detached
     * and then attached again reports once per detach.
     */
    override fun onViewDetachedFromWindow(v: View) {
        val bundle: Bundle = AnalyticsEvents.INSTANCE.getParam("HD_Event_View")
        sendDashboardEvent(bundle)
    }


    companion object {

        /**
         * Wraps the label Home_Dashboard and the given bundle in a HomeDashboardEvent and starts
         * it with an OnBtnClicked event; a null bundle is passed through as null.
         */
        fun sendDashboardEvent(bundle: Bundle?) {
            HomeDashboardEvent("Home_Dashboard", bundle).startAction(Event(EventType.OnBtnClicked))
        }

    }
}

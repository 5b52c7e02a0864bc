/*
 * Fills a dashboard card: initRootView wires the annotated fields and click handlers through
 * ButterKnife, and onBind launches one main-thread coroutine that runs the main-icon, main-text
 * and summary updates in that order. Each update switches to the issue dispatcher for its first
 * step, then writes results to the views directly or through a post on the body layout. The
 * nullable cardItem is the state every step reads: when it is null the exclamation icon is hidden,
 * the button is invisible and the empty-issue string fills the summary and antivirus text.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import butterknife.OnClick

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

import app.toast.ToastUtils

import app.actions.SuggestionItem as ActableItem
import app.actions.ItemProvider as ImageComparisonPeriod

import app.event.ParamMap as EventParams
import app.event.EventType

import feature.FeatureType

import format.ScoreFormatter
import format.StatusFormatter

import app.fishing.init.FishingInitializer as IssueContext

import appinfo.SizeFormatter

import app.welratia.HomeCardView as CardViewBinder

import intents.ActionType as PageActions
class DashboardCardViewBinder : CardViewBinder {

    @JvmField
    @BindView(R.id.layout_dashboard_body)
    var layoutDashboardBody: View? = null
    @JvmField
    @BindView(R.id.image_view_dashboard_main_item)
    var imageViewMainItem: ImageView? = null
    @JvmField
    @BindView(R.id.text_view_alyac_score)
    var alyacScoreTextView: TextView? = null
    @JvmField
    @BindView(R.id.text_view_antivirus_info)
    var antivirusTextView: TextView? = null
    @JvmField
    @BindView(R.id.text_view_battery_info)
    var batteryTextView: TextView? = null
    @JvmField
    @BindView(R.id.text_view_file_clean_info)
    var fileCleanTextView: TextView? = null
    @JvmField
    @BindView(R.id.text_view_memory_info)
    var memoryTextView: TextView? = null

    @JvmField
    @BindView(R.id.image_view_exclamation)
    var imageViewExclamation: ImageView? = null

    @JvmField
    @BindView(R.id.text_view_dashboard_main_status)
    var status: TextView? = null
    @JvmField
    @BindView(R.id.text_view_dashboard_main_title)
    var title: TextView? = null
    @JvmField
    @BindView(R.id.text_view_dashboard_main_button)
    var buttonTextView: TextView? = null

    @JvmField
    @BindView(R.id.dashboard_summary_loading_layout)
    var summaryLoadingView: View? = null

    /**
     * ButterKnife fills the list in the order of these ids: antivirus, battery, file clean,
     * memory.
     */
    @JvmField
    @BindViews(
        R.id.text_view_antivirus_info,
        R.id.text_view_battery_info,
        R.id.text_view_file_clean_info,
        R.id.text_view_memory_info
    )
    var infoTextViews: List<@JvmSuppressWildcards TextView>? = null

    @JvmField
    val summaryTypes = listOf<Pair<PageActions, FeatureType>>(
        PageActions.DashboardVirusScanning to FeatureType.AntiVirus,
        PageActions.DashboardBatteryOptimize to FeatureType.BatteryOptimize,
        PageActions.DashboardFileCleaning to FeatureType.FileCleaning,
        PageActions.DashboardMemoryCleaning to FeatureType.MemoryCleaning
    )

    @JvmField
    val issueBinders = listOf<Pair<PageActions, () -> Unit>>(
        PageActions.DashboardVirusScanning to { },
        PageActions.DashboardBatteryOptimize to { },
        PageActions.DashboardFileCleaning to { },
        PageActions.DashboardMemoryCleaning to { }

    )

    @JvmField
    @BindView(R.id.text_view_dashboard_main_summary)
    var summary: TextView? = null

    /**
     * Index order follows these ids, so updateSummaryInfo reads index 0 as the antivirus dot and
     * index 1 as the battery dot.
     */
    @JvmField
    @BindViews(
        R.id.image_view_antivirus_info_dot,
        R.id.image_view_battery_info_dot,
        R.id.image_view_file_clean_info_dot,
        R.id.image_view_memory_info_dot
    )
    var issueDotImageViews: List<@JvmSuppressWildcards ImageView>? = null

    /**
     * Null means no card item; the update methods and the body click branch on this.
     */
    @JvmField
    var cardItem: ImageComparisonPeriod? = null

    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    override fun initRootView(rootView: View) {
        ButterKnife.bind(this, rootView)
    }

    override fun onBind(item: ActableItem) {
        // Each update suspends until its dispatcher step finishes, so they run strictly in order
        // and the summary update, which hides the loading view, comes last.
        scope.launch {
            updateMainInfo()
            updateMainInfoText()
            updateSummaryInfo()
        }
    }

    private suspend fun updateMainInfo() {
        withContext(IssueContext.issueDispatcher) {
        }
        // post defers the change to the body's message queue, and an unbound body leaves the icon
        // untouched; a null cardItem gives GONE, which also frees the icon's space.
        layoutDashboardBody?.post {
            imageViewExclamation?.visibility = if (cardItem == null) View.GONE else View.VISIBLE
        }
    }

    private suspend fun updateMainInfoText() {
        // Without a bound title the method returns before any view is touched.
        val title = title ?: return
        var titleText = ""
        var statusText = ""
        var summaryText = ""
        var buttonText = ""
        // The texts are set here and read only after withContext resumes on Main; with a null
        // cardItem only summaryText changes.
        withContext(IssueContext.issueDispatcher) {
            if (cardItem == null) {
                summaryText = title.context.getString(R.string.dashboard_summary_issue_empty)
            }
        }
        title.text = titleText
        status?.let {
            it.text = statusText
            it.visibility = View.VISIBLE
        }
        summary?.let {
            it.text = summaryText
            it.visibility = View.VISIBLE
        }
        buttonTextView?.let {
            it.text = buttonText
            // the button is only shown when a card item can handle the touch
            it.visibility = if (cardItem == null) View.INVISIBLE else View.VISIBLE
        }
    }

    private suspend fun updateSummaryInfo() {
        val scoreFormatter = ScoreFormatter()
        val statusFormatter = StatusFormatter()
        val sizeFormatter = SizeFormatter()
        // Defaults shown when the dispatcher step sets nothing: no antivirus or battery text, no
        // issue dots and zeros.
        var antivirusInfo: String? = null
        var batteryInfo: String? = null
        var hasVirusIssue = false
        var hasBatteryIssue = false
        var score = 0
        var junkFileSize = 0L
        var usedMemorySize = 0L
        // The context is read on the main thread before switching; the !! throws
        // NullPointerException if initRootView has not bound the body.
        val context = layoutDashboardBody!!.context
        withContext(IssueContext.issueDispatcher) {
            if (cardItem == null) {
                antivirusInfo = context.getString(R.string.dashboard_summary_issue_empty)
            }
        }
        // One post writes every summary value together, so the loading view disappears in the same
        // pass that fills them.
        layoutDashboardBody?.post {
            antivirusTextView?.text = antivirusInfo
            batteryTextView?.text = batteryInfo
            fileCleanTextView?.text = junkFileSize.toString()
            memoryTextView?.text = usedMemorySize.toString()
            // A false flag makes the dot INVISIBLE; getOrNull skips a dot missing from a shorter
            // list instead of throwing.
            issueDotImageViews?.getOrNull(0)?.visibility = if (hasVirusIssue) View.VISIBLE else View.INVISIBLE
            issueDotImageViews?.getOrNull(1)?.visibility = if (hasBatteryIssue) View.VISIBLE else View.INVISIBLE
            alyacScoreTextView?.text = score.toString()
            summaryLoadingView?.visibility = View.GONE
        }
    }

    @OnClick(R.id.layout_dashboard_body)
    fun onClickMainBody(view: View) {
        // The action gets an event naming this binder class; when cardItem or its item is null the
        // elvis branch shows the empty-issue toast instead.
        cardItem?.item?.let {
            it.startAction(Event(EventType.OnDashboardTouched, EventParams(DashboardCardViewBinder::class.java)))
        } ?: ToastUtils.showToast(view.context, R.string.dashboard_summary_issue_empty)
    }

    @OnClick(
        R.id.layout_antivirus_summary,
        R.id.layout_battery_summary,
        R.id.layout_file_clean_summary,
        R.id.layout_memory_summary
    )
    fun onClickSummaryButton(view: View) {
        // Only the four row ids in @OnClick reach here, and any other id returns at once.
        when (view.id) {
            R.id.layout_antivirus_summary -> {

                PageActions.ShowAlarmMaliciousAppFileSettingGroupPage
            }
            R.id.layout_battery_summary -> {

                PageActions.ShowAlarmMaliciousAppFileSettingGroupPage
            }
            R.id.layout_file_clean_summary -> {

                PageActions.ShowAlarmMaliciousAppFileSettingGroupPage
            }
            R.id.layout_memory_summary -> {

                PageActions.ShowAlarmMaliciousAppFileSettingGroupPage
            }

            else -> {
                return
            }
        }
    }

}

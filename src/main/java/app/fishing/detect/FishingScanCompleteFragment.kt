/*
 * Completion report for the app scan, built on ReportFragment. The titles and subtitles are fixed
 * strings, and the progress state comes from DraleNoProgressManager. getProgressedLayout builds a
 * column of info lines: the total app count, plus the detected count when it is positive. It may
 * schedule that column to hide after 2 s. getBottomAction picks the suggested next action from the
 * last manual scan time and the last full scan finish time. Any pending hide is cancelled when the
 * view or the fragment is destroyed.
 */
package app.fishing.detect

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import analytics.AnalyticsEventSource
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import analytics.FirebaseTracker
import analytics.ScreenTarget
import app.core2.AppConfig as RemoteConfigManager
import app.progress.ReportFragment
import app.scan5.ScanSummaryRepository
import app.util4.DateUtils2
import board.BoardKey
import board.PublicBoard
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import draleno.DraleNoProgressManager
import issue.IssueCompletionState
import issue.IssueStep
import issue.ProgressedLayoutProvider
import issue.SolveMode
import kotlin.random.Random
import ad.mediation.MediationAdPlacement

@FirebaseEvent
class FishingScanCompleteFragment : ReportFragment(), ProgressedLayoutProvider, ScreenTarget,
    AnalyticsEventSource {
    /**
     * Assigned in getProgressedLayout; hideRunnable reads it, so it must be set before a hide can
     * run.
     */
    lateinit var mReportingLayout: LinearLayout
    val handler = Handler(Looper.getMainLooper())
    /**
     * A single shared instance, so that removeCallbacks can cancel the one posted by
     * getProgressedLayout.
     */
    val hideRunnable = Runnable {
        mReportingLayout.setVisibility(View.GONE)
    }

    override fun getScanningSubtitle(): String {
        return getString(R.string.report_fishing_app_summary_text_safe)
    }

    override fun getDirectSolveSubtitle(): String {
        return getString(R.string.report_fishing_app_summary_text_safe)
    }

    override fun getNoIssueTitle(): String {
        return getString(R.string.report_fishing_app_title_text_safe_from_fishing_app)
    }

    override fun getSolvedTitle(): String {
        return getString(R.string.report_fishing_app_title_text_safe_from_fishing_app)
    }

    override fun getProgressManageable(): IssueCompletionState {
        return DraleNoProgressManager.INSTANCE
    }

    override fun getAnimationPath(): String {
        return "lottie/functions/12_completion_box.json"
    }

    override fun getSolveType(): SolveMode {
        return SolveMode.ScanningAndSolve
    }

    override fun next(): IssueStep? {
        return null
    }

    /**
     * Checks run in order. If the last manual scan is not within one day, a virus scan is
     * suggested whatever the full scan time. Otherwise, if the full scan finish time is not within
     * one day, a quick clean is suggested. If both are within one day, the push story action is
     * used. The board read defaults to 0L when no value is stored.
     */
    override fun getBottomAction(): ReportFragment.BottomAction {
        val fullScanFinishTime =
            PublicBoard.INSTANCE.read(BoardKey.FullScanFinishTime, 0L)
        val lastManualScanTime =
            ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true)
        val isNeedFullScan = !DateUtils2.isUnderOneDay(lastManualScanTime)
        if (isNeedFullScan) {
            return ReportFragment.BottomAction.BOTTOM_ACTION_VIRUS_SCAN
        }

        val isNeedBeltaLor = !DateUtils2.isUnderOneDay(fullScanFinishTime!!)
        if (isNeedBeltaLor) {
            return ReportFragment.BottomAction.BOTTOM_ACTION_QUICK_CLEAN
        }

        return ReportFragment.BottomAction.BOTTOM_ACTION_PUSH_STORY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutCustomHeaderBar.setOnClickClose { this.onClickCloseTab() }
    }

    private fun onClickCloseTab() {
        activity?.finish()
    }

    /**
     * Inflates a fresh layout on every call and replaces the stored mReportingLayout. The
     * total-app line is always added. The detected-count line is added, and a hide after 2000 ms
     * always scheduled, only when the detected count is above zero.
     */
    override fun getProgressedLayout(context: Context?): View {
        mReportingLayout =
            View.inflate(context, R.layout.reporting_issue_info_layout, null) as LinearLayout

        val progressManager =
            DraleNoProgressManager.INSTANCE
        val totalApps = progressManager.totalAppCount
        val detectedCount = progressManager.detectedCount

        var text: String = getString(R.string.report_fishing_app_issue_info_total_app, totalApps)
        var itemView: View =
            View.inflate(getContext(), R.layout.reporting_issue_info_item_textview, null)
        var textView: TextView = itemView.findViewById<TextView>(R.id.textview_report_item)
        textView.setText(text)
        // The cast requires the TextView's parent in the item layout to be a LinearLayout.
        val totalParams = textView.getLayoutParams() as LinearLayout.LayoutParams
        // setMargins takes pixels, so this is a 16 px top margin.
        totalParams.setMargins(0, 16, 0, 0)
        mReportingLayout.addView(itemView)

        if (detectedCount > 0) {
            text = getString(R.string.report_fishing_app_issue_info_treat_app, detectedCount)
            itemView = View.inflate(getContext(), R.layout.reporting_issue_info_item_textview, null)
            textView = itemView.findViewById<TextView>(R.id.textview_report_item)
            textView.setText(text)
            val detectedParams = textView.getLayoutParams() as LinearLayout.LayoutParams
            detectedParams.setMargins(0, 16, 0, 0)
            mReportingLayout.addView(itemView)
            handler.postDelayed(hideRunnable, 2000)
        } else {
            try {
                // An interval of n gives a 1-in-n chance of scheduling the hide; for example, 4
                // means nextInt(4) returns 0 about 25% of the time. An interval of 0 returns
                // before nextInt is called. A negative interval makes nextInt throw, the exception
                // is caught, and the layout stays visible.
                val interval = RemoteConfigManager.fishingShareInterval
                if (interval == 0) {
                    return mReportingLayout
                }
                if (Random.nextInt(interval) == 0) {
                    handler.postDelayed(hideRunnable, 2000)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return mReportingLayout
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return "SV12_AntiFishing"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("SV_Af_Finish")
    }

    override fun onPause() {
        super.onPause()
        // The screen event is sent on both pause and resume.
        FirebaseTracker.INSTANCE.sendStartScreen(activity, this, this)
    }

    override fun onResume() {
        super.onResume()
        FirebaseTracker.INSTANCE.sendStartScreen(activity, this, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The hide is cancelled both here and in onDestroyView, so it cannot run after the view is
        // gone.
        handler.removeCallbacks(hideRunnable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacks(hideRunnable)
    }

    override fun initAds() {
        // Assigns the completion-screen ad placement to the layout supplied by ReportFragment.
        adLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.DraleNoComplete)
    }
}

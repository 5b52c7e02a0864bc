/*
 * Binds the antivirus card. The card's pulse takes the grade color, the card shows either an
 * exclamation icon or an issue count, and a live percent label replaces the start-button content
 * while a virus scan runs. applyUiStatus sets the colors and issue views and then calls
 * updateScanViews. onProgressEvent writes each progress percent into the label, and calls
 * updateScanViews first whenever the label is not yet shown.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.anti_virus

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import formatting.PercentFormatter

import butterknife.BindView
import butterknife.OnLongClick

import kotlinx.coroutines.withContext

import com.dorvira.alyac.R
import com.dorvira.alyac.ui.font.TypefaceTextView
import com.dorvira.alyac.user_interface.pages.primary_pages.BasePrimaryPageViewBinder

import hd.RewardAction

import issues.IssueDispatchers

import io.StatusColors

import app.resource.ResourceUtils as ColorResources
import items.ModifiableItem
import items.UiStateFlag

import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams

import app.action.SenderItemType
import app.di3.TaskRegistry

import app.task3.TaskState

import virusissues.issueCheckBlock
import virusissues.issueTextBlock

import app.notify.DashboardScore.LevelGrade as UiStatus

class AntivirusPageViewBinder(view: View) : BasePrimaryPageViewBinder(view) {

    @BindView(R.id.button_item_action_start_content)
    lateinit var mCircleContentView: ConstraintLayout

    @BindView(R.id.text_view_progressing_percent)
    lateinit var mTextViewProgressingPercent: TypefaceTextView

    /**
     * Resets to the idle layout, with the percent hidden and the circle shown. It switches to the
     * running layout only when the scan item carries the Running flag and the VIRUS_SCAN task
     * state is also Running; either one alone keeps the idle layout. The danger mark is hidden in
     * the running case and otherwise left as it was.
     */
    fun updateScanViews(uiStatus: UiStatus) {
        val virusItem = SenderItemType.ScanVirus.item as ModifiableItem
        val virusTask = TaskRegistry.AntiVirus.taskProvider.getBackgroundTask("VIRUS_SCAN")

        mTextViewProgressingPercent.visibility = View.INVISIBLE
        mCircleContentView.visibility = View.VISIBLE

        if (virusItem.uiState.contains(UiStateFlag.Running) && virusTask.state === TaskState.Running) {
            mDangerMarkArea!!.visibility = View.INVISIBLE
            mTextViewProgressingPercent.visibility = View.VISIBLE
            mCircleContentView.visibility = View.GONE

            // Bad gives red text and every other grade gives green.
            mTextViewProgressingPercent.setTextColor(ColorResources.getColor(rootView.context, if (uiStatus === UiStatus.Bad)
                R.color.guide_red
            else
                R.color.guide_green))
        }

        rootView.requestLayout()
    }

    override val isCompactLayout: Boolean
        get() = false

    override suspend fun applyUiStatus(uiStatus: UiStatus) {
        super.applyUiStatus(uiStatus)

        val statusColor = StatusColors().get(mPulsatorLayout!!.context, uiStatus)
        val currentColor = mPulsatorLayout!!.color
        // The pulse is reset only when the color actually changes, so repeated calls with the same
        // grade do not restart it.
        if (currentColor != statusColor) {
            mPulsatorLayout!!.color = statusColor

            mPulsatorLayout!!.reset()
        }

        // The issue check runs on the issue dispatcher. With no issue the exclamation icon shows;
        // with any issue the count shows, and its text needs a second hop to the same dispatcher.
        val hasIssue = withContext(IssueDispatchers.issueDispatcher, block = issueCheckBlock())

        if (!hasIssue) {
            mImageViewExclamation!!.visibility = View.VISIBLE
            mTextViewIssueCount!!.visibility = View.INVISIBLE
        } else {
            mImageViewExclamation!!.visibility = View.INVISIBLE
            mTextViewIssueCount!!.visibility = View.VISIBLE

            mTextViewIssueCount!!.text = withContext(IssueDispatchers.issueDispatcher, block = issueTextBlock())
        }

        updateScanViews(uiStatus)
    }

    fun onProgressEvent(params: EventParams) {
        if (!params.containsKey(EventParamKey.Percent)) {
            return
        }

        // On the first event while the label is hidden, the scan state is checked again using the
        // inherited uiStatus. The circle then takes the opposite visibility of the label.
        if (mTextViewProgressingPercent.visibility != View.VISIBLE) {
            updateScanViews(uiStatus)
            mCircleContentView.visibility = if (mTextViewProgressingPercent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        val percent = params.getInt(EventParamKey.Percent, 0)
        mTextViewProgressingPercent.text = PercentFormatter().get(rootView.context, percent)
        mTextViewProgressingPercent.invalidate()
    }

    override val rewardAction: RewardAction
        get() = RewardAction.AntivirusScan

    /**
     * Returning false leaves the long click unconsumed.
     */
    @OnLongClick(R.id.button_item_action_start)
    fun onStartButtonLongClicked(view: View?): Boolean {
        return false
    }
}

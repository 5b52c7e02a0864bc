/*
 * Binds the file-cleaning card. An arc chart animates a percent fetched on the IO dispatcher, and
 * a danger mark follows the grade; while the full junk-file scan runs, a percent label appears and
 * the mark hides. The init block injects mContext and sets lastFlag to -1. The first onBind then
 * builds the chart series and the ChartAnimator, and until it runs updateChartPercent returns at
 * once. applyUiStatus refreshes the chart and then the scan views, while onProgressEvent feeds
 * scan progress into the label.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.file_cleaning

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import javax.inject.Inject

import formatting.PercentFormatter

import evaluation.SizeProvider

import butterknife.BindView
import butterknife.OnLongClick

import chart.ImageComparisonPeriod

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.dorvira.alyac.PageComponent
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.font.TypefaceTextView
import com.dorvira.alyac.user_interface.pages.primary_pages.BasePrimaryPageViewBinder

import labels.ChartLabelFormatter

import hd.RewardAction

import animation.ChartAnimator
import animation.SeriesAnimationListener

import app.util4.MeasureHooks as ViewMeasureHelper

import issuetypes.IssueType

import app.actions.SuggestionItem as ActableItem
import items.ModifiableItem
import items.UiStateFlag

import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams

import app.action.SenderItemType
import cleaning.CleanerTaskRegistry

import app.task3.TaskState

import app.resource.ResourceUtils as ColorResources
import app.home.ComponentHolder

import callouts.CalloutDrawAction

import app.notify.DashboardScore.LevelGrade as UiStatus

import ui.ChartEventAction
import ui.chartValueBlock

class FileCleaningPageViewBinder(view: View) : BasePrimaryPageViewBinder(view), SeriesAnimationListener {

    @Inject
    lateinit var mContext: Context

    @BindView(R.id.button_item_action_start_content)
    lateinit var mCircleContentView: ConstraintLayout

    @BindView(R.id.text_view_progressing_percent)
    lateinit var mTextViewProgressingPercent: TypefaceTextView

    @JvmField
    var mChartAnimator: ChartAnimator? = null

    override val rewardAction: RewardAction
        get() = RewardAction.FileClean

    /**
     * No mark is shown while the full junk-file scan item is running, even if the base class would
     * mark the card.
     */
    override fun isMarked(): Boolean {
        return super.isMarked() &&
                !(SenderItemType.FullScanJunkFile.item as ModifiableItem).uiState.contains(UiStateFlag.Running)
    }

    // Draws the callout once the left or right chart info view has been measured.
    fun drawCallout(isLeft: Boolean) {
        val calloutAction = CalloutDrawAction(this, isLeft)
        if (isLeft) {
            ViewMeasureHelper.afterMeasured(mCharInfoLeft, calloutAction)
        } else {
            ViewMeasureHelper.afterMeasured(mCharInfoRight, calloutAction)
        }
    }

    /**
     * When idle, the danger mark follows hasIssue. When both the item flag and the
     * JUNK_FILE_CLEANER_FULL_SCAN task are Running, the label shows and the mark hides. The circle
     * stays visible here, because onProgressEvent is what hides it. The text color uses the
     * inherited uiStatus, red for Bad and green otherwise.
     */
    fun updateScanViews(hasIssue: Boolean) {
        val junkFileItem = SenderItemType.FullScanJunkFile.item as ModifiableItem
        val junkFileTask = CleanerTaskRegistry.taskProvider.getBackgroundTask("JUNK_FILE_CLEANER_FULL_SCAN")

        mTextViewProgressingPercent.visibility = View.GONE
        mCircleContentView.visibility = View.VISIBLE

        mDangerMarkArea!!.visibility = if (hasIssue) View.VISIBLE else View.INVISIBLE

        if (junkFileItem.uiState.contains(UiStateFlag.Running) && junkFileTask.state === TaskState.Running) {
            mTextViewProgressingPercent.visibility = View.VISIBLE
            mDangerMarkArea!!.visibility = View.INVISIBLE

            mTextViewProgressingPercent.setTextColor(ColorResources.getColor(rootView.context, if (uiStatus === UiStatus.Bad)
                R.color.guide_red
            else
                R.color.guide_green))
        }

        rootView.requestLayout()
    }

    suspend fun updateChartPercent(instant: Boolean, uiStatus: UiStatus) {
        if (mChartAnimator == null) {
            return
        }

        val percent = withContext(Dispatchers.IO, block = chartValueBlock())

        // Because && binds tighter than ||, instant forces a redraw; otherwise the animator must
        // be idle and the value must be new. For example, with the animator idle at 40, a fetched
        // 40 is skipped, while 55 resets the arc and animates to 55.
        if (instant || !mChartAnimator!!.isAnimating && percent != mChartAnimator!!.currentPercent) {
            mArcCharView.executeReset()

            val percentString = ChartLabelFormatter().get(mContext, percent)

            // The last argument is true for every grade except Good.
            mChartAnimator!!.addEvent(percent,
                    ChartEventAction(this, percent, percentString),
                    uiStatus !== UiStatus.Good)
        }
    }

    override val isCompactLayout: Boolean
        get() = true

    override fun cancelAnimation() {
        super.cancelAnimation()
        mArcCharView.executeReset()
    }

    override suspend fun applyUiStatus(uiStatus: UiStatus) {
        super.applyUiStatus(uiStatus)

        val isGoodState = uiStatus === UiStatus.Good

        if (!isGoodState) {
            (IssueType.TooManyJunkFiles.evaluator as SizeProvider).getSize()
        }

        // The chart is never forced from here. Any grade other than Good counts as an issue for
        // the danger mark.
        updateChartPercent(false, uiStatus)

        updateScanViews(!isGoodState)
    }

    override fun onBind(item: ActableItem) {
        super.onBind(item)

        // lastFlag stays -1 only until this block stores the id returned by addSeries, and the
        // ChartAnimator then drives that series.
        if (lastFlag == -1) {
            mArcCharView.configureAngles(280, 0)

            // The background series is fainter, with alpha 50 of 255, than the grade series, which
            // uses alpha 150.
            mArcCharView.addSeries(ImageComparisonPeriod(Color.argb(50, 255, 255, 255))
                    .setRange(0f, 100f, 100f)
                    .setInitialVisibility(true)
                    .build())

            val gradeSeries = ImageComparisonPeriod(Color.argb(150, 255, 255, 255))
                    .setRange(0f, 100f, 0f).build()
            lastFlag = mArcCharView.addSeries(gradeSeries)

            mChartAnimator = ChartAnimator(mArcCharView, lastFlag, this)
            mChartAnimator!!.setDuration(700)

            mCharInfoLeft.visibility = View.GONE
            mCharInfoRight.visibility = View.GONE
        }
    }

    fun onProgressEvent(params: EventParams) {
        if (!params.containsKey(EventParamKey.Percent)) {
            return
        }

        // If the label is already visible, the circle is just hidden. Otherwise the scan state is
        // checked again with isMarked() as the danger flag, and the circle takes the opposite
        // visibility of the label.
        if (mTextViewProgressingPercent.visibility != View.VISIBLE) {
            updateScanViews(isMarked())

            mCircleContentView.visibility = if (mTextViewProgressingPercent.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        } else {
            mCircleContentView.visibility = View.GONE
        }

        val percent = params.getInt(EventParamKey.Percent, 0)
        mTextViewProgressingPercent.text = PercentFormatter().get(rootView.context, percent)
        mTextViewProgressingPercent.invalidate()
    }

    override fun onSeriesItemAnimationProgress(percent: Float, currentValue: Float) {

    }

    @OnLongClick(R.id.button_item_action_start)
    fun onStartButtonLongClicked(view: View?): Boolean {
        return false
    }

    /**
     * mContext must be injected here, before updateChartPercent reads it.
     */
    init {

        (ComponentHolder.getComponent() as PageComponent).inject(this)
        lastFlag = -1
    }
}

/*
 * A base screen for a progress run. It inflates a shared progress layout, takes its title, middle
 * view, percent prefix and background from subclasses, and reacts to progress events that arrive
 * over an event bus. onCreate registers with the bus and maps each event type to a handler.
 * subscribeActableItemEventMain dispatches an event only when its type is mapped and its sender
 * matches one of getItemActions(). onCreateView then does one of three things: it completes at
 * once when the manageable says progress can be skipped, it starts collecting from a
 * ScanningAndSolvable, or it announces that the UI is ready.
 */
package com.dorvira.alyac.user_interface.pages.progress

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.b_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import bc0.b_2.toPrimitive
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import d7.AnalyticsScreen
import d7.FirebaseEventSender
import d7.ScreenEventProvider
import f20.AfterMeasuredCallback
import java.util.EnumMap
import app.resource.ResourceUtils as ColorResources
import app.util4.MeasureHooks as ViewMeasureHelper
import kotlinx.coroutines.launch
import app.action.SenderItemType
import event.bus.EventTarget as BusStop
import event.bus.EventBuses as EventBus
import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams
import app.event.EventType
import ma.ProgressEventListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import qf.RefreshState
import qj.AfterParentMatchedListener
import issue.CompleteLayoutMode
import rj.DirectSolvable
import rj.ProgressFragmentContract
import rj.ProgressManageable
import rj.ScanningAndSolvable
import issue.SolveMode
import ua.ParentMatchLayout
import zn.AsProgressBackground

abstract class BaseProgressingFragment : Fragment(), ProgressFragmentContract, ProgressEventListener, ScreenEventProvider,
    AnalyticsScreen {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    @BindView(R.id.display_ad_layout)
    lateinit var displayAdLayout: DisplayAdLayout

    @BindView(R.id.layout_custom_header_bar)
    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout

    @BindView(R.id.linear_middle_container)
    lateinit var middleArea: LinearLayout

    @BindView(R.id.linear_bottom_layout)
    lateinit var rlBottomLayout: RelativeLayout

    @BindView(R.id.relative_layout_content_area)
    lateinit var contentArea: ViewGroup

    @BindView(R.id.text_progress_info_label)
    lateinit var tvProgressInfoLabel: TextView

    @BindView(R.id.text_progress_info_group)
    lateinit var tvProgressInfoGroup: TextView

    @BindView(R.id.text_progress_info_detail)
    lateinit var tvProgressInfoDetail: TextView

    @BindView(R.id.tv_percent)
    lateinit var percentView: TextView

    @BindView(R.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R.id.tv_subtitle)
    lateinit var tvSubTitle: TextView

    @BindView(R.id.progress_bar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.text_cancel)
    lateinit var textCancel: TextView

    /**
     * Maps each event type to its handler and is filled in onCreate. Event types with no entry
     * here are dropped by subscribeActableItemEventMain.
     */
    private val progressListeners: EnumMap<EventType, ProgressEventListener> = EnumMap(EventType::class.java)

    private val progressUpdateListener: ProgressEventListener = ProgressEventListener(::onProgressEvent)
    private val progressFinishedListener: ProgressEventListener = ProgressEventListener(::onSolveFinished)
    private val progressIssueListener: ProgressEventListener = ProgressEventListener(::onIssueDetected)
    private val progressCanceledListener: ProgressEventListener = ProgressEventListener(::onScanFinished)
    /**
     * Finishes the hosting activity. It does nothing when the fragment is not attached.
     */
    private val closeRequestListener: ProgressEventListener = ProgressEventListener { activity?.finish() }

    /**
     * This view is looked up in the activity, not in the fragment's own layout, so it may be null.
     * It is passed to ParentMatchLayout.
     */
    private var bodyArea: ViewGroup? = null
    private val interpolator = LinearInterpolator()

    var isAlready = false

    /**
     * Computed on every read. DirectSolve results only when the manageable is DirectSolvable and
     * this fragment is not ScanningAndSolvable. Every other case gives ScanningAndSolve.
     */
    val solveMode: SolveMode
        get() = when {
            progressManageable is DirectSolvable && this is ScanningAndSolvable -> SolveMode.ScanningAndSolve
            progressManageable is DirectSolvable -> SolveMode.DirectSolve
            progressManageable is ScanningAndSolvable -> SolveMode.ScanningAndSolve
            else -> SolveMode.ScanningAndSolve
        }

    abstract val progressManageable: ProgressManageable

    /**
     * Marks the issue on a ScanningAndSolvable manageable and switches the completion layout to
     * the detected-and-solved result.
     */
    open fun onIssueDetected(event: Event) {
        if (progressManageable is ScanningAndSolvable) {
            (progressManageable as ScanningAndSolvable).isIssueDetected = true
        }

        val percent = event.params.getInt(EventParamKey.Percent, DEFAULT_FLAG)

        progressManageable.setCompleteLayoutMode(CompleteLayoutMode.DetectedIssueSolved)
    }

    open fun notifyUiPrepared() {
        EventBus.postTo(EventType.OnUiPrepared, EventParams(javaClass), BusStop.toItemActions)
    }

    open fun onProgressEvent(event: Event) {
        // Summary and percent are both optional in the event, and each one is applied only when it
        // is present.
        if (event.params.containsKey(EventParamKey.Summary)) {
            updateSummary(event.params.getString(EventParamKey.Summary))
        }

        if (event.params.containsKey(EventParamKey.Percent)) {
            updateProgress(event.params.getInt(EventParamKey.Percent))
        }

        if (null != context) {
            getBackgroundDrawable()
        }
    }

    /**
     * Update progress.
     *
     * @param percent percent
     * @see getPercentPrefix
     */
    open fun updateProgress(percent: Int) {
        var p = percent
        val startPercent = getBaseRate()
        val totalPercent = getTotalRate()
        // Maps the raw percent onto the bar using base 0 and total 1, so 42 gives (0.42 + 0) * 100
        // = 42. toInt truncates any fraction.
        p = ((p / 100f / totalPercent + startPercent / totalPercent) * 100).toInt()

        progressBar.progress = p
        // A prefix of "Scan" with p = 42 shows "Scan 42%". An empty prefix shows "42%".
        if (!TextUtils.isEmpty(getPercentPrefix())) {
            percentView.text = getPercentPrefix() + " " + p + "%"
        } else {
            percentView.text = p.toString() + "%"
        }
        percentView.invalidate()
    }

    fun setSubTitle(subTitle: String) {
        if (null == tvSubTitle) return
        tvSubTitle.text = subTitle
    }

    private fun getBaseRate(): Float {
        return 0f
    }

    private fun getTotalRate(): Float {
        return 1f
    }

    abstract override fun next(): ProgressFragmentContract

    open fun onBackPressed(): Boolean {
        return false
    }

    open fun cancelProgress() {
        // Marks that a refresh is needed and fills the bar, but does not call onProgressCompleted.
        RefreshState.setRefreshNeeded(true)
        progressBar.progress = 100
    }

    @OnClick(R.id.text_cancel)
    open fun onClickedCancelButton() {
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val no = toPrimitive(AsProgressBackground().get(context, false))
        val dark_no = toPrimitive(AsProgressBackground().get(context, true))
        val normalCenter2Color = ColorResources.getColor(context, R.color.status_color_center2_end)
        val darkCenter2Color = ColorResources.getColor(context, R.color.status_color_center2_end)
        val normalCenter1Color = ColorResources.getColor(context, R.color.status_color_center2_begin)

        // This registration is undone in onDestroy. The listener map must be filled for events to
        // be dispatched, because unmapped types are ignored.
        EventBus.registerBusStop(BusStop.toProgressFragments, this)
        progressListeners[EventType.ProgressUpdate] = progressUpdateListener
        progressListeners[EventType.ProgressFinished] = progressFinishedListener
        progressListeners[EventType.ProgressCanceled] = progressCanceledListener
        progressListeners[EventType.ProgressIssueDetected] = progressIssueListener
        progressListeners[EventType.RequestCloseProgressFragment] = closeRequestListener
        // Runs before onCreateView, so the bound views do not exist yet when subclasses run
        // initContent.
        initContent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_progressing_layout, container, false)

        // Must come before any @BindView field is read below. Those fields are lateinit and throw
        // if read before binding.
        ButterKnife.bind(this, rootView)

        bodyArea = activity?.findViewById(R.id.layout_body)

        val title = getTitle()
        if (!TextUtils.isEmpty(title)) {
            tvTitle.text = title
        }

        val middleView = createMiddleView(context)
        if (null != middleView) {
            middleArea.addView(middleView)
        } else {
            // With no middle view, the area is set to GONE so it takes up no space.
            middleArea.visibility = View.GONE
        }

        progressBar.progress = 0
        ParentMatchLayout(bodyArea, resources.getDimension(R.dimen.progress_background_area_height_designed_pixel))
            .setOnAfterParentMatched(AfterParentMatchedListener(this))

        // No-issues is the default completion mode. The skip branch below replaces it with
        // DirectComplete.
        progressManageable.setCompleteLayoutMode(CompleteLayoutMode.NoDetectedIssues)
        // When progress is skipped, the content area is hidden but keeps its space, and completion
        // runs immediately inside onCreateView.
        if (progressManageable.checkIgnoreProgress()) {
            contentArea.visibility = View.INVISIBLE

            val isIssueDetected = if (progressManageable is ScanningAndSolvable) {
                (progressManageable as ScanningAndSolvable).isIssueDetected
            } else false

            progressManageable.setCompleteLayoutMode(CompleteLayoutMode.DirectComplete)
            onProgressCompleted()


        } else if (progressManageable is ScanningAndSolvable) {
            // Collection runs in the fragment's lifecycle scope, so it is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch { progressManageable.collect(this@BaseProgressingFragment) }
        } else {
            // Reached when progress is not skipped and the manageable is not scanning. It posts
            // OnUiPrepared to the item-action stop.
            notifyUiPrepared()
        }

        if (solveMode !== SolveMode.ScanningAndSolve) {
            solveMode
        }

        // Subclass view setup runs last, after the bar, title, middle view and completion mode
        // have been set.
        initViews()

        return rootView
    }

    abstract fun initViews()

    abstract fun initContent()

    abstract fun getTitle(): String

    abstract fun getPercentPrefix(): String

    abstract fun createMiddleView(context: Context?): View?

    override fun onDestroy() {
        EventBus.unregisterBusStop(BusStop.toProgressFragments, this)
        super.onDestroy()
    }

    override fun onEvent(event: Event) {
    }

    override fun onPause() {
        // Screen analytics end here and start again in onResume, so each visible span is reported.
        FirebaseEventSender.sendEndScreen(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        FirebaseEventSender.sendStartScreen(activity, this, this)
    }

    abstract fun getItemActions(): MutableList<SenderItemType>

    abstract fun onNavigate(nextEvent: b_2)

    open fun onScanFinished(event: Event) {
        // Mapped to ProgressCanceled, so a cancel ends with the same completion path as a finished
        // solve.
        onProgressCompleted()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeActableItemEventMain(event: Event) {
        // The first sender type that matches triggers the handler once and then stops the loop.
        // Events from other senders are dropped.
        if (progressListeners.containsKey(event.type)) {
            for (senderItemType in getItemActions()) {
                if (event.equalSenderItemType(senderItemType)) {
                    progressListeners[event.type]?.onEvent(event)
                    return
                }
            }
        }
    }

    abstract fun getBackgroundDrawable(): BitmapDrawable?

    open fun onSolveFinished(event: Event) {
        onProgressCompleted()
    }

    open fun onProgressCompleted() {
        // Marks that a refresh is needed, fills the bar and forces a relayout and redraw. Further
        // work is then deferred through ViewMeasureHelper until the bar has been measured.
        RefreshState.setRefreshNeeded(true)
        progressBar.progress = 100
        progressBar.requestLayout()
        progressBar.invalidate()
        ViewMeasureHelper.afterMeasured(progressBar, AfterMeasuredCallback(this, 2))
    }

    abstract fun cancel()

    abstract override fun getCustomLabel(event: Event?, customAnnotation: Annotation?): String?

    abstract override fun getParameter(event: Event?, customAnnotation: Annotation?): Bundle?
}

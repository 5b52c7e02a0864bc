/*
 * Shows a progress screen: it inflates a shared layout, binds its views and lets subclasses supply
 * the title, the middle view, the item types, the ads and the completion-state object. Progress
 * events come from a bus. They reach a handler only if their type has an entry in the listener map
 * and their sender item type is one the subclass accepts. onCreate registers on the bus and fills
 * the map. onCreateView builds the UI and then completes at once, counts unsolved issues or
 * announces that the UI is ready. Completing fills the bar and loads items once after the bar is
 * measured, and onDestroy unregisters.
 */
package app.progress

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

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.home.SelectedPageTracker

import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

import app.action.SenderItemType
import app.dispatch5.TaskDispatcher
import app.event.EventListener
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.listeners.ClickDispatcher
import app.notify.ViewSizeMatcher
import app.resource.ResourceUtils
import app.util4.MeasureHooks
import app.wifi5.StatusColors
import analytics.AnalyticsEventSource
import analytics.FirebaseTracker
import analytics.ScreenTarget
import event.bus.EventBuses
import event.bus.EventTarget
import issue.CompleteLayoutMode
import issue.IssueCompletionState
import issue.IssueStatus
import issue.IssueStep
import issue.SolveMode

import java.util.EnumMap

import kotlinx.coroutines.launch

import org.apache.commons.lang3.ArrayUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * getProgressManageable is called again at each use rather than cached, so each check in
 * onCreateView and onIssueDetected sees whatever it returns at that moment.
 */
abstract class BaseProgressFragment : Fragment(), IssueStep, EventListener, ScreenTarget, AnalyticsEventSource {

    init {
        LinearInterpolator()
    }

    /**
     * Events whose type has no entry here are dropped before their item type is checked. The map
     * is empty until onCreate fills it.
     */
    private val busListeners: EnumMap<EventType, EventListener> = EnumMap(EventType::class.java)

    /** The same listener map, for subclasses that add their own event types. */
    @JvmField
    protected val eventHandlers: EnumMap<EventType, EventListener> = busListeners

    /**
     * In onCreate the listeners built with 0 to 4 go under ProgressUpdate, ProgressFinished,
     * ProgressIssueDetected, ProgressCanceled and RequestCloseProgressFragment respectively.
     */
    private val updateListener: EventListener = ModuleEventListener(this, 0)

    private val finishedListener: EventListener = ModuleEventListener(this, 1)

    private val issueListener: EventListener = ModuleEventListener(this, 2)

    private val canceledListener: EventListener = ModuleEventListener(this, 3)

    private val closeListener: EventListener = ModuleEventListener(this, 4)

    /**
     * Gates loadItems so it runs once per arming. The first measured callback sets it true, and
     * setAlready(false) lets the next completion load again.
     */
    private var already = false

    /**
     * The activity's body view, or null when no activity is attached. It is handed to
     * ViewSizeMatcher as the view to match.
     */
    private var bodyLayout: ViewGroup? = null

    /**
     * These views are all assigned in onCreateView, and touching any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout
    lateinit var contentArea: ViewGroup
    lateinit var middleArea: LinearLayout
    lateinit var tvTitle: TextView
    lateinit var tvSubTitle: TextView
    lateinit var tvProgressInfoGroup: TextView
    lateinit var tvProgressInfoLabel: TextView
    lateinit var tvProgressInfoDetail: TextView
    lateinit var progressBar: ProgressBar
    lateinit var percentView: TextView
    lateinit var textCancel: TextView
    lateinit var rlBottomLayout: RelativeLayout
    lateinit var displayAdLayout: DisplayAdLayout

    /**
     * Only events whose sender item type matches one of these are forwarded, so an empty list
     * drops every event.
     */
    abstract fun getActableItemTypes(): List<SenderItemType>

    abstract override fun next(): IssueStep?

    abstract fun getProgressManageable(): IssueCompletionState

    abstract fun loadItems(taskDispatcher: TaskDispatcher)

    abstract fun prepareUi()

    abstract fun getTitleText(): String?

    abstract fun getBackgroundDrawable(): BitmapDrawable

    /**
     * Returning null hides the middle container instead of adding a view.
     */
    abstract fun createMiddleView(context: Context): View?

    abstract fun initAds()

    /**
     * When this is non-empty the percent reads as "prefix 50%", otherwise as "50%".
     */
    abstract fun getPercentPrefix(): String?

    open fun initBindings() {}

    /**
     * By default an update completes the layout, the same as onProgressFinished.
     */
    open fun onProgressUpdate(event: Event?) {
        completeProgressLayout()
    }

    /**
     * Marks the page for refresh and fills the bar but, unlike completeProgressLayout, never loads
     * items.
     */
    open fun cancelProgress() {
        SelectedPageTracker.INSTANCE.setRefreshNeeded(true)
        progressBar.progress = 100
    }

    open fun onProgressFinished(event: Event?) {
        completeProgressLayout()
    }

    /**
     * Requests a layout pass and a redraw for the filled bar. Loading waits for the measurement
     * callback, not for this call.
     */
    open fun completeProgressLayout() {
        SelectedPageTracker.INSTANCE.setRefreshNeeded(true)
        progressBar.progress = 100
        progressBar.requestLayout()
        progressBar.invalidate()
        // Loads the items once, after the bar's first layout.
        MeasureHooks.afterMeasured(progressBar) {
            // Later completions skip loading, because the flag stays true until setAlready(false).
            if (!already) {
                loadItems(TaskDispatcher(this, 19))
            }
            already = true
        }
    }

    open fun fragmentOnBackPressed(): Boolean {
        return false
    }

    fun isAlready(): Boolean {
        return already
    }

    fun setAlready(already: Boolean) {
        this.already = already
    }

    /**
     * The mode becomes DetectedIssueSolved whether or not the state object is an IssueStatus. Only
     * the issue flag depends on that type.
     */
    open fun onIssueDetected(event: Event) {
        if (getProgressManageable() is IssueStatus) {
            (getProgressManageable() as IssueStatus).setIssueDetected(true)
        }
        event.params.getInt(ParamKey.Percent, 0)
        getProgressManageable().setCompleteLayoutMode(CompleteLayoutMode.DetectedIssueSolved)
    }

    /**
     * The params carry the concrete fragment class, so item actions can tell which progress screen
     * is ready.
     */
    open fun postUiPrepared() {
        EventBuses.postTo(EventType.OnUiPrepared, ParamMap(javaClass), EventTarget.toItemActions)
    }

    /**
     * Each key is optional: a missing Summary or Percent leaves that view as it was.
     */
    open fun onProgressSummaryUpdate(event: Event) {
        if (event.params.containsKey(ParamKey.Summary))
            updateSummary(event.params.getString(ParamKey.Summary))
        if (event.params.containsKey(ParamKey.Percent))
            updatePercent(event.params.getInt(ParamKey.Percent))
        if (context != null) {
            getBackgroundDrawable()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ArrayUtils.toPrimitive(StatusColors().get(context, false))

        ArrayUtils.toPrimitive(StatusColors().get(context, true))

        ResourceUtils.getColor(context, R.color.status_color_center2_end)

        ResourceUtils.getColor(context, R.color.status_color_center2_end)

        ResourceUtils.getColor(context, R.color.status_color_center2_begin)

        // Registration comes before the map is filled, so an event delivered in between finds no
        // entry and is ignored.
        EventBuses.registerBusStop(EventTarget.toProgressFragments, this)

        busListeners[EventType.ProgressUpdate] = updateListener
        busListeners[EventType.ProgressFinished] = finishedListener
        busListeners[EventType.ProgressCanceled] = canceledListener
        busListeners[EventType.ProgressIssueDetected] = issueListener
        busListeners[EventType.RequestCloseProgressFragment] = closeListener

        // Runs last, so subclasses see the default entries and may replace them through
        // eventHandlers.
        initBindings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view : View = inflater.inflate(R.layout.fragment_progressing_layout, container, false)

        layoutCustomHeaderBar = view.findViewById(R.id.layout_custom_header_bar)
        contentArea = view.findViewById(R.id.relative_layout_content_area)

        middleArea = view.findViewById(R.id.linear_middle_container)
        tvTitle = view.findViewById(R.id.tv_title)
        tvSubTitle = view.findViewById(R.id.tv_subtitle)
        rlBottomLayout = view.findViewById(R.id.linear_bottom_layout)
        tvProgressInfoGroup = view.findViewById(R.id.text_progress_info_group)
        tvProgressInfoLabel = view.findViewById(R.id.text_progress_info_label)
        tvProgressInfoDetail = view.findViewById(R.id.text_progress_info_detail)
        progressBar = view.findViewById(R.id.progress_bar)
        percentView = view.findViewById(R.id.tv_percent)
        textCancel = view.findViewById(R.id.text_cancel)
        displayAdLayout = view.findViewById(R.id.display_ad_layout)
        textCancel.setOnClickListener(ClickDispatcher(this, 16))
        val mainActivity = activity
        // Read here because the activity is attached by the time the view is created.
        bodyLayout = if (mainActivity != null) mainActivity.findViewById(R.id.layout_body) else null
        val titleText = getTitleText()
        // A null or empty title keeps whatever text the layout gives tvTitle.
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle.text = titleText
        }
        val customContent = createMiddleView(requireContext())
        if (customContent != null) {
            middleArea.addView(customContent)
        } else {
            middleArea.visibility = View.GONE
        }
        progressBar.progress = 0
        val viewParentMatcher = ViewSizeMatcher(
            bodyLayout,
            resources.getDimension(R.dimen.progress_background_area_height_designed_pixel)
        )
        viewParentMatcher.setOnAfterParentMatched(AfterMeasuredListener(this))

        // The default mode, which the ignore-progress branch below overrides with DirectComplete.
        getProgressManageable().setCompleteLayoutMode(CompleteLayoutMode.NoDetectedIssues)

        // The ignore-progress case hides the content and completes at once without waiting for
        // events. An IssueStatus counts its unsolved issues, and any other state posts
        // OnUiPrepared.
        if (getProgressManageable().checkIgnoreProgress()) {
            contentArea.visibility = View.INVISIBLE

            if (getProgressManageable() is IssueStatus ){
                (getProgressManageable() as IssueStatus).isIssueDetected()
            }
            getProgressManageable().setCompleteLayoutMode(CompleteLayoutMode.DirectComplete)
            completeProgressLayout()
        } else if (getProgressManageable() is IssueStatus) {
            // The coroutine is tied to the fragment's lifecycle scope and is cancelled when that
            // lifecycle is destroyed.
            lifecycleScope.launch { countUnsolved() }
        } else {
            postUiPrepared()
        }
        getProgressManageable()
        getProgressManageable()
        val mode: SolveMode = when (getProgressManageable()) {
            is IssueStatus -> {
                SolveMode.ScanningAndSolve
            }
            else -> {
                SolveMode.ScanningAndSolve
            }
        }

        if (mode != SolveMode.ScanningAndSolve) {
            getProgressManageable()
            getProgressManageable()
            getProgressManageable() is IssueStatus
        }

        // Called last, so displayAdLayout and the other views are already bound.
        initAds()
        return view
    }

    override fun onDestroy() {
        // Unregisters before the superclass call, matching the registration in onCreate.
        EventBuses.unregisterBusStop(EventTarget.toProgressFragments, this)
        super.onDestroy()
    }

    fun updatePercent(percent: Int) {
        // This works out to percent as a float: 50 gives 0.5, then 50.0 and 50. The bar clamps to
        // its range, but the text shows the value unclamped.
        val value = (percent / 100.0f / 1.0f + 0.0f / 1.0f) * 100.0f
        val intValue = value.toInt()
        progressBar.progress = intValue
        if (!TextUtils.isEmpty(getPercentPrefix())) {
            percentView.text = getPercentPrefix() + " " + intValue + "%"
        } else {
            percentView.text = "$intValue%"
        }
        percentView.invalidate()
    }

    /**
     * A null summary clears the label.
     */
    fun updateSummary(summary: String?) {
        tvProgressInfoLabel.text = summary
    }

    fun updateSubTitle(subTitle: String) {
        if (tvSubTitle == null) {
            return
        }
        tvSubTitle.text = subTitle
    }

    /**
     * Delivered on the main thread, so the view updates in the handlers are safe to run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribeActableItemEventMain(event: Event) {
        if (!busListeners.containsKey(event.type)) return
        val iterator: Iterator<*> = getActableItemTypes().iterator()
        // Scans the accepted item types until one matches the event's sender. For example, with
        // types [A, B] and a sender of B, the loop passes A, stops at B and falls through to
        // dispatch. With no match it returns.
        do {
            if (!iterator.hasNext()) {
                return
            }
        } while (!event.equalSenderItemType(iterator.next() as SenderItemType))
        busListeners[event.type]?.onEvent(event)
    }

    /**
     * Bus events reach the handlers through the map, not through this method.
     */
    override fun onEvent(event: Event) {
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Sends a screen-start event to the analytics tracker on every resume, not just on the
        // first display.
        FirebaseTracker.INSTANCE.sendStartScreen(activity, this, this)
    }
}

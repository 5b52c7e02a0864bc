/*
 * Shows the apps found by a scan as one step of an issue-solving progress flow. onCreate builds
 * the adapter, its row actions and the view model. onCreateView wires the header and the recycler
 * that getIssueDetectedLayout created, and onViewCreated observes the view model and starts
 * loading. Each list emission and each exclusion ends in onSolve, which tells the progress
 * fragments whether any issue remains. A back press while rows remain opens a warning dialog, and
 * onPause saves the target apps.
 */
package draleno

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ad.mediation.MediationAdPlacement
import app.actions.SuggestionItem
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.fishing.detect.DetectedAppViewModel
import app.fishing.detect.FishingScanCompleteFragment
import app.fishing3.DraleNoManager
import app.fishing4.DraleNoAdapter
import app.home.MenuConfig
import app.home.TabStyle
import app.progress.SolvingFragment
import app.util4.DateUtils2
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType
import issue.IssueStep
import java.util.Collections

@FirebaseEvent
class DraleNoDetectionFragment : SolvingFragment(), MenuConfig {

    /**
     * Shared with the row actions and ExcludeAppDialogListener, which delete rows from it
     * directly, so its itemList is the single source for counts and for the empty checks.
     */
    lateinit var mAdapter: DraleNoAdapter
    lateinit var mViewModel: DetectedAppViewModel

    /**
     * Built once in onCreate, so the status line keeps the time the fragment was created, not the
     * time of the latest list refresh.
     */
    lateinit var mSummaryText: String
    /**
     * Assigned only in getIssueDetectedLayout; any read before that method has run throws, because
     * the property is lateinit.
     */
    lateinit var mDetectedRecyclerView: RecyclerView


    /**
     * Registered in initialize() under DraleNoCleanFinish and DraleNoListRefresh
     * respectively.
     */
    private val cleanFinishListener = DraleNoEventHandler(this, 0)
    private val listRefreshListener = DraleNoEventHandler(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts empty; the list observer fills it once the view model emits.
        mAdapter = DraleNoAdapter(arrayListOf(), true)

        // Delete and exclusion clicks use the same action class, told apart only by the second
        // argument.
        mAdapter.setOnClickDelete(DraleNoItemMenuAction(this, 0))
        mAdapter.setOnClickExclusion(DraleNoItemMenuAction(this, 1))
        mAdapter.setOnClickItem(DraleNoDetailAction(mAdapter, 0))

        // Scoped to this fragment through ViewModelProvider, so the loaded list survives a
        // configuration change.
        mViewModel = ViewModelProvider(this).get(DetectedAppViewModel::class.java)
        mSummaryText = getString(R.string.fishing_app_list_check_time, DateUtils2.getBestDateTimePatten(System.currentTimeMillis(), "yyyy.MM.dd aa hh:mm"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layoutView = super.onCreateView(inflater, container, savedInstanceState)

        headerBar.apply {
            setOnClickClose { activity?.finish() }

            // The one menu entry, MoveExcludeDetectionList, does nothing when picked.
            setOnClickMore(
                DetectionListMenu.values().map { context.getString(it.menuRes) }.toMutableList()
            ) { _ -> Unit }
        }
        // getIssueDetectedLayout must already have run by this point, or reading the lateinit
        // recycler throws.
        mDetectedRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        detectedContent.visibility = View.INVISIBLE
        return layoutView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewModel.apply {
            // Each emission replaces the adapter rows (sorted), shows the list and reports it
            // through onSolve.
            detectedApps.observe(this@DraleNoDetectionFragment, FunctionObserver(DraleNoListCallback(this@DraleNoDetectionFragment, 0)))
            // The loading value is ignored; every change simply re-runs onUpdateLayout with a null
            // event, which refreshes the header.
            isLoading.observe(this@DraleNoDetectionFragment) { onUpdateLayout(null) }

            // Starts the load only after both observers are attached.
            getDetectedAppList(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when no view exists; otherwise a freshly inflated ad view replaces the wrapper's
        // content on every resume.
        view?.run {
            // 광고 위젯에 데이터 삽입
            View.inflate(context, R.layout.common_display_advertise_layout, null).apply {
                // The placement is set before the view is attached, so the ad layout already has
                // it when it enters the hierarchy.
                findViewById<DisplayAdLayout>(R.id.display_ad_layout).obriVex = MediationAdPlacement(AdvertisementPlacementId.DraleNoComplete)
            }.also {
                adLayoutWrapper.visibility = View.VISIBLE
                emptyArea.visibility = View.GONE
                // Clearing first keeps repeated resumes from stacking one ad view per resume.
                adLayoutWrapper.removeAllViews()
                adLayoutWrapper.addView(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so target changes made through toggleDraleNoTarget while the
        // fragment was in front are passed to saveTargetApps on leaving.
        DraleNoManager.INSTANCE.saveTargetApps()
    }

    /**
     *
     * [SolvingFragment]
     *
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        // Always the same label, whatever the event or annotation.
        return "SV12_AntiFishing"
    }

    override fun initialize() {
        // The handler objects are created once per fragment and only mapped here.
        listeners[EventType.DraleNoCleanFinish] = cleanFinishListener
        listeners[EventType.DraleNoListRefresh] = listRefreshListener
    }

    override fun enableIssueSolveButton(): Boolean {
        // The shared solve button stays off; rows are handled one by one through their own
        // actions.
        return false
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
        return AnalyticsEvents.INSTANCE.getParam("SV_Af_DetectionList")
    }

    /**
     * Called after each list emission and after each exclusion. For example, excluding the last of
     * one row leaves itemList empty, which posts ProgressDetectedIssueSolved.
     */
    override fun onSolve() {
        if (mAdapter.itemList.isEmpty()) {
            EventBuses.postTo(EventType.ProgressDetectedIssueSolved, EventTarget.toProgressFragments)
        } else {
            EventBuses.postTo(EventType.ProgressIssueDetectedUpdateUi, EventTarget.toProgressFragments)
        }
    }

    override fun getIssueDetectedLayout(context: Context?): View {
        return View.inflate(context, R.layout.issue_detected_recycler_no_margin_view, null).also { v ->
            mDetectedRecyclerView = v.findViewById(R.id.recycler_view)
            mDetectedRecyclerView.apply {
                // Rows added or removed, such as on an exclusion, animate over 400 ms each.
                itemAnimator = DefaultItemAnimator().apply {
                    addDuration = 400
                    removeDuration = 400
                }
            }
        }
    }

    override fun getIssueDetectedTitleText(): CharSequence {
        return getString(R.string.page_title_fishing_app)
    }

    override fun getIssueDetectedSummaryText(): CharSequence {
        // Zero rows give the empty string with two leading spaces; for example, 3 rows format the
        // count string with 3.
        return if (mAdapter.itemList.size == 0) {
            "  " + getString(R.string.fishing_app_suggest_count_empty)
        } else {
            getString(R.string.fishing_app_suggest_count, mAdapter.itemList.size)
        }
    }

    override fun getIssueDetectedStatusText(): CharSequence {
        return mSummaryText
    }

    override fun getIssueDetectedTitleColorRes(): Int {
        return R.color.primary_color_green_text
    }

    override fun getIssueDetectedTitleDrawable(): Int {
        return 0
    }

    override fun getIssueSolveButtonText(): CharSequence {
        // Empty label, since onUpdateLayout hides the solve button anyway.
        return ""
    }

    /**
     * Ignores the event; the loading observer always passes null.
     */
    override fun onUpdateLayout(event: Event?) {
        logoImage.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.img_antiphishing_list_right)
        }
        solveButton.visibility = View.GONE
        mAdapter.updateHeader()
    }

    override fun interceptBackPressed(doBackPressed: Runnable?) {
        // Only a non-empty list triggers the warning; an empty one goes straight to the base
        // handling.
        if (mAdapter.itemList.isNotEmpty()) {
            ParamMap(DraleNoDetectionFragment::class.java).apply {
                put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING)
                put(ParamKey.CustomDialogTitle, getString(R.string.fishing_app_not_resolve_dialog_title))
                put(ParamKey.CustomDialogMessage, getString(R.string.fishing_app_not_resolve_dialog_message))
                put(ParamKey.CustomDialogNegativeButton, getString(R.string.fishing_app_not_resolve_dialog_negative_text))
                put(ParamKey.CustomDialogPositiveButton, getString(R.string.fishing_app_not_resolve_dialog_positive_text))
            }.also {
                // Only the dialog's negative button carries out the back press, through
                // BackPressedDialogListener.
                BackPressedDialogListener(doBackPressed).startAction(Event(EventType.OnBtnClicked, it))
            }
        } else super.interceptBackPressed(doBackPressed)
    }

    override fun next(): IssueStep {
        // Returns a new instance on every call.
        return FishingScanCompleteFragment()
    }

    /**
     *
     * [MenuConfig]
     *
     */
    override fun getResType(): TabStyle {
        return TabStyle.ListPopup
    }

    override fun getMenuResourceId(): Int {
        return R.drawable.btn_nv_more
    }

    override fun getMenuItems(): List<SuggestionItem> {
        // A single header menu entry that toggles the list's sort order.
        return Collections.singletonList(
            ActionType.ToggleAppManagementListPageSortOrder.item
        )
    }

    /**
     * Supplies the labels for the header's more menu in onCreateView; its one entry has no action
     * attached.
     */
    enum class DetectionListMenu(val menuRes: Int) {
        MoveExcludeDetectionList(R.string.fishing_app_menu_array_1);
    }

}

/*
 * Shows the stored detection history as a list that ends with an intro row, under a header bar
 * with close and menu actions and above an ad slot. onCreateView loads every detection from the
 * repository, builds the adapter from them, then starts a coroutine that fetches whitelisted app
 * packages and rebuilds the rows with each item's whitelist flag set. Button-click and swipe
 * events reload the detections and repeat that fetch. After the adapter is built, applyFilter is
 * the only place that pushes new rows into it, through convertItems, which reads whiteAppPackages
 * at that moment.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.common_utils.common_interfaces.issues.Resetable
import com.dorvira.alyac.common_utils.common_interfaces.issues.StatusLevel
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.google.common.collect.Lists
import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams
import analytics.AnalyticsScreen
import issuetype.IssueType
import fi.RewardRepository
import hd.RewardAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.actions.SuggestionItem as ActableItem
import decoration.DividerSpaceDecoration
import page.PageFragment
import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams
import app.event.EventType
import app.alrito.NotiSelvezaDetectedModel as SmishingDetectedItem
import detectiondb.SelvezaDetectedRepository
import pagecommon.MPointManager
import pagecommon.MPointType
import pagecommon.MenuProvider
import pagecommon.ResType
import permission.PermissionType
import listadapter.PushStorySenderAdapter
import obrivex.ObriVex
import intents.ActionType as PageActions
import smishingui.CloseClickAction
import com.dorvira.alyac.user_interface.pages.sub_pages.selveza.SelvezaDetectedHistoryFragment.FilterMode as FilterType
import smishingui.FirebaseEventAction
import smishingui.IntroItem
import smishingui.MoreClickAction
import smishingui.SelvezaItem
import smishingui.SelvezaMenu
import app.talvizo.WhiteAppRepository

@AnalyticsLabel
@AnalyticsScreen(screenName = "SV_Sm_Main")
class NotiSelvezaDetectedHistoryFragment : PageFragment(), MenuProvider {
    override val color: Int @ColorRes get() = R.color.alyac_color
    override val menuResourceId: Int @DrawableRes get() = R.drawable.btn_nv_more
    override val titleStringId: Int @StringRes get() = R.string.page_title_selveza
    /**
     * ButterKnife fills these in onCreateView; reading one before that throws, since they are
     * lateinit.
     */
    @BindView(R.id.layout_custom_header_bar) lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout
    @BindView(R.id.recycler_view_history) lateinit var mRecyclerView: RecyclerView
    @BindView(R.id.display_ad_layout) lateinit var displayAdLayout: DisplayAdLayout

    /**
     * Null until onCreateView builds it, which is why refreshPage and applyFilter check it.
     */
    var adapter: PushStorySenderAdapter? = null
    /**
     * detectedItems is the full repository list; displayItems is the filtered subset that the
     * adapter rows are built from.
     */
    var detectedItems: List<SmishingDetectedItem> = ArrayList()
    var displayItems: List<SmishingDetectedItem> = ArrayList()
    /**
     * Fixed at Total, so applyFilter always takes its Total branch and displayItems is the same
     * list object as detectedItems.
     */
    private val filterType: FilterType = FilterType.Total
    /**
     * Empty until refreshWhiteApp completes, so the first adapter build marks every item as not
     * whitelisted.
     */
    private var whiteAppPackages: Set<String> = emptySet()
    /**
     * Set to an empty Bundle in onDestroyView, saved in onSaveInstanceState, and consumed and
     * cleared in onViewStateRestored.
     */
    private var savedState: Bundle? = null

    override val menuItems: List<ActableItem>
        get () = Lists.newArrayList (PageActions.ShowSelvezaAppWhiteListPage.item)

    /**
     * Both analytics hooks ignore their arguments and return constants.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return "SV06_Selveza"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsParams.INSTANCE.getParam("SV_Sm_Main")
    }

    override val resType: ResType get() = ResType.ListPopup

    override fun getPermissionAction() = PageActions.RequestNotiSelvezaPermission.item

    /**
     * Counts as denied when the permission status is Warning or more serious.
     */
    override fun isPermissionDenied() : Boolean = PermissionType.NotiSelvezaPermissionDenied.status.equalMoreSeriousThan(StatusLevel.Warning)

    override val layoutResId: Int @LayoutRes get() = R.layout.fragment_page_noti_selveza_detecteded_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The apply block runs only when the superclass returns a view; otherwise null is returned
     * with nothing bound.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? =
        super.onCreateView(inflater, container, savedInstanceState)?.apply {
            // Binding must come first, because every following line reads the bound header bar,
            // list or ad layout.
            ButterKnife.bind(this@NotiSelvezaDetectedHistoryFragment, this)
            layoutCustomHeaderBar.setOnClickClose (CloseClickAction (this@NotiSelvezaDetectedHistoryFragment))
            layoutCustomHeaderBar.setTitle(layoutCustomHeaderBar.context.getString(R.string.page_title_selveza))
            // The more menu gets one label per SelvezaMenu value, in declaration order.
            layoutCustomHeaderBar.setOnClickMore(
                SelvezaMenu.values().map { layoutCustomHeaderBar.context.getString(it.menuRes) },
                MoreClickAction(layoutCustomHeaderBar, this@NotiSelvezaDetectedHistoryFragment))

            // The divider is added only while the fragment has a context.
            this@NotiSelvezaDetectedHistoryFragment.context?.let {
                mRecyclerView.addItemDecoration(DividerSpaceDecoration(o0.i_2.getDrawable(it,
                    R.drawable.list_divider_space_6)))
            }
            mRecyclerView.setHasFixedSize (true)
            mRecyclerView.layoutManager = LinearLayoutManager (this@NotiSelvezaDetectedHistoryFragment.context)

            // apply points displayItems at the same list object that becomes detectedItems.
            detectedItems = SelvezaDetectedRepository.loadAllDetectedItem().apply {
                displayItems = this

                // The detection issue evaluator is reset with the application context only when at
                // least one detection was loaded.
                if (this.isNotEmpty()) {
                    this@NotiSelvezaDetectedHistoryFragment.context?.applicationContext?.let {
                        val evaluator = IssueType.NotiSelvezaDetected.getEvaluator() as Resetable
                        evaluator.reset(it)
                    }
                }
            }

            // The list starts with the loaded detections and the intro; refreshWhiteApp and the
            // refreshes below update it in place.
            this@NotiSelvezaDetectedHistoryFragment.adapter = PushStorySenderAdapter(convertItems(displayItems), mRecyclerView)
            mRecyclerView.adapter = this@NotiSelvezaDetectedHistoryFragment.adapter

            // The coroutine runs on the main thread, so applyFilter updates the adapter there, and
            // it is cancelled with the view's lifecycle.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                refreshWhiteApp()
            }

            displayAdLayout.obriVex = ObriVex(AdvertisementPlacementId.SelvezaList)
        }

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onEvent(event: Event) {
        // Events that arrive while the fragment is detached are ignored.
        if(!isAdded) return
        when(event.type) {
            EventType.OnBtnClicked,
            EventType.OnSwiped  -> {
                // The repository reload runs at once; the whitelist fetch then rebuilds the rows a
                // second time with fresh flags.
                refreshPage()

                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    refreshWhiteApp()
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume with permission granted, a reward action is logged and an MPoint is
        // sent.
        if (!isPermissionDenied()) {
            RewardRepository.logActionIfPossible(RewardAction.Selveza)

            MPointManager.getInstance().sendAlyacMPoint(requireContext(), MPointType.SelvezaExecute)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The bundle is read only when no savedState is already held.
        savedInstanceState?.run {
            if (savedState == null)
                savedState = getBundle (BUNDLE_MAIN)
        }
        // Example: returning from the back stack, onDestroyView left an empty Bundle here, so the
        // filter is reapplied to the current detections before savedState is cleared.
        savedState?.let {
            applyFilter ()
            refreshUI()
        }
        savedState = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each time the view is created, the overlay permission dialog is started with these four
        // string resource ids.
        EventParams().apply {
            put(EventParamKey.OverlayPermissionContentResId, R.string.overlay_permission_content_detected)
            put(EventParamKey.OverlayPermissionMessageResId, R.string.overlay_permission_message_detected)
            put(EventParamKey.NormalPermissionMessageResID, R.string.permission_selveza_special_can_draw_overlay_dialog_content)
            put(EventParamKey.CustomDialogNegativeButtonResID, R.string.label_show_dont_again) }.let{
            PageActions.ShowOverlayPermissionDialog.item.startAction (Event (EventType.OnBtnClicked, it))
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        // An empty Bundle is stored when none is held, so BUNDLE_MAIN is always present in saved
        // state.
        savedInstanceState.putBundle(BUNDLE_MAIN, savedState ?: Bundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        savedState = Bundle()
    }

    /**
     * Each detection becomes one SelvezaItem, in list order, and one IntroItem is always appended
     * last. A null or empty list yields only the intro item. This sets isWhiteApp on the passed
     * items themselves, and context!! throws when detached.
     */
    private fun convertItems (detectedItems: List<SmishingDetectedItem>?): ArrayList<Any> =
        ArrayList<Any>().apply {
            detectedItems?.let {
                if (it.isNotEmpty()) {
                    // Example: three detections with only the second package whitelisted give
                    // [SelvezaItem(false), SelvezaItem(true), SelvezaItem(false), IntroItem].
                    for (detectedItem in it) {
                        detectedItem.isWhiteApp = (whiteAppPackages.contains(detectedItem.packageName))
                        add(SelvezaItem(this@NotiSelvezaDetectedHistoryFragment, detectedItem))
                    }
                }
            }
            add (IntroItem (this@NotiSelvezaDetectedHistoryFragment,
                context!!.resources.getString (R.string.selveza_alyac_introduce_msg)))
        }

    private fun applyFilter () {
        // With no detections, nothing is pushed and the adapter keeps its earlier rows, including
        // a whitelist update made by refreshWhiteApp.
        if (detectedItems.isNotEmpty()) {
            displayItems =
                when (filterType) {
                    FilterType.Total -> detectedItems

                    // Example: levels [2, 1, null, 2] give the first and fourth items under Danger
                    // and the second under Doubt; a null level is never included.
                    FilterType.Danger -> ArrayList<SmishingDetectedItem>()
                        .apply {
                            detectedItems.forEach { detectedItem ->
                                detectedItem.level?.let {
                                    if (2 == it) {
                                        add(detectedItem)
                                    }
                                }
                            }
                        }

                    FilterType.Doubt -> ArrayList<SmishingDetectedItem>()
                        .apply {
                            detectedItems.forEach { detectedItem ->
                                detectedItem.level?.let {
                                    if (1 == it) {
                                        add(detectedItem)
                                    }
                                }
                            }
                        }
            }
            // Each update rebuilds every row and recomputes the whitelist flags from the current
            // whiteAppPackages.
            adapter?.updateDataSet(convertItems(displayItems), false)
        }
    }

    private fun refreshPage() {
        // Skipped until the adapter exists, so an event before onCreateView does not reload.
        if (isAdded && adapter != null) {
            detectedItems = SelvezaDetectedRepository.loadAllDetectedItem()
            applyFilter()
            refreshUI()
        }
    }

    private fun refreshUI() {
        if (isAdded) {
            // The result of the emptiness check is not used.
            displayItems.isNullOrEmpty()
        }
    }

    /**
     * The set must be stored before applyFilter runs, because convertItems reads it to set the
     * flags.
     */
    private suspend fun refreshWhiteApp() {
        whiteAppPackages = WhiteAppRepository.getWhiteAppSet()
        applyFilter()
    }

    /**
     * Wraps the analytics call as a button-click event action.
     */
    internal fun sendFirebaseEvent(name: String, params: Bundle?) {
        FirebaseEventAction(name, params).startAction(Event(EventType.OnBtnClicked))
    }

    companion object {
        /**
         * Key for the nested Bundle in saved instance state.
         */
        private const val BUNDLE_MAIN = "BUNDLE"
    }
}

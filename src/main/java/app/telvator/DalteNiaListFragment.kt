/*
 * Shows photo items from CleanerViewModel's scan in a grid, with filter chips, a dashboard of
 * counts, a selection mode for bulk deletion and a progress bar while deletions run. init connects
 * the adapter's click and long-click callbacks, a drag-select touch listener and the view model
 * observers. uiState decides whether the grid, the empty view or the shimmer placeholders are
 * visible. The selection is kept in selectedPaths, keyed by file path. Each change to it is
 * followed by updateSelectionUi and then adapter.setSelection, so the header, the delete button
 * and the cells agree. onResume either rescans everything or refreshes only the items that may
 * have changed, depending on filterBind and pendingFilePath, which the click handler sets before
 * it opens the detail page.
 */
package app.telvator

import android.content.res.Configuration
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import app.databinding.DalteNiaListBinding
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton

import java.util.Locale

import app.media.DalteNiaItem
import app.pages.migration.PageSettings
import app.daltenia.DalteNiaOnboardingDialog
import permissions.PermissionCheckItem
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import intents.ActionType
import safety.issue.IssueStatus
import ad.mediation.MediationAdPlacement as MediationAds
import ads.reward.RewardedAdManager
import analytics.AnalyticsEvents
import analytics.FirebaseTracker
import app.snackbar.SnackbarBuilder
import permission.DalteNiaPermissionAction as PageStub
import app.telvator.MetaCategory as FilterType
import app.telvator.PhotoListAdapter as DalteNiaListAdapter
import app.telvator.DragSelectHelper as DragSelectTouchListener

class DalteNiaListFragment : BaseMetaListFragment<DalteNiaListBinding>() {

    /**
     * Instantiated lazily as permissionRequest and returned from getPermissionItem.
     */
    class DalteNiaListFragmentStub : PageStub()

    override fun getLayoutResId(): Int = R.layout.fragment_page_photo_meta_list

    override fun getTitleStringId(): Int = R.string.photo_meta_page_title

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = null

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    /**
     * The back press is consumed only while selection mode is on. exitSelectionMode returns false
     * otherwise, so the default back handling runs.
     */
    override fun handleBackPressed(activity: AppCompatActivity): Boolean {

        return exitSelectionMode()

    }

    /**
     * viewModels() scopes the view model to this fragment, so scan results outlive a configuration
     * change.
     */
    val viewModel: CleanerViewModel by viewModels()

    private val permissionRequest by lazy { DalteNiaListFragmentStub() }

    /**
     * Registered with RewardedAdManager at the end of init and removed again in onDestroyView.
     */
    private val bulkDeleteAdListener = DalteNiaAdStateListener(this)

    /**
     * Holds the items from the latest ScanState.Result. Drag indices and the selected index are
     * positions in this list.
     */
    private var photoItems: List<DalteNiaItem> = emptyList()

    private var lastSubmittedItems: List<DalteNiaItem>? = null

    /**
     * Selection is keyed by file path, not position, and is pruned to the paths still present
     * whenever a new Result arrives.
     */
    private val selectedPaths = mutableSetOf<String>()

    private var selectionMode = false

    @JvmField var currentFilter: FilterType? = null

    @JvmField var pendingList: List<String>? = null

    private lateinit var adapter: DalteNiaListAdapter

    private lateinit var dragSelectListener: DragSelectTouchListener

    @JvmField var columnCount = 0

    // Skips the next resume refresh entirely.
    private var ignorePathBind = false

    // When set, the next resume refreshes only changed items instead of rescanning.
    private var filterBind = false

    /**
     * Set when an item is opened, so the next resume refreshes that item together with the paths
     * reported as edited.
     */
    private var pendingFilePath: String? = null

    override fun getPermissionItem(): SuggestionItem = permissionRequest

    /**
     * Permission counts as required when the denied-permission check is at Warning or a more
     * serious status. While that holds, clicks, selection and the observers all back out early.
     */
    override fun isPermissionRequired(): Boolean {

        return PermissionCheckItem.DalteNiaPermissionDenied.status.equalMoreSeriousThan(IssueStatus.Warning)

    }

    override fun getViewBind(): (View) -> DalteNiaListBinding = DalteNiaListBinding::bind

    override fun init() {

        FirebaseTracker.INSTANCE.sendFirebaseEvent(

            "Privacy_Delete",

            AnalyticsEvents.INSTANCE.getParam("Pd_Main_View")

        )

        // The flag is set before the dialog is shown, so the onboarding appears at most once, even
        // if it is never dismissed.
        if (!PageSettings.dalteNiaOnboardingSeen) {
            PageSettings.dalteNiaOnboardingSeen = true
            DalteNiaOnboardingDialog.newInstance()
                .show(childFragmentManager, "photo_meta_onboarding")
        }

        binding!!.layoutCustomHeaderBar.setTitle(getString(R.string.photo_meta_page_title))

        binding!!.layoutCustomHeaderBar.setOnClickClose {

            activity?.finish()

        }

        // The first lambda handles taps and the second handles long presses.
        adapter = DalteNiaListAdapter(

            { item: DalteNiaItem ->

                if (isPermissionRequired()) return@DalteNiaListAdapter Unit

                // In selection mode a tap only toggles the item. Otherwise the tap opens the
                // detail page and sets filterBind, so the following onResume refreshes changed
                // items instead of rescanning.
                if (selectionMode) {

                    val swapped = photoItems.indexOfFirst { it.filePath == item.filePath }

                    // indexOfFirst gives -1 if the tapped path is no longer in photoItems.
                    viewModel.dalteNiaSelectedIndex = swapped

                    toggleSelection(item)

                } else {

                    viewModel.dalteNiaSelectedIndex = photoItems.indexOfFirst { it.filePath == item.filePath }

                    pendingFilePath = item.filePath

                    filterBind = true

                    // Path, uri and edit flag reach the detail page inside the intent-extra bundle
                    // carried by the event's ParamMap.
                    val bundle = Bundle()
                    bundle.putString("DalteNiaFilePath", item.filePath)
                    bundle.putString("DalteNiaUri", item.uri.toString())
                    bundle.putBoolean("DalteNiaCanEdit", item.canEdit)
                    val params = ParamMap(DalteNiaListFragment::class.java)
                    params.put(ParamKey.IntentExtra, bundle)
                    ActionType.ShowDalteNiaDetailPage.item.startAction(Event(EventType.OnBtnClicked, params))

                }

            },

            { item: DalteNiaItem ->

                if (isPermissionRequired()) return@DalteNiaListAdapter true

                // A long press outside selection mode turns the mode on, selects the pressed item
                // and starts drag selection from its position. Inside selection mode it changes
                // nothing but still reports the press as consumed.
                if (!selectionMode) {

                    enterSelectionMode()

                    toggleSelection(item)

                    // Dragging from the pressed item selects the items passed over.
                    dragSelectListener.startDragSelection(photoItems.indexOfFirst { it.filePath == item.filePath }, true)

                }

                // The adapter's long click listener reads this as whether the click was consumed.
                true

            }

        )

        // The position can run past the current list if it changed mid-drag, so an out-of-range
        // index is skipped.
        dragSelectListener = DragSelectTouchListener { i, select ->

            if (i >= 0 && i < photoItems.size) {

                val path = photoItems[i].filePath

                if (select) selectedPaths.add(path) else selectedPaths.remove(path)

            }

            updateSelectionUi()

            adapter.setSelection(selectionMode, selectedPaths)

        }

        binding!!.recyclerViewImages.apply {

            setHasFixedSize(true)

            layoutManager = GridLayoutManager(context, calculateSpanCount())

            adapter = this@DalteNiaListFragment.adapter

            addOnItemTouchListener(dragSelectListener)

        }

        val spanCount = calculateSpanCount()

        (binding!!.recyclerViewImages.layoutManager as? GridLayoutManager)?.spanCount = spanCount

        // Each chip is paired with its filter. A click marks that chip, jumps to the top and asks
        // the view model to filter; the grid then follows whatever uiState is emitted.
        val filterChips = listOf(

            binding!!.chipFilterAll to FilterType.ALL,

            binding!!.chipFilterLocation to FilterType.LOCATION,

            binding!!.chipFilterDevice to FilterType.DEVICE

        )

        filterChips.forEach { (chip, filter) ->

            chip.setOnClickListener {

                updateFilterChips(filter)

                scrollToTop()

                viewModel.setFilter(filter)

            }

        }

        // The chips are restored from the view model's filter, so they match the list after the
        // view is recreated.
        updateFilterChips(viewModel.currentFilter)

        binding!!.textViewToggleSelection.setOnClickListener {

            // The toggle does nothing on an empty list. enterSelectionMode refuses an empty list
            // as well.
            if (photoItems.isEmpty()) return@setOnClickListener

            if (selectionMode) {

                exitSelectionMode()

            } else {

                enterSelectionMode()

            }

        }

        binding!!.checkBoxSelectAll.setOnClickListener { toggleSelectAll() }

        // Outside selection mode this view carries the "all" filter label (updateSelectionUi swaps
        // its text), so a tap there only shows a notice.
        binding!!.textViewSelectOnAll.setOnClickListener {

            if (selectionMode) {

                toggleSelectAll()

            } else {

                showSelectUnavailableNotice()

            }

        }

        binding!!.buttonDeleteSelected.apply {

            setColorType(PrimaryProcessButton.ColorType.Red_Disable_LightRed)

            setArrowVisibility(View.GONE)

            setOnClickListener {

                if (selectedPaths.isEmpty()) return@setOnClickListener

                // Copied first because exitSelectionMode, called right after, clears
                // selectedPaths.
                val items = selectedPaths.toList()

                // The current filter is passed along with the copied paths.
                viewModel.bulkDelete(viewModel.currentFilter, items)

                exitSelectionMode()

            }

        }

        // Each branch sets the grid, the empty view and the shimmer visibility together, then
        // forces or keeps the selection mode.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->

            if (isPermissionRequired()) {

                // Invisible rather than gone, so the grid keeps its space while the permission
                // prompt is shown.
                binding!!.recyclerViewImages.isInvisible = true

                binding!!.scrollEmpty.isVisible = false

                setShimmerVisible(false)

                binding!!.cardShimmerDashboard.isVisible = false

                toggleSelectionMode(false)

                return@observe

            }

            when (state) {

                is ScanState.Scanning -> {

                    binding!!.recyclerViewImages.isVisible = false

                    binding!!.scrollEmpty.isVisible = false

                    setShimmerVisible(true)

                    // setShimmerVisible has just shown the dashboard card; this hides it again
                    // once the dashboard is ready.
                    binding!!.cardShimmerDashboard.isVisible = !viewModel.isDashboardReady

                    toggleSelectionMode(false)

                }

                // Both empty states show the same empty view and turn selection off.
                EmptyResultState.INSTANCE, EmptyStatusState.INSTANCE -> {

                    binding!!.recyclerViewImages.isVisible = false

                    binding!!.scrollEmpty.isVisible = true

                    setShimmerVisible(false)

                    binding!!.cardShimmerDashboard.isVisible = false

                    toggleSelectionMode(false)

                }

                is ScanState.Result -> {

                    photoItems = state.items

                    binding!!.recyclerViewImages.isVisible = true

                    binding!!.scrollEmpty.isVisible = false

                    setShimmerVisible(false)

                    binding!!.cardShimmerDashboard.isVisible = false

                    // retainAll drops selections whose paths vanished. For example, if 3 paths
                    // were selected and 2 are gone after the rescan, 1 stays selected.
                    // toggleSelectionMode then keeps the current mode and refreshes the counts.
                    adapter.submit(photoItems)

                    selectedPaths.retainAll(photoItems.map { it.filePath }.toSet())

                    toggleSelectionMode(selectionMode)

                }

            }

        }

        // The shimmer card is hidden on every emission. A null value keeps the previous texts.
        viewModel.dashboardStats.observe(viewLifecycleOwner) { stats ->

            if (isPermissionRequired()) return@observe

            binding!!.cardShimmerDashboard.isVisible = false

            if (stats == null) return@observe

            binding!!.textDashboardLocationCount.text = formatCount(stats.locationCount)

            binding!!.textDashboardDeviceCount.text = formatCount(stats.deviceCount)

            binding!!.textDashboardLocationTotal.text = getString(R.string.photo_meta_dashboard_total, formatCount(stats.total))

            // Both total labels show the same overall total.
            binding!!.textDashboardDeviceTotal.text = binding!!.textDashboardLocationTotal.text

            // A total of 0 or 1 uses the plain title, and anything larger uses the promo title.
            binding!!.textDashboardTitle.text = when (stats.total) {

                0 -> getString(R.string.photo_meta_bundle_filecard_name)

                1 -> getString(R.string.photo_meta_bundle_filecard_name)

                else -> getString(R.string.photo_meta_bundle_filecard_name_promo)

            }

        }

        viewModel.bulkDeleteResult.observe(viewLifecycleOwner) { result ->

            if (result is Pair<*, *>) {

                SnackbarBuilder(binding!!.root).apply {

                    setText(getString(R.string.run_result_delete_bulk, result.first, result.second))

                }.build().show()

                viewModel.clearBulkDeleteResult()

            }

        }

        // A null value hides the progress layout. Otherwise the text shows done out of total, for
        // example 4 of 10.
        viewModel.bulkProgress.observe(viewLifecycleOwner) { progress ->

            if (progress == null) {

                binding!!.layoutBulkProgress.isVisible = false

            } else {

                val current = progress.done

                val total = progress.total

                binding!!.layoutBulkProgress.isVisible = true

                binding!!.textBulkProgressCount.text = getString(R.string.photo_meta_delete_progress_title, current, total)

            }

        }

        // The header is marked selected once the app bar is fully collapsed. For example, with a
        // scroll range of 200 this happens at an offset of -200.
        binding!!.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->

            binding!!.layoutCustomHeaderBar.isSelected = -verticalOffset >= appBarLayout.totalScrollRange

        }

        binding!!.displayAdLayout.obriVex = MediationAds(AdvertisementPlacementId.DalteNiaMain)

        // The ad is loaded here only if the layout is already attached to a window.
        if (binding!!.displayAdLayout.isAttachedToWindow) {

            binding!!.displayAdLayout.load()

        }

        // Without an activity, the rewarded ad setup is skipped.
        val activity = activity ?: return

        RewardedAdManager.Companion.init(activity, AdvertisementPlacementId.DalteNiaMain, bulkDeleteAdListener)

    }

    /**
     * Starts or stops both shimmers along with their visibility, so hidden placeholders don't keep
     * animating.
     */
    private fun setShimmerVisible(visible: Boolean) {

        binding!!.cardShimmerDashboard.isVisible = visible

        binding!!.shimmerGrid.isVisible = visible

        if (visible) {

            binding!!.shimmerDashboard.startShimmer()

            binding!!.shimmerGrid.startShimmer()

        } else {

            binding!!.shimmerDashboard.stopShimmer()

            binding!!.shimmerGrid.stopShimmer()

        }

    }

    /**
     * Entering selection mode always starts with an empty selection. It refuses when there are no
     * items or permission is missing.
     */
    private fun enterSelectionMode() {

        if (photoItems.isEmpty() || isPermissionRequired()) return

        selectionMode = true

        selectedPaths.clear()

        updateSelectionUi()

        adapter.setSelection(true, selectedPaths)

    }

    /**
     * The return value tells handleBackPressed whether there was a mode to leave.
     */
    private fun exitSelectionMode(): Boolean {

        if (!selectionMode) return false

        selectionMode = false

        selectedPaths.clear()

        updateSelectionUi()

        adapter.setSelection(false, selectedPaths)

        return true

    }

    /**
     * Unlike enterSelectionMode, this sets the mode unconditionally, and it keeps the current
     * selection when enabling.
     */
    private fun toggleSelectionMode(enabled: Boolean) {

        selectionMode = enabled

        if (!enabled) {

            selectedPaths.clear()

        }

        updateSelectionUi()

        adapter.setSelection(enabled, selectedPaths)

    }

    private fun toggleSelection(item: DalteNiaItem) {

        if (selectedPaths.contains(item.filePath)) {

            selectedPaths.remove(item.filePath)

        } else {

            selectedPaths.add(item.filePath)

        }

        updateSelectionUi()

        adapter.setSelection(selectionMode, selectedPaths)

    }

    /**
     * If every path is selected, the selection is cleared; otherwise every path is selected. For
     * example, with 5 items and 3 selected, all 5 end up selected.
     */
    private fun toggleSelectAll() {

        if (!selectionMode) return

        val all = photoItems.map { it.filePath }

        val allSelected = all.isNotEmpty() && selectedPaths.containsAll(all)

        selectedPaths.clear()

        if (!allSelected) {

            selectedPaths.addAll(all)

        }

        updateSelectionUi()

        adapter.setSelection(selectionMode, selectedPaths)

    }

    /**
     * Updates the header, checkbox, bottom bar and delete button from selectionMode, photoItems
     * and selectedPaths.
     */
    private fun updateSelectionUi() {

        binding!!.checkBoxSelectAll.isVisible = selectionMode

        binding!!.textViewTotalCount.isVisible = !selectionMode

        binding!!.textViewTotalCount.text = formatCount(photoItems.size)

        TextViewCompat.setTextAppearance(

            binding!!.textViewSelectOnAll,

            if (selectionMode) R.style.font_style_sub_title1 else R.style.font_style_h5

        )

        binding!!.textViewSelectOnAll.setText(

            if (selectionMode) R.string.photo_meta_select_all else R.string.photo_meta_filter_all

        )

        binding!!.layoutBottomActions.isVisible = selectionMode

        binding!!.textViewToggleSelection.setText(

            if (selectionMode) R.string.photo_meta_select_mode_off else R.string.photo_meta_select_mode_on

        )

        val all = photoItems.map { it.filePath }

        // An empty list never counts as all selected, because containsAll on an empty list returns
        // true.
        val allSelected = all.isNotEmpty() && selectedPaths.containsAll(all)

        binding!!.checkBoxSelectAll.isChecked = allSelected

        val count = selectedPaths.size

        // The delete button is enabled only when at least one path is selected, and its label then
        // includes the count.
        binding!!.buttonDeleteSelected.isEnabled = count > 0

        val deleteLabel = if (count > 0) {

            getString(R.string.photo_meta_delete_selected_count, count)

        } else {

            getString(R.string.photo_meta_delete_selected)

        }

        binding!!.buttonDeleteSelected.setTitle(deleteLabel)

    }

    private fun showSelectUnavailableNotice() {

        SnackbarBuilder(binding!!.root).apply {

            setImageRes(R.drawable.ico_notice_orange_24)

            setTextRes(R.string.photo_meta_select_unavailable)

        }

            .build()

            .show()

    }

    // One column per 110dp of screen width, at least three.
    private fun calculateSpanCount(): Int {

        // For example, 360dp gives 3.27, which becomes 3, and 600dp gives 5.
        val widthDp = resources.configuration.screenWidthDp

        val estimated = (widthDp / 110f).toInt()

        return estimated.coerceAtLeast(3)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)

        // The span is updated only while a view exists, because a configuration change can arrive
        // when there is none.
        if (view != null) {

            val spanCount = calculateSpanCount()

            (binding!!.recyclerViewImages.layoutManager as? GridLayoutManager)?.spanCount = spanCount

        }

    }

    override fun onDestroyView() {

        // The ad listener is removed before the view goes away, so callbacks stop reaching this
        // fragment.
        RewardedAdManager.Companion.clearListener(bulkDeleteAdListener)

        super.onDestroyView()

    }

    /**
     * On return from the detail page, only changed paths are refreshed; otherwise the filter
     * resets to ALL and a full scan starts.
     */
    override fun onResume() {

        super.onResume()

        if (isPermissionRequired()) return

        if (ignorePathBind) {

            ignorePathBind = false

            return

        }

        if (!filterBind) {

            updateFilterChips(FilterType.ALL)

            // The edited paths are drained and dropped here, because the full scan covers them.
            EditedPathTracker.INSTANCE.drain()

            viewModel.startScan()

        } else {

            filterBind = false

            // The set removes a duplicate when the opened item was also reported as edited, so
            // each path is refreshed once.
            val paths = (EditedPathTracker.INSTANCE.drain() + listOfNotNull(pendingFilePath)).toSet()

            pendingFilePath = null

            paths.forEach { viewModel.refreshItem(it) }

        }

    }

    /**
     * Exactly one chip ends up selected for the filters shown.
     */
    private fun updateFilterChips(filter: FilterType) {

        binding!!.chipFilterAll.isSelected = filter == FilterType.ALL

        binding!!.chipFilterLocation.isSelected = filter == FilterType.LOCATION

        binding!!.chipFilterDevice.isSelected = filter == FilterType.DEVICE

    }

    private fun scrollToTop() {

        // The app bar is expanded without animation. The scroll is posted so it runs after that
        // layout change.
        binding!!.appBarLayout.setExpanded(true, false)

        binding!!.appBarLayout.post {

            binding!!.recyclerViewImages.smoothScrollToPosition(0)

        }

    }

    companion object {

        private fun formatCount(count: Int): String {

            // Uses grouping separators from the default locale, so 12345 becomes "12,345" in an
            // English locale.
            return String.format(Locale.getDefault(), "%,d", count)

        }
    }
}

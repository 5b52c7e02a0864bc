/*
 * Shows stored privacy images in a four-column grid that can be narrowed by detection filters,
 * opened in a viewer, or multi-selected and deleted. The full list is kept in imageList;
 * applyFilters copies the matching items into visibleImages, trims selectedPaths to those paths,
 * picks which layouts to show and hands the list and selection state to ImageAdapter. Each change
 * of selection goes through updateSummary and a fresh submit, so the delete button, counters and
 * check boxes stay in step. Filter choices come back from a separate screen as a fragment result,
 * and deletions run on the IO dispatcher before the list is reloaded.
 */
package app.files2

import ad.mediation.MediationAdPlacement
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.BaseBindingFragment
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.google.android.material.appbar.AppBarLayout
import app.databinding.PrivacyStorageImageBinding
import app.databinding.PrivacyStorageItemBinding
import ui.recyclerview.decor.FirstRowSpacingDecoration
import ui.recyclerview.decor.GridSpacingDecoration
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import jalrilix.VallaVikController
import app.privacy.PrivacyPrefs
import app.privacy.imagefilter.VallaVikFilterSelectFragment
import com.bumptech.glide.request.RequestOptions
import app.privacy.imagefilter.DetectionFilterPanel
import app.privacy.imagefilter.VallaVikDetectionItems
import vallavik.AnalyticsReporter
import app.resource.ResourceUtils

@FirebaseEvent
class VallaVikStorageFragment : BaseBindingFragment<PrivacyStorageImageBinding>() {

    /**
     * Created in onViewCreated; every submit call relies on it, so none of the handlers may run
     * before the view is set up.
     */
    private lateinit var imageAdapter: ImageAdapter
    /**
     * Lateinit and assigned in onViewCreated, so calling applyFilters earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterBarController: DetectionFilterPanel
    /**
     * Every loaded item, unfiltered; deletion looks up the selected items here rather than in the
     * filtered list.
     */
    internal val imageList = ArrayList<VallaVikItem>()
    /**
     * The filtered subset that the grid actually shows; it is rebuilt in place by applyFilters,
     * and the adapter copies its contents on each submit.
     */
    private val visibleImages = ArrayList<VallaVikItem>()
    /**
     * Absolute paths of the selected images. A linked set keeps insertion order and ignores
     * duplicates, and applyFilters keeps it a subset of the visible paths.
     */
    internal val selectedPaths = linkedSetOf<String>()
    /**
     * While false, applyFilters hides the empty-state, sticky and bottom-action layouts instead of
     * choosing between them.
     */
    internal var isReady = false
    private var selectionMode = false
    /**
     * Path of the image last opened in the viewer; it is cleared again after a deletion.
     */
    private var openedPath: String? = null

    // Signature of the files shown by the last load; ImageListRefresher skips a reload while it
    // is unchanged.
    internal var pendingDeletePath: String? = null

    /**
     * Runs in the view lifecycle scope, so the refresh is cancelled when the view is destroyed. It
     * is triggered on every resume and after each deletion.
     */
    private fun loadPrivacyImages() {
        viewLifecycleOwner.lifecycleScope.launch {
            ImageListRefresher(this@VallaVikStorageFragment).refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is touched only after super.onCreateView has returned the view.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.displayAdLayout.obriVex = (
            MediationAdPlacement(AdvertisementPlacementId.VallaVikStorage)
        )
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Removes the files in the cache directory that TempFileFilter accepts. Any exception
            // is swallowed, so a failure to list or delete files cannot break teardown.
            requireContext().cacheDir.listFiles(TempFileFilter())?.forEach { it.delete() }
        } catch (_: Exception) { }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is rebuilt each time the page returns to the
        // foreground.
        loadPrivacyImages()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutCustomHeaderBar.let {
            it.setOnClickClose { parentFragmentManager.popBackStack() }
            it.setTitle(getString(R.string.privacy_storage_title))
        }

        // [필터 UI 배치 및 연결]
        filterBarController = DetectionFilterPanel(
            binding.layoutFilter,
            { applyFilters() },
            { openFilterSelectScreen() },
        )
        // Setup runs before the reset, so the panel starts with its initial selection before any
        // images are filtered.
        filterBarController.setup(requireContext())
        filterBarController.resetToInitialState()

        // [Result API 리스너 등록] 필터 화면에서 선택 후 돌아올 때 결과값을 수신
        requireParentFragment().childFragmentManager.setFragmentResultListener(
            "privacy_image_filter_storage_screen",
            viewLifecycleOwner
        ) { _, bundle ->
            val selectedKeys = VallaVikFilterSelectFragment.readSelectedKeys(bundle)
            //필터 바 UI를 업데이트하고 리스트를 필터링하는 메서드 호출(필터링 수행)
            filterBarController.setSelectionFromExternal(selectedKeys)
            // The panel is updated first because applyFilters reads its selectedKeys.
            applyFilters()
        }

        // A tap toggles the item while selection mode is on and opens the viewer otherwise.
        imageAdapter = ImageAdapter(
            onItemClick = { item ->
                if (selectionMode) toggleSelection(item)
                else openDetailView(item)
            }
        )

        binding.recyclerViewImages.let {
            // The span count of 4 must match the column count passed to both decorations below.
            it.layoutManager = GridLayoutManager(it.context, 4)
            it.adapter = imageAdapter
            it.setHasFixedSize(true)
            val spacing = ResourceUtils.getDimension(
                it.context, R.dimen.image_comparison_column_rl_inner_spacing
            ).toInt()
            it.addItemDecoration(GridSpacingDecoration(4, spacing, 0, 0))
            it.addItemDecoration(FirstRowSpacingDecoration(4, spacing, spacing))
        }

        binding.textViewToggleSelection.setOnClickListener {
            selectionMode = !selectionMode
            // Leaving selection mode drops every selection, so re-entering it starts with nothing
            // selected.
            if (!selectionMode) selectedPaths.clear()
            updateSummary()
            // The adapter keeps a reference to this same set, so submitting again is what redraws
            // the check boxes.
            imageAdapter.submit(visibleImages, selectionMode, selectedPaths)
        }
        binding.checkBoxSelectAll.setOnClickListener { toggleSelectAll() }
        binding.textViewSelectAll.setOnClickListener { toggleSelectAll() }
        binding.buttonDelete.apply {
            setColorType(PrimaryProcessButton.ColorType.Green)
            setArrowVisibility(View.GONE)
            setOnClickListener { deleteSelectedImages() }
        }
    }

    /**
     * 선택된 필터와 각 이미지의 감지 결과를 대조하여 리스트를 필터링합니다.
     */
    fun applyFilters() {
        // Keeps only the images whose detectionCounts match the keys chosen in the filter panel.
        val selectedKeys = filterBarController.selectedKeys
        val filteredList = imageList.filter { item ->
            VallaVikDetectionItems.INSTANCE.matchesDetectionCounts(item.detectionCounts, selectedKeys)
        }

        visibleImages.clear()
        visibleImages.addAll(filteredList)
        // Drops selections that the filter has hidden. For example, with A and B selected and only
        // B and C still visible, just B stays selected.
        selectedPaths.retainAll(visibleImages.map { it.file.absolutePath }.toSet())

        // When the filter leaves nothing to select, selection mode is switched off so an empty
        // grid is not left in that mode.
        if (visibleImages.isEmpty() && selectionMode) {
            selectionMode = false
            selectedPaths.clear()
        }
        imageAdapter.submit(visibleImages, selectionMode, selectedPaths)

        // Storage-empty takes precedence over filter-empty. An empty visible list with no filter
        // keys selected still counts as CONTENT.
        val contentState = when {
            imageList.isEmpty() -> ContentState.EMPTY_STORAGE
            visibleImages.isEmpty() -> if (filterBarController.selectedKeys.isEmpty()) ContentState.CONTENT else ContentState.EMPTY_FILTER
            else -> ContentState.CONTENT
        }

        if (!isReady) {
            binding.layoutEmptyHost.visibility = View.GONE
            binding.layoutStickyBar.visibility = View.GONE
            binding.layoutBottomActions.visibility = View.GONE
        } else {
            val hasContent = contentState == ContentState.CONTENT
            binding.layoutEmptyHost.visibility = if (hasContent) View.GONE else View.VISIBLE
            binding.layoutEmptyStorage.visibility = if (contentState == ContentState.EMPTY_STORAGE) View.VISIBLE else View.GONE
            binding.layoutEmptyFilter.visibility = if (contentState == ContentState.EMPTY_FILTER) View.VISIBLE else View.GONE
            binding.layoutStickyBar.visibility = if (hasContent) View.VISIBLE else View.GONE
            binding.recyclerViewImages.visibility = if (hasContent) View.VISIBLE else View.GONE
            binding.layoutBottomActions.visibility = if (hasContent) View.VISIBLE else View.GONE

            // 필터 고정 여부
            val context = binding.layoutFilter.root.layoutParams
            // With content, the filter bar scrolls away and comes back, snapping, on any upward
            // scroll; without content it stays pinned. Reassigning the params applies the new
            // flags.
            if (context is AppBarLayout.LayoutParams) {
                context.scrollFlags = if (hasContent) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                } else {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                }
                binding.layoutFilter.root.layoutParams = context
            }
            // Expands without animation, so a filter bar that had been scrolled off is visible
            // above the empty state.
            if (!hasContent) binding.appBarLayout.setExpanded(true, false)
            if (!hasContent && selectionMode) exitSelectionModeIfActive()
        }
        updateSummary()
    }

    private fun toggleSelectAll() {
        // Comparing sizes works because selectedPaths only holds visible paths. With 3 of 5
        // selected, all 5 become selected; with 5 of 5, the selection is cleared.
        val currentImages = visibleImages
        if (currentImages.isEmpty()) return
        if (selectedPaths.size < currentImages.size) {
            selectedPaths.addAll(currentImages.map { it.file.absolutePath })
        } else {
            selectedPaths.clear()
        }
        updateSummary()
        imageAdapter.submit(visibleImages, selectionMode, selectedPaths)
    }

    private fun toggleSelection(item: VallaVikItem) {
        val path = item.file.absolutePath
        // A second tap on the same image deselects it.
        if (selectedPaths.contains(path)) selectedPaths.remove(path) else selectedPaths.add(path)
        updateSummary()
        imageAdapter.submit(visibleImages, selectionMode, selectedPaths)
    }

    internal fun deleteSelectedImages() {
        // The selection is matched against imageList; an empty match returns without reporting or
        // deleting anything.
        val selectedItems = imageList.filter { it.file.absolutePath in selectedPaths }
        if (selectedItems.isEmpty()) return

        // 삭제 항목을 먼저 보고
        selectedItems.forEach { item ->
            AnalyticsReporter.INSTANCE.reportMainDeleted(item.detectionCounts)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // File deletion stays off the main thread; the toast and the reset below run back on
            // the main dispatcher after every delete call has returned.
            withContext(Dispatchers.IO) {
                selectedItems.forEach { VallaVikController.INSTANCE.deleteHiddenStorageImage(it.file) }
            }
            showDeleteToast(selectedItems.size)
            openedPath = null
            selectedPaths.clear()
            // Reloading rebuilds imageList, so the deleted files leave the grid.
            loadPrivacyImages()
        }
    }

    private fun showDeleteToast(count: Int) {
        // A count of zero or less shows no toast.
        if (count <= 0) return
        Toast.makeText(requireContext(), getString(R.string.privacy_image_delete_toast, count), Toast.LENGTH_SHORT).show()
    }

    private fun openDetailView(item: VallaVikItem) {
        // An image with no saved detection counts does not open the viewer.
        if (item.detectionCounts.isEmpty()) return
        // Records which file was opened and resets the filter bar, then opens the storage image
        // viewer over this page in the parent's container.
        openedPath = item.file.absolutePath
        filterBarController.resetToInitialState()
        // The viewer receives the paths of every visible image and starts at the tapped one; for
        // example, tapping the third visible image passes index 2.
        val paths = ArrayList(visibleImages.map { it.file.absolutePath })
        requireParentFragment().childFragmentManager.beginTransaction()
            .add(com.igaworks.ssp.R.id.container, ImageViewerFragment.newInstance(paths, paths.indexOf(item.file.absolutePath)))
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun openFilterSelectScreen() {
        // The filter screen goes into the parent's child container, where the result listener is
        // registered under the storage request key.
        requireParentFragment().childFragmentManager.beginTransaction()
            .add(
                com.igaworks.ssp.R.id.container,
                VallaVikFilterSelectFragment.newInstance(
                    VallaVikFilterSelectFragment.STORAGE_FRAGMENT_RESULT_KEY,
                    filterBarController.selectedKeys,
                    VallaVikFilterSelectFragment.ENTRY_STORAGE,
                    PrivacyPrefs.keyword.trim(),
                ),
            )
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * The Boolean tells the caller whether selection mode was active and has now been left.
     */
    internal fun exitSelectionModeIfActive(): Boolean {
        if (!selectionMode) return false

        selectionMode = false
        selectedPaths.clear()

        updateSummary()
        imageAdapter.submit(visibleImages, selectionMode, selectedPaths)

        return true
    }

    /**
     * Rebuilds the delete button, counters and toggle text from visibleImages, selectedPaths and
     * selectionMode.
     */
    private fun updateSummary() {
        val totalCount = visibleImages.size
        val selectedCount = selectedPaths.size

        val hasSelection = selectedCount > 0
        val hasImages = visibleImages.isNotEmpty()

        binding.buttonDelete.apply {
            // Deleting is possible only with at least one image selected, and the button title
            // shows that count.
            isEnabled = hasSelection
            setTitle(
                if (hasSelection) {
                    getString(R.string.privacy_storage_delete_selected_count, selectedCount)
                } else {
                    getString(R.string.privacy_storage_delete_default)
                }
            )
        }

        // The total count and the select-all row swap places depending on selection mode.
        binding.layoutTotalCount.visibility = if (selectionMode) View.GONE else View.VISIBLE

        binding.layoutSelectAll.visibility = if (selectionMode) View.VISIBLE else View.GONE

        binding.textViewToggleSelection.apply {
            text = if (selectionMode) {
                getString(R.string.privacy_storage_select_mode_off)
            } else {
                getString(R.string.privacy_storage_select_mode_on)
            }
            // INVISIBLE rather than GONE keeps the toggle's space in the layout while there are no
            // images.
            visibility = if (hasImages) View.VISIBLE else View.INVISIBLE
            isEnabled = hasImages
        }

        binding.textViewTotalCount.text =
            getString(R.string.privacy_storage_total_count_format, totalCount)

        // With no images the box stays unchecked even though 0 equals 0. With 4 of 4 selected it
        // is checked.
        binding.checkBoxSelectAll.isChecked = hasImages && selectedCount == totalCount
    }

    /**
     * Picks which layouts applyFilters shows: the grid, the empty-storage message or the
     * empty-filter message.
     */
    private enum class ContentState { CONTENT, EMPTY_STORAGE, EMPTY_FILTER }
    /**
     * detectionCounts maps detection keys to counts; an empty map keeps the item from opening in
     * the viewer. As a data class, two items are equal when both the file and the map are equal.
     */
    data class VallaVikItem(val file: File, val detectionCounts: Map<String, Int>)

    private inner class ImageAdapter(
        private val onItemClick: (VallaVikItem) -> Unit
    ) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

        private val items = mutableListOf<VallaVikItem>()
        private var selectionEnabled = false
        /**
         * Holds the fragment's own set rather than a copy, so it reflects later changes once the
         * items are rebound.
         */
        private var selectedPaths = setOf<String>()

        fun submit(newItems: List<VallaVikItem>, selectionEnabled: Boolean, selectedPaths: Set<String>) {
            items.clear()
            items.addAll(newItems)
            this.selectionEnabled = selectionEnabled
            this.selectedPaths = selectedPaths
            // Rebinds every row, since each submit can change the list, the selection and the
            // check-box visibility together.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val itemBinding = PrivacyStorageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ImageViewHolder(itemBinding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size

        override fun onViewRecycled(holder: ImageViewHolder) {
            // Cancels the Glide load for a recycled row so its thumbnail request does not outlive
            // the view.
            holder.clearImage()
            super.onViewRecycled(holder)
        }

        inner class ImageViewHolder(
            private val binding: PrivacyStorageItemBinding
        ) : RecyclerView.ViewHolder(binding.root) {
            fun bind(item: VallaVikItem) {
                val selected = selectedPaths.contains(item.file.absolutePath)
                // Clears any earlier request on this reused view before loading, so a stale
                // thumbnail cannot land on the new item.
                Glide.with(binding.imageViewStorage).clear(binding.imageViewStorage)
                Glide.with(binding.imageViewStorage).load(item.file).apply(THUMBNAIL_OPTIONS).into(binding.imageViewStorage)
                binding.imageViewCheckBox.visibility = if (selectionEnabled) View.VISIBLE else View.GONE
                binding.imageViewCheckBox.isChecked = selected
                binding.root.setOnClickListener { onItemClick(item) }
                // The check box and the whole cell run the same handler, so both either toggle the
                // item or open it.
                binding.imageViewCheckBox.setOnClickListener { onItemClick(item) }
            }
            fun clearImage() { Glide.with(binding.imageViewStorage).clear(binding.imageViewStorage) }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_page_privacy_storage_image
    override fun getTitleStringId(): Int = R.string.page_title_privacy_image
    /**
     * The same label is returned whatever the event and annotation are; the same holds for the
     * parameter bundle below.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = "SV17_Sensitive_Box"
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = AnalyticsEvents.INSTANCE.getParam("SV_Sb_Main")

    companion object {
        // Loads thumbnails resized to 200×200 and center-cropped, shared by every row.
        private val THUMBNAIL_OPTIONS: RequestOptions = RequestOptions().override(200, 200).centerCrop()
    }
}

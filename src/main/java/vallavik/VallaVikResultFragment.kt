/*
 * Shows the images a sensitive-content scan flagged, lets the user narrow them by detection
 * category, and lets them delete the chosen images or move them to private storage. The scan
 * results come from a ScanViewModel shared with the parent fragment; each emission is copied into
 * detectedImages, and refreshResults filters, sorts and submits them to DetectedImageAdapter.
 * Selection is kept apart from the list items, as a set of URI strings in selectedUris, which the
 * adapter reads while binding rows. After any change to the list, the selection mode or the
 * selection, updateSelectAllCheckBox and updateActionButtons must run so the checkbox and buttons
 * match selectedUris.
 */
package vallavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentPageVallaVikResultBinding
import app.databinding.ListItemVallaVikBinding
import app.detection.DetectedImage
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.navigation.BaseBindingFragment
import app.privacy.imagefilter.DetectionFilterPanel
import app.privacy.imagefilter.VallaVikDetectionItems
import app.privacy.imagefilter.VallaVikFilterSelectFragment
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.guide.VallaVikDetailFragment
import jalrilix.VallaVikController
import app.privacy.PrivacyPrefs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch

@FirebaseEvent
class VallaVikResultFragment : BaseBindingFragment<FragmentPageVallaVikResultBinding>() {
    /**
     * Raw, unfiltered copy of the view model's latest list; refreshResults filters and sorts from
     * this copy each time.
     */
    val detectedImages = ArrayList<DetectedImage>()
    /**
     * URI strings of the checked rows, in insertion order; the same key that DIFF uses to match
     * items.
     */
    val selectedUris = linkedSetOf<String>()

    lateinit var adapter: DetectedImageAdapter
    lateinit var vallaVikViewModel: ScanViewModel
    lateinit var filterBarController: DetectionFilterPanel

    /**
     * Selection mode shows row checkboxes and the select-all bar, and enables the action buttons;
     * changing it must go through resetSelectionUi.
     */
    var selectionMode = false

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = "SV16_Sensitive_Detection"

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = AnalyticsEvents.INSTANCE.getParam("SV_Sd_Result")

    override fun getLayoutResId(): Int = R.layout.fragment_page_privacy_image_result

    override fun getTitleStringId(): Int = R.string.header_title_privacy_image_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 부모 프래그먼트의 ViewModel을 공유
        val parentFragment = requireParentFragment()
        // Scoped to the parent fragment, so this fragment shares one ScanViewModel with the parent
        // and with any other child that asks the same parent.
        vallaVikViewModel = ViewModelProvider(parentFragment)[ScanViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutCustomHeaderBar.apply {
            setTitle(getString(R.string.header_title_privacy_image_result))
            setOnClickClose { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }

        // The panel calls refreshResults when its chips change and openFilterSelectScreen when the
        // user asks for the full filter list; resetToInitialState runs before the first list
        // arrives.
        filterBarController =
            DetectionFilterPanel(
                binding.layoutFilter,
                { refreshResults() },
                { openFilterSelectScreen() },
            ).also { filterPanel ->
                filterPanel.setup(requireContext())
                filterPanel.resetToInitialState()
            }

        // 필터 화면에서 전달된 선택 결과를 받음
        requireParentFragment().childFragmentManager.setFragmentResultListener(
            "privacy_image_filter_result_screen",
            viewLifecycleOwner,
        ) { _, bundle ->
            val ids =
                bundle.getStringArrayList(VallaVikFilterSelectFragment.BUNDLE_SELECTED_KEYS)
                    .orEmpty()
            // A bundle without the selected-keys list is treated as an empty selection. The request
            // key must match the one passed in openFilterSelectScreen.
            filterBarController.setSelectionFromExternal(ids)
        }

        // The adapter must exist before resetSelectionUi and the view-model observer run, because
        // both read or notify it.
        adapter = DetectedImageAdapter()
        binding.rvDetectedImages.apply {
            setHasFixedSize(true)
            // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them and
            // reload their thumbnails.
            setItemViewCacheSize(20)
            layoutManager = LinearLayoutManager(context)
            adapter = this@VallaVikResultFragment.adapter
        }

        binding.textViewSelect.setOnClickListener {
            selectionMode = !selectionMode
            resetSelectionUi()
        }

        // Brings the header, select-all bar and buttons into their non-selection state before any
        // data arrives.
        resetSelectionUi()

        binding.layoutSelectAll.setOnClickListener {
            val currentList = adapter.currentList
            // Toggles select-all. With 3 rows and 3 selected, this clears the selection; with 2 of
            // 3 selected, it selects all 3. An empty list falls to the else branch and ends with
            // nothing selected.
            if (selectedUris.size == currentList.size && currentList.isNotEmpty()) {
                selectedUris.clear()
            } else {
                selectedUris.clear()
                currentList.forEach { detectedImage ->
                    selectedUris.add(detectedImage.originalUri.toString())
                }
            }
            // Checked state lives in selectedUris, not in the items, so DiffUtil would see no
            // change; a full rebind is needed to redraw the checkboxes.
            adapter.notifyDataSetChanged()
            updateSelectAllCheckBox()
            updateActionButtons()
        }

        binding.btnDelete.apply {
            setColorType(PrimaryProcessButton.ColorType.Red_Disable_Gray)
            setOnClickListener {
                val applyDelete: () -> Unit = {
                    deleteSelectedImages()
                }
                // The dialog opens only when something is selected, and deletion runs only if the
                // user confirms.
                showConfirmDialog(
                    dialogType = DialogType.PRIVACY_IMAGE_DELETE_NOTICE_DIALOG,
                    messageResId = R.string.privacy_image_result_delete_message,
                    positiveRed = true,
                    positiveGreen = false,
                    onConfirm = applyDelete,
                )
            }
        }
        binding.btnSave.apply {
            setColorType(PrimaryProcessButton.ColorType.Green)
            setOnClickListener {
                val applySave: () -> Unit = {
                    moveSelectedToPrivacyStorage()
                }
                showConfirmDialog(
                    dialogType = DialogType.PRIVACY_IMAGE_MOVE_TO_STORAGE_CONFIRM_DIALOG,
                    messageResId = R.string.privacy_image_result_save_message,
                    positiveRed = false,
                    positiveGreen = true,
                    onConfirm = applySave,
                )
            }
        }

        updateActionButtons()
        updateCounts(totalDetectCount = null, displayedItems = emptyList())

        // The adapter's list is only submitted from refreshResults. Removing an image through the
        // view model therefore reaches the screen when this observer receives the next list.
        vallaVikViewModel.detectedImages.observe(viewLifecycleOwner) { items ->
            detectedImages.clear()
            detectedImages.addAll(items.orEmpty())
            refreshResults()
        }
        // Passes the list held when the view is created, or an empty list if there is none yet.
        vallaVikViewModel.reportDetectResultAnalyticsIfNeeded(
            vallaVikViewModel.detectedImages.value ?: emptyList(),
        )
    }

    /**
     * Leaves selection mode and clears the selection. Returns false when not in selection mode, so
     * a caller can tell a real exit from a no-op.
     */
    internal fun exitSelectionModeIfActive(): Boolean {
        if (!selectionMode) return false
        selectionMode = false
        resetSelectionUi()
        return true
    }

    /**
     * Deletes each selected image in list order. Only images whose gallery deletion returns true
     * are counted, dropped from the view model and scan result, and unselected. Failed ones stay
     * selected, so the user can retry.
     */
    fun deleteSelectedImages() {
        val selectedImages = getSelectedImages()
        if (selectedImages.isEmpty()) return
        SensitiveDetectionReporter.INSTANCE.reportDeleteConfirmed(selectedImages)
        var deletedCount = 0
        for (image in selectedImages) {
            if (VallaVikController.INSTANCE.deleteGalleryMedia(image.originalUri)) {
                deletedCount++
                vallaVikViewModel.removeDetectedImage(image)
                VallaVikController.INSTANCE.removeDetectedImageFromScanResult(image)
                selectedUris.remove(image.originalUri.toString())
            }
        }
        // The toast reports only the images that were really deleted; it is skipped when none
        // were.
        if (deletedCount > 0) {
            Toast.makeText(
                requireContext(),
                getString(R.string.privacy_image_delete_toast, deletedCount),
                Toast.LENGTH_SHORT,
            ).show()
        }
        updateSelectAllCheckBox()
        updateActionButtons()
    }

    /**
     * Shows the category title for a detection key, or the raw key when no title is found.
     */
    private fun mapCategoryName(key: String): String =
        VallaVikDetectionItems.INSTANCE.titleForDetectionKey(requireContext(), key) ?: key

    /**
     * Takes the selection before launching, so later taps do not change which images are moved.
     * The coroutine is tied to the view's lifecycle and is cancelled if the view is destroyed.
     */
    fun moveSelectedToPrivacyStorage() {
        val selectedImages = getSelectedImages()
        if (selectedImages.isEmpty()) return
        SensitiveDetectionReporter.INSTANCE.reportStoreConfirmed(selectedImages)
        viewLifecycleOwner.lifecycleScope.launch {
            val movedImages = VallaVikController.INSTANCE.moveToPrivacyStorage(selectedImages)
            // Only the images the controller reports as moved are removed and unselected; any
            // others stay listed and selected.
            movedImages.forEach { image ->
                removeImageFromAdapter(image)
                selectedUris.remove(image.originalUri.toString())
            }
            if (movedImages.isNotEmpty()) {
                showResultActionToast(R.string.privacy_image_store_toast, movedImages.size)
            }
            updateSelectAllCheckBox()
            updateActionButtons()
        }
    }

    /**
     * The filter screen is added to the parent's child fragment manager, the same one whose result
     * listener is registered in onViewCreated. The request key passed here must match that
     * listener's key.
     */
    fun openFilterSelectScreen() {
        val transaction = requireParentFragment().childFragmentManager.beginTransaction()
        transaction.add(
            com.igaworks.ssp.R.id.container,
            VallaVikFilterSelectFragment.newInstance(
                "privacy_image_filter_result_screen",
                filterBarController.selectedKeys,
                "result",
                PrivacyPrefs.keyword.trim(),
            ),
        )
        // Puts the transaction on the back stack, so Back closes the filter screen and returns to
        // this list. The add is committed even if state was already saved, in which case it can be
        // lost.
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    fun openVallaVikDetailInfoFromResult(image: DetectedImage) {
        requireParentFragment().childFragmentManager.beginTransaction()
            .add(
                com.igaworks.ssp.R.id.container,
                VallaVikDetailFragment.newInstance(
                    VallaVikDetailFragment.EntrySource.RESULT_PAGE,
                    image.originalUri,
                    detectionCounts = image.detectionCounts,
                    ocrText = image.ocrText,
                ),
            ).addToBackStack(null)
            .commitAllowingStateLoss()
    }

    /**
     * Removes the image from the shared view model and from the controller's scan result; the row
     * disappears when the observer refreshes the list.
     */
    internal fun removeImageFromAdapter(image: DetectedImage) {
        vallaVikViewModel.removeDetectedImage(image)
        VallaVikController.INSTANCE.removeDetectedImageFromScanResult(image)
    }

    private fun setTopRiskLevelVisibility(
        itemBinding: ListItemVallaVikBinding,
        topRisk: RiskLevel?,
    ) {
        // At most one risk label is visible; a null risk or any other level hides all three.
        itemBinding.textViewLevelDanger.visibility = if (topRisk == RiskLevel.DANGER) View.VISIBLE else View.GONE
        itemBinding.textViewLevelNormal.visibility = if (topRisk == RiskLevel.NORMAL) View.VISIBLE else View.GONE
        itemBinding.textViewLevelLow.visibility = if (topRisk == RiskLevel.LOW) View.VISIBLE else View.GONE
    }

    fun setUriSelected(
        uri: String,
        selected: Boolean,
    ) {
        // Adding an existing URI or removing a missing one changes nothing, but the checkbox and
        // buttons are still updated.
        if (selected) {
            selectedUris.add(uri)
        } else {
            selectedUris.remove(uri)
        }
        updateSelectAllCheckBox()
        updateActionButtons()
    }

    internal fun showResultActionToast(
        messageResId: Int,
        count: Int,
    ) {
        Toast.makeText(requireContext(), getString(messageResId, count), Toast.LENGTH_SHORT).show()
    }

    /** 필터 결과를 기반으로 현재 화면에 노출할 결과 목록을 갱신합니다. */
    fun refreshResults() {
        // Filters by the panel's selected keys, then totals every detection count on the images
        // that are still shown. For example, images with counts {a:2, b:1} and {c:4} give a total
        // of 7.
        val displayedImages = VallaVikDetectionItems.INSTANCE.filterDetectedImages(detectedImages, filterBarController.selectedKeys)
        val totalDetectCount = displayedImages.sumOf { it.detectionCounts.values.sum() }
        // Sorts with the summarizer's comparator, given each image's detection total as a Long.
        val sortedImages =
            displayedImages.sortedWith(
                DetectionSummarizer.INSTANCE.detectedImageSortComparator { image -> image.detectionCounts.values.sum().toLong() },
            )
        // Drops selections for images the filter now hides, so delete and move act only on visible
        // rows.
        selectedUris.retainAll(sortedImages.map { it.originalUri.toString() }.toSet())
        // submitList diffs in the background, so currentList, which the select-all code reads just
        // after this call, may still be the previous list for a moment.
        adapter.submitList(sortedImages)
        updateCounts(totalDetectCount, sortedImages)
        // An empty scan gives EMPTY_RESULT. A filter that leaves nothing while keys are selected
        // gives EMPTY_FILTER. An empty result with no keys selected falls back to CONTENT.
        val state =
            when {
                detectedImages.isEmpty() -> ContentState.EMPTY_RESULT
                sortedImages.isEmpty() ->
                    if (filterBarController.selectedKeys.isNotEmpty()) {
                        ContentState.EMPTY_FILTER
                    } else {
                        ContentState.CONTENT
                    }
                else -> ContentState.CONTENT
            }
        val isContent = state == ContentState.CONTENT
        binding.layoutEmptyHost.visibility = if (isContent) View.GONE else View.VISIBLE
        binding.layoutEmptyResult.visibility = if (state == ContentState.EMPTY_RESULT) View.VISIBLE else View.GONE
        binding.layoutEmptyFilter.visibility = if (state == ContentState.EMPTY_FILTER) View.VISIBLE else View.GONE
        binding.layoutBtnArea.visibility = if (isContent) View.VISIBLE else View.GONE
        binding.rvDetectedImages.visibility = if (isContent) View.VISIBLE else View.GONE
        binding.textViewSelect.apply {
            // The select button becomes INVISIBLE instead of GONE, so it keeps its space in the
            // header and the layout does not shift.
            visibility = if (isContent) View.VISIBLE else View.INVISIBLE
            isEnabled = isContent
        }
        (binding.layoutFilter.root.layoutParams as? AppBarLayout.LayoutParams)?.let { layoutParams ->
            layoutParams.scrollFlags =
                if (isContent) {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                } else {
                    AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                }
            binding.layoutFilter.root.layoutParams = layoutParams
        }
        if (!isContent) {
            // Expands the app bar at once, without animation, so the empty message is not left
            // under a collapsed bar.
            binding.appBarLayout.setExpanded(true, false)
        }
        // Nothing can be selected on an empty screen, so selection mode is turned off.
        if (!isContent && selectionMode) {
            selectionMode = false
            resetSelectionUi()
        }
        updateSelectAllCheckBox()
        updateActionButtons()
    }

    /** 선택 모드/비선택 모드에 따라 탐지 정보, 전체 선택 영역 및 선택 상태를 갱신합니다. */
    fun resetSelectionUi() {
        // Selection mode swaps the detection summary for the select-all bar and changes the button
        // label. Leaving it also unchecks select-all.
        if (selectionMode) {
            binding.layoutDetectedInfo.visibility = View.GONE
            binding.layoutSelectAll.visibility = View.VISIBLE
            binding.textViewSelect.text = getString(R.string.privacy_image_result_select_finish)
        } else {
            binding.layoutDetectedInfo.visibility = View.VISIBLE
            binding.layoutSelectAll.visibility = View.GONE
            binding.textViewSelect.text = getString(R.string.privacy_image_result_select_start)
            binding.checkBoxSelectAll.isChecked = false
        }
        // Every change of mode starts with an empty selection; a full rebind then shows or hides
        // the checkboxes on each row.
        selectedUris.clear()
        adapter.notifyDataSetChanged()
        updateSelectAllCheckBox()
        updateActionButtons()
    }

    // 현재 체크된 항목을 리스트 순서대로 추출합니다.
    fun getSelectedImages(): ArrayList<DetectedImage> {
        // Returns a new list in the adapter's display order; selected URIs that are no longer in
        // the list are skipped.
        val currentList = adapter.currentList
        return ArrayList(currentList.filter { selectedUris.contains(it.originalUri.toString()) })
    }

    /* 선택 항목이 없으면 아무 동작도 하지 않습니다. */
    fun showConfirmDialog(
        dialogType: DialogType,
        messageResId: Int,
        positiveRed: Boolean,
        positiveGreen: Boolean,
        onConfirm: () -> Unit,
    ) {
        // An empty selection opens no dialog. The red and green flags are only put into the
        // parameters when true, and onConfirm is handed to ConfirmDialogListener.
        if (selectedUris.isEmpty()) return
        val params =
            ParamMap(VallaVikResultFragment::class.java).apply {
                put(ParamKey.DialogId, dialogType)
                put(ParamKey.CustomDialogMessageResID, messageResId)
                if (positiveRed) put(ParamKey.CustomDialogPositiveButtonRed, true)
                if (positiveGreen) put(ParamKey.CustomDialogPositiveButtonGreen, true)
            }
        ConfirmDialogListener(onConfirm).startAction(Event(EventType.OnBtnClicked, params))
    }

    fun updateSelectAllCheckBox() {
        val currentList = adapter.currentList
        // Checked only when the list is not empty and every row's URI is selected, so an empty
        // list always leaves it unchecked.
        binding.checkBoxSelectAll.isChecked =
            currentList.isNotEmpty() &&
            currentList.all { selectedUris.contains(it.originalUri.toString()) }
    }

    fun updateActionButtons() {
        val selectedCount = selectedUris.size
        // Both buttons are enabled only in selection mode with at least one selection. With 3
        // selected, the save title is formatted with 3; otherwise the default title is shown.
        val hasSelection = selectionMode && selectedCount > 0
        binding.btnDelete.apply {
            isEnabled = hasSelection
            setTitle(getString(R.string.privacy_image_result_delete))
        }
        binding.btnSave.apply {
            isEnabled = hasSelection
            setTitle(
                if (hasSelection) {
                    getString(R.string.privacy_image_result_save, selectedCount)
                } else {
                    getString(R.string.privacy_image_result_save_defalut)
                },
            )
        }
    }

    fun updateCounts(
        totalDetectCount: Int?,
        displayedItems: List<DetectedImage>,
    ) {
        binding.textViewImageCount.text = displayedItems.size.toString()
        // A null total is recomputed from the displayed items; the first call, with null and an
        // empty list, shows 0 images and 0 detections.
        val detectCount = totalDetectCount ?: displayedItems.sumOf { it.detectionCounts.values.sum() }
        binding.textViewDetectCount.text =
            getString(R.string.privacy_image_detect_count, detectCount)
    }

    /**
     * An inner class, so rows read selectionMode and selectedUris from the fragment and send
     * clicks back to it.
     */
    inner class DetectedImageAdapter : ListAdapter<DetectedImage, DetectedImageAdapter.DetectedImageViewHolder>(DIFF) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): DetectedImageViewHolder {
            val itemBinding =
                ListItemVallaVikBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            return DetectedImageViewHolder(itemBinding)
        }

        override fun onBindViewHolder(
            holder: DetectedImageViewHolder,
            position: Int,
        ) {
            holder.bind(getItem(position))
        }

        override fun onViewRecycled(holder: DetectedImageViewHolder) {
            super.onViewRecycled(holder)
            // Cancels the recycled row's image request and clears it, so a late load cannot land
            // on a view now bound to another item.
            Glide.with(holder.binding.ivDetectedImage).clear(holder.binding.ivDetectedImage)
        }

        inner class DetectedImageViewHolder(val binding: ListItemVallaVikBinding) :
            RecyclerView.ViewHolder(binding.root) {
            fun bind(item: DetectedImage) {
                val itemKey = item.originalUri.toString()
                val context = binding.root.context

                binding.checkBox.apply {
                    visibility = if (selectionMode) View.VISIBLE else View.GONE
                    isChecked = selectedUris.contains(itemKey)
                }
                binding.imageViewArrow.visibility = if (selectionMode) View.INVISIBLE else View.VISIBLE

                // Clears the old request before loading, then loads a 52 by 52 center-cropped
                // thumbnail of the original URI.
                Glide.with(binding.ivDetectedImage).clear(binding.ivDetectedImage)
                Glide.with(binding.ivDetectedImage)
                    .load(item.originalUri)
                    .apply(thumbnailOptions)
                    .into(binding.ivDetectedImage)
                binding.ivDetectedImage.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP

                // The row shows the sum of all its detection counts, the same per-image total used
                // for sorting.
                binding.textViewDetectCount.text =
                    context.getString(
                        R.string.privacy_image_detect_count,
                        item.detectionCounts.values.sum(),
                    )

                setTopRiskLevelVisibility(binding, DetectionSummarizer.INSTANCE.topRisk(item))

                // The summarizer turns the counts into up to two category labels, named through
                // mapCategoryName, plus a count of the rest. Empty labels and a zero rest count
                // are hidden.
                val badgeState =
                    DetectionSummarizer.INSTANCE.toBadgeState(
                        item.detectionCounts,
                        this@VallaVikResultFragment::mapCategoryName,
                    )
                binding.textViewCategory1.apply {
                    visibility = if (badgeState.category1.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = badgeState.category1.orEmpty()
                }
                binding.textViewCategory2.apply {
                    visibility = if (badgeState.category2.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = badgeState.category2.orEmpty()
                }
                binding.textViewOther.apply {
                    if (badgeState.otherCount > 0) {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.privacy_image_result_other, badgeState.otherCount)
                    } else {
                        visibility = View.GONE
                    }
                }

                // In selection mode a row tap flips its selection and checkbox; otherwise it opens
                // the detail screen for that image.
                binding.root.setOnClickListener {
                    if (selectionMode) {
                        val selected = !selectedUris.contains(itemKey)
                        binding.checkBox.isChecked = selected
                        setUriSelected(itemKey, selected)
                    } else {
                        openVallaVikDetailInfoFromResult(item)
                    }
                }

                // By the time this runs, the checkbox has already toggled itself, so its new
                // checked state is written into the selection.
                binding.checkBox.setOnClickListener {
                    setUriSelected(itemKey, binding.checkBox.isChecked)
                }
            }
        }
    }

    companion object {
        private val thumbnailOptions =
            RequestOptions().override(52, 52).centerCrop()

        private val DIFF =
            object : DiffUtil.ItemCallback<DetectedImage>() {
                override fun areItemsTheSame(
                    oldItem: DetectedImage,
                    newItem: DetectedImage,
                ) = oldItem.originalUri == newItem.originalUri

                override fun areContentsTheSame(
                    oldItem: DetectedImage,
                    newItem: DetectedImage,
                ) = oldItem == newItem
            }

        /**
         * The three screen states chosen in refreshResults, which decide which views are visible.
         */
        enum class ContentState {
            CONTENT,
            EMPTY_RESULT,
            EMPTY_FILTER,
        }
    }
}

/*
 * Shows the files of one storage category in a list where files can be checked and deleted, with a
 * header bar and a bottom delete bar. The category comes from the current storage type of a
 * StorageInfoViewModel shared with the activity. init wires the close and sort controls and resets
 * checked state. It then runs one of three abstract list-building hooks chosen by sortMode,
 * attaches the adapter, and refreshes the empty state, title and bottom button. Checked totals are
 * read from FileGroupSummary headers in the adapter. Deletion runs in a background coroutine,
 * while removeItem takes rows out of the adapter and their groups and tidies leftover headers and
 * separators.
 */
package app.storage3

import adapter.DataSetUpdater
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding.StorageInfoDetailsBinding
import app.dialog.ProgressDialog
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.filecleaner.CheckGroupHeader
import app.filecleaner.HasFileInfo
import app.format.FileSizeFormatter
import app.list.item.SpaceHeaderItem as SeparatorItem
import app.list.item.SubItem
import app.list.item.TitledItem
import eu.davidea.flexibleadapter.items.IHeader as LeafItem
import app.resource.ResourceUtils
import app.storage4.StorageCategory as StorageTypeTest
import app.toast.ToastUtils
import vallavik.NamedBundleEvent as AnalyticsAction
import app.bottomsheet.ItemClickListener
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter
import popup.MenuPopupFactory
import app.util4.disableItemAnimate
import sorting.FileGroupSummary
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import ad.mediation.MediationAdPlacement
import intents.ActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.NumberFormat

abstract class StorageInfoDetailsFragment : BaseStorageInfoDetailsFragment<StorageInfoDetailsBinding>(), OnItemClickListener {

    /**
     * Evaluated once, on first access, so a later change of the current storage type does not
     * change this list. A null or unlisted type gives an empty list, which later hides the
     * recycler and shows the empty layout.
     */
    private val items: List<*> by lazy {
        when (getStorageViewModel().getCurrentStorageType().value) {
            StorageTypeTest.Image -> getStorageViewModel().getImageFileInfoList()
            StorageTypeTest.Video -> getStorageViewModel().getVideoFileInfoList()
            StorageTypeTest.Audio -> getStorageViewModel().getAudioFileInfoList()
            StorageTypeTest.Document -> getStorageViewModel().getDocumentFileInfoList()
            StorageTypeTest.Screenshot -> getStorageViewModel().getScreenshotFileInfoList()
            StorageTypeTest.DownloadImage -> getStorageViewModel().getDownloadImageFileInfoList()
            StorageTypeTest.VoiceRecording -> getStorageViewModel().getAudioRecordFileFileInfoList()
            else -> emptyList<Any>()
        }

    }

    fun getItemList(): List<*> = items

    /**
     * With headers shown, sums checkedItemCount over every FileGroupSummary header, so groups with
     * 3 and 2 checked give 5. With headers hidden, only the header of the first row is read, which
     * treats the whole list as one group.
     */
    fun getCheckedItemCount2(): Long {
        if (getFlexibleAdapter().isEmpty())
            return 0L

        return getFlexibleAdapter().let { adapter ->
            val headerItems = adapter.headerItems

            if (adapter.areHeadersShown()) {
                headerItems.filterIsInstance<FileGroupSummary>().sumOf { it.checkedItemCount }
            } else {
                // Gives 0 when the first row is not a SubItem, has no header, or its header is not
                // a FileGroupSummary.
                if (adapter.itemCount > 0)
                    (adapter.getItem(0) as? SubItem)
                        ?.header?.let {
                            if (it is FileGroupSummary) {
                                it.checkedItemCount
                            } else {
                                0L
                            }
                        } ?: 0L
                else
                    0L
            }
        }
    }

    /**
     * Same path as getCheckedItemCount2, but sums checkedItemSize, so two groups holding 1,000 and
     * 500 checked bytes give 1,500.
     */
    fun getCheckedItemSize2(): Long {
        if (getFlexibleAdapter().isEmpty())
            return 0L

        return getFlexibleAdapter().let { adapter ->
            val headerItems = adapter.headerItems

            if (adapter.areHeadersShown()) {
                headerItems.filterIsInstance<FileGroupSummary>().sumOf { it.checkedItemSize }
            } else {
                if (adapter.itemCount > 0)
                    (adapter.getItem(0) as? SubItem)?.header?.let {
                        if (it is FileGroupSummary) {
                            it.checkedItemSize
                        } else {
                            0L
                        }
                    } ?: 0L
                else
                    0L
            }
        }
    }

    /**
     * Scoped to the activity through ownerProducer, so other fragments of the same activity see
     * the same storage type, lists and checked state.
     */
    private val viewModel: StorageInfoViewModel by viewModels(ownerProducer = { requireActivity() })
    fun getStorageViewModel(): StorageInfoViewModel = viewModel
    /**
     * Hook run from init after the checked state is reset and before the sort-mode hook builds the
     * list.
     */
    open fun onBindExtra() {

    }

    /**
     * Keyed by file path. A path is recorded the first time a NotExistFile event removes it, so
     * repeated events for the same file remove it only once.
     */
    private val pendingDeletedItems = HashMap<String?, SubItem>()

    override fun getViewBind(): (View) -> StorageInfoDetailsBinding {
        return StorageInfoDetailsBinding::bind
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_storage_info_details
    }

    /**
     * Exposed as a plain field. It holds one of the companion constants 0, 1 or 2, which init uses
     * to pick the list hook and the sort popup uses to mark the current entry.
     */
    @JvmField
    var sortMode = SORT_TYPE_SIZE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ad placement follows the storage type at view creation; any other type leaves
        // obriVex as it is.
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            if (hasBinding()) {
                binding!!.displayAdvertisementLayout.apply {
                    when (getStorageViewModel().getCurrentStorageType().value) {
                        StorageTypeTest.Image -> obriVex = MediationAdPlacement(AdvertisementPlacementId.StorageInfoListImage)
                        StorageTypeTest.Video -> obriVex = MediationAdPlacement(AdvertisementPlacementId.StorageInfoListVideo)
                        StorageTypeTest.Audio -> obriVex = MediationAdPlacement(AdvertisementPlacementId.StorageInfoListAudio)
                        StorageTypeTest.Document -> obriVex = MediationAdPlacement(AdvertisementPlacementId.StorageInfoListDocument)
                        StorageTypeTest.Screenshot -> obriVex = MediationAdPlacement(AdvertisementPlacementId.StorageInfoListScreenShot)
                        StorageTypeTest.DownloadImage -> obriVex = MediationAdPlacement(AdvertisementPlacementId.StorageInfoListDownloadImage)
                        StorageTypeTest.VoiceRecording -> obriVex = MediationAdPlacement(AdvertisementPlacementId.StorageInfoListAudioRecordFile)
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only when the list is empty; for a non-empty list it changes nothing. The message text
     * and the go-list target both come from the current storage type.
     */
    fun showEmptyState() {
        if (getItemList().isEmpty()) {
            binding!!.layoutEmpty.root.visibility = View.VISIBLE
            binding!!.layoutEmpty.textViewMessage.setText(
                getString(
                    getStorageViewModel().getCurrentStorageType().value?.emptyTextRes!!
                )
            )
            binding!!.layoutEmpty.textViewGoList.setOnClickListener { StorageTestActionClick.goToMediaList(getStorageViewModel().getCurrentStorageType().value!!) }
        }
    }

    /**
     * The order matters: checked state is reset and the list is built before the recycler gets its
     * adapter. The title and bottom button are refreshed last, so they read the finished list.
     */
    override fun init() {
        binding!!.layoutCustomHeaderBar.apply {
            setOnClickClose { requireActivity().finish() }

            // The sort popup lists file_sort_type_menu; a pick calls onRegisterListeners, onLoadData
            // or onPrepareList through sortMode.
            setOnClickSort { anchor ->
                val items = resources.getStringArray(R.array.file_sort_type_menu)
                    .mapIndexed { index, label -> PopupAdapter.PopupItem(label, index == sortMode) }
                // Each label is marked selected when its index equals sortMode; with sortMode 1
                // the second label is marked.
                val popup = MenuPopupFactory.getMenuPopup(anchor as View, PopupAdapter(context, items.toTypedArray()), 0, 0)
                popup.setOnItemClickListener(ItemClickListener(this@StorageInfoDetailsFragment, popup, 1))
                popup.show()
            }
        }

        // Clears checked state held in the view model, so a reopened page does not start with
        // earlier selections.
        getStorageViewModel().resetCheckedFileInfo()

        // Posts a RequestBottomSheet event through the delete-warning action.
        ActionType.ShowStorageInfoDeleteWarningDialog.item.startAction(Event(EventType.RequestBottomSheet))

        onBindExtra()

        // The list starts in the sort mode the page sets in onCreate.
        when (sortMode) {
            // sortMode 0 runs onRegisterListeners, 1 runs onLoadData and 2 runs onPrepareList; any
            // other value runs none of them.
            SORT_TYPE_SIZE -> onRegisterListeners()
            SORT_TYPE_NAME -> onLoadData()
            SORT_TYPE_TIME -> onPrepareList()
        }

        binding!!.recyclerView.run {
            // For an empty list the recycler is hidden and never gets a layout manager,
            // decorations or adapter.
            if (getItemList().isEmpty()) {
                visibility = View.INVISIBLE
            } else {
                layoutManager = getFlexibleLayoutManager()

                setHasFixedSize(true)

                // Each element is cast to RecyclerView.ItemDecoration, so any other element type
                // throws ClassCastException.
                getItemDecorations()?.forEach {
                    addItemDecoration(it as RecyclerView.ItemDecoration)
                }

                adapter = getFlexibleAdapter()

                disableItemAnimate()

                // The fling and scroll listeners both receive this fragment.
                setOnFlingListener(PauseOnFlingListener(this@StorageInfoDetailsFragment))

                addOnScrollListener(ResumeOnScrollListener(this@StorageInfoDetailsFragment))
            }
        }

        showEmptyState()

        updateTitle()

        updateBottomButton()
    }

    /**
     * Only three event types are handled; all others are ignored.
     */
    override fun onEvent(event: Event) {
        when (event.type) {
            EventType.OnCheckedChanged -> updateBottomButton()
            EventType.ImageViewerItemAction -> {
                when {
                    event.params.containsKey(ParamKey.DeletedSubItem) -> {
                        // An item deleted from the image viewer goes through the normal delete
                        // path as a one-item list. A null parameter becomes a null entry, which
                        // deleteCheckedItems filters out.
                        deleteCheckedItems(
                            listOf(event.params.get(ParamKey.DeletedSubItem) as SubItem?),
                            isRememberManagerType = false
                        )
                    }
                    else -> {
                    }
                }
            }
            // Acts only on a SubItem that implements HasFileInfo and has a non-null fileInfo and
            // path. The file is removed from the view model and a RefreshPageFragment event naming
            // this class is posted to the page fragments.
            EventType.NotExistFile -> {
                if (event.params.containsKey(ParamKey.ActionSubItem)) {
                    event.params.get(ParamKey.ActionSubItem).let {
                        val subItem = if (it is SubItem)
                            it
                        else null
                        if (subItem is HasFileInfo) {
                            subItem.fileInfo?.apply {
                                if (!pendingDeletedItems.containsKey(path)) {
                                    path?.let { filePath ->
                                        pendingDeletedItems[filePath] = subItem
                                        getStorageViewModel().removeItem(this)
                                        EventBuses.postTo(
                                            EventType.RefreshPageFragment,
                                            ParamMap(this@StorageInfoDetailsFragment::class.java),
                                            EventTarget.toPageFragments
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Header rows are ignored. Any other non-null row is cast to TitledItem and handed to
     * onClickAction. The method returns false in every case.
     */
    override fun onItemClick(view: View, position: Int): Boolean {
        getFlexibleAdapter().getItem(position).let { item ->
            if (item is LeafItem) {
                return false
            }

            if (item != null) {
                onClickAction(item as TitledItem, position)
            }
        }

        return false
    }

    abstract fun onClickAction(selectedItem: TitledItem?, position: Int)
    // Sort by last modified, by file name and by file size: sortMode 2, 1 and 0.
    abstract fun onPrepareList()
    abstract fun onLoadData()
    abstract fun onRegisterListeners()
    /**
     * By default the delete bar click is forwarded to a StorageActionClickListener built with this
     * fragment and 1.
     */
    open fun onDeleteButtonClicked() {
        StorageActionClickListener(this, 1).onClick(binding!!.bottomSolveLayout)
    }
    open fun onDeleteCompleted() {
    }
    abstract fun getFlexibleAdapter(): DataSetUpdater
    abstract fun getFlexibleLayoutManager(): RecyclerView.LayoutManager?
    open fun getItemDecorations(): List<*>? = null
    /**
     * Refreshes the bottom bar on every resume, so checks made while the page was away are shown.
     */
    override fun onResume() {
        super.onResume()
        updateBottomButton()
    }

    /**
     * Without a binding nothing happens. With nothing checked the bar shows the empty text.
     * Otherwise the plural string is chosen by the count: with 3 files checked totalling 1,500,000
     * bytes, it gets the short-formatted size and "3" formatted for the locale.
     */
    fun updateBottomButton() {
        if (hasBinding()) {
            val itemSize = getCheckedItemSize2()
            // The Long count is narrowed to Int for the plural lookup and the number format.
            val itemCount = getCheckedItemCount2().toInt()

            if (itemCount == 0) {
                binding!!.bottomSolveLayout.setResTitle(R.string.storage_info_delete_checked_empty)
            } else {
                binding!!.bottomSolveLayout.setTitle(ResourceUtils.getQuantityString(
                    context,
                    R.plurals.storage_info_delete_checked,
                    itemCount,
                    FileSizeFormatter.formatShortFileSize(context, itemSize),
                    NumberFormat.getInstance().format(itemCount)
                ))
            }
        }
    }

    /**
     * Builds a title such as "<title> (<plural for N>)", where N is the size of the whole file
     * list, not the checked count. It also binds the delete bar click here.
     */
    fun updateTitle() {
        if (hasBinding()) {
            val itemCount = getItemList().size
            val quantityString = ResourceUtils.getQuantityString(
                context,
                R.plurals.header_selected_count,
                itemCount
            )

            binding!!.bottomSolveLayout.setOnClickListener { onDeleteButtonClicked() }

            binding!!.layoutCustomHeaderBar.apply {
                setTitle("${getString(getTitleStringId())} ($quantityString)")
            }
        }
    }

    abstract override fun getTitleStringId(): Int

    /**
     * Shows a progress dialog when a context exists, then runs DeleteSelectedItems with the
     * non-null items on Dispatchers.Default. It uses a new CoroutineScope that is not tied to the
     * fragment's lifecycle.
     */
    fun deleteCheckedItems(checkedItemList: List<SubItem?>, isRememberManagerType: Boolean) {
        // show progress
        context?.apply {
            ProgressDialog.showProgressDialog(
                this,
                getString(R.string.file_delete_loading_title),
                getString(R.string.default_loading_contents),
                false
            )
        }


        // launch already starts the coroutine, so the later start() call returns false and changes
        // nothing.
        CoroutineScope(Dispatchers.Default).launch {
            DeleteSelectedItems(
                checkedItemList.filterNotNull(),
                this@StorageInfoDetailsFragment,
                isRememberManagerType
            )()
        }.start()

    }

    /**
     * For each item, the row leaves the adapter if present and the item leaves its group. An
     * emptied group loses its header; otherwise the group's check size is refreshed. One
     * notifyDataSetChanged at the end covers all removals.
     */
    fun removeItem(items: List<SubItem?>) {
        for (item in items) {
            val header = item?.header
            val position = getFlexibleAdapter().getGlobalPositionOf(item)
            if (position > -1) {
                getFlexibleAdapter().removeItem(position)
            }
            if (header != null) {
                // Assumes every header is both a FileGroupSummary and a CheckGroupHeader; any
                // other header type throws ClassCastException.
                val group = header as FileGroupSummary
                group.removeSubItem(item)
                if (group.subItems.isEmpty()) {
                    val headerPosition = getFlexibleAdapter().getGlobalPositionOf(header)
                    if (headerPosition > -1) {
                        getFlexibleAdapter().removeItem(headerPosition)
                    }
                } else {
                    (header as CheckGroupHeader).onRefreshCheckSize()
                }
            }
            // Separator cleanup is skipped when headers are hidden or the list has become empty.
            if (!getFlexibleAdapter().areHeadersShown() || getFlexibleAdapter().itemCount == 0) {
                continue
            }
            // separators left at the top of the list are dropped
            while (getFlexibleAdapter().itemCount > 0 && getFlexibleAdapter().getItem(0) is SeparatorItem) {
                getFlexibleAdapter().removeItem(0)
            }
            // Fewer than two headers cannot hold two adjacent separators, so there is nothing to
            // compare.
            val headerItems = getFlexibleAdapter().headerItems
            if (headerItems.size < 2) {
                continue
            }
            // a separator directly following another separator is dropped
            var previous = headerItems[0]
            for (i in 1 until headerItems.size) {
                val current = headerItems[i]
                if (previous is SeparatorItem && current is SeparatorItem) {
                    val currentPosition = getFlexibleAdapter().getGlobalPositionOf(current)
                    if (currentPosition >= 0) {
                        getFlexibleAdapter().removeItem(currentPosition)
                        // previous is not advanced after a removal, so a run collapses to one
                        // separator. With headers A, S, S, S, B, the second and third S are both
                        // removed.
                        continue
                    }
                }
                previous = current
            }
        }
        getFlexibleAdapter().notifyDataSetChanged()
    }

    /**
     * Inflates a custom toast layout with the application context, puts the text in it and passes
     * the view to ToastUtils with 0 as the second argument.
     */
    fun showDeletedToast(value: String) {
        val view = View.inflate(
            requireContext().applicationContext,
            R.layout.custom_image_comparison_toast_layout,
            null
        )
        view.findViewById<TextView>(R.id.text_view_custom_toast_text).text = value
        ToastUtils.showCustomToast(requireContext(), 0, view)
    }

    abstract override fun getCustomLabel(event: Event?, annotation: Annotation?): String?

    abstract override fun getParameter(event: Event?, annotation: Annotation?): Bundle?

    companion object {
        // Sort modes stored in sortMode; each value is also the index of its entry in the sort
        // popup.
        const val SORT_TYPE_SIZE = 0
        const val SORT_TYPE_NAME = 1
        const val SORT_TYPE_TIME = 2

        @JvmStatic
        fun startStorageCleanAction(bundle: Bundle) {
            // Posts the "MF03_Storage_Clean" analytics action with the given bundle as an
            // OnBtnClicked event.
            AnalyticsAction("MF03_Storage_Clean", bundle).startAction(Event(EventType.OnBtnClicked))
        }
    }
}

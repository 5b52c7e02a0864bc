/*
 * Shows the base fragment's video items as grouped headers in an expandable grid and opens the
 * image viewer in video mode when an item is clicked. Several lifecycle hooks rebuild mHeaderItems
 * with a sort option and push it into a lazily created DataSetUpdater. onBindExtra must run before
 * any adapter access, because the lazy initializer reads the lateinit mHeaderItems. The hooks sort
 * differently: by file size in onBindExtra and onRegisterListeners, by last-modified date in
 * onPrepareList, and through SizeSortOption keyed on file name in onLoadData, which also hides all
 * headers.
 */
package app.storage3

import eu.davidea.flexibleadapter.items.IFlexible
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import adapter.DataSetUpdater
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.recycler_view.expandable_group_recycler_view.ExpandableGroupLayoutManager
import imageviewer.ImageViewerFragment
import intents.ActionType
import app.list.item.SubItem
import app.list.item.TitledItem
import sorting.DateSortOption
import sorting.FileGroupSummary
import sorting.SizeSortOption
import sorting.SortOption

class StorageVideoFragment : BaseStorageVideoInfoDetailsFragment() {
    private lateinit var flexibleLayoutManager: ExpandableGroupLayoutManager
    private lateinit var mHeaderItems: List<IFlexible<*>>
    /**
     * The adapter is created on first access and captures mHeaderItems at that moment; later lists
     * reach it through updateDataSet rather than through a new adapter.
     */
    private val flexibleAdapterLazy: Lazy<DataSetUpdater> =
        lazy { DataSetUpdater(mHeaderItems, this) }
    /**
     * No item decorations are added; this is an empty list built once.
     */
    private val headerItemsLazy: Lazy<List<*>> =
        lazy { emptyList<RecyclerView.ItemDecoration>() }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return ""
    }

    override fun getFlexibleAdapter(): DataSetUpdater {
        return flexibleAdapterLazy.value
    }

    override fun getFlexibleLayoutManager(): RecyclerView.LayoutManager {
        return this.flexibleLayoutManager
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_storage_info_details
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun getTitleStringId(): Int {
        return R.string.storage_info_video_title
    }

    override fun getItemDecorations(): List<*> {
        return headerItemsLazy.value
    }

    /**
     * mHeaderItems is assigned before setAdapter calls getFlexibleAdapter, so the lazy adapter
     * starts from an initialized list. The grid's span count comes from an integer resource.
     */
    override fun onBindExtra() {
        mHeaderItems = SizeSortOption(SortOption.SortField.FromFileSize).get(
            this.context,
            getItemList()
        )
        this.flexibleLayoutManager = ExpandableGroupLayoutManager(this.context,
            resources.getInteger(R.integer.thumbnail_preview_span_count))
        flexibleLayoutManager.setAdapter(getFlexibleAdapter())
    }

    override fun onClickAction(selectedItem: TitledItem?, position: Int) {
        if (selectedItem != null) {
            // Assumes the selected item is a SubItem; a null header makes the click do nothing.
            val header = (selectedItem as SubItem).header as FileGroupSummary?
            if (header != null) {
                ImageViewerFragment.setCurrentHeaderItem(header)
                val bundle = Bundle()
                // This is the index within the group: the global click position minus the header's
                // global position, minus one for the header row. For example, with the header at 4
                // and a click at 7, the index is 7 - 4 - 1 = 2, the third video in the group.
                bundle.putInt("EXTRA_IMAGE_POSITION",
                    position - getFlexibleAdapter().getGlobalPositionOf(header) - 1)
                bundle.putInt("EXTRA_IMAGE_TYPE", ImageViewerFragment.IMAGE_TYPE_VIDEO)
                val item = ActionType.ShowImageViewerPage.getItem()
                // The params are keyed by the header's class and carry the extras bundle to the
                // viewer page.
                val params = ParamMap(header.javaClass)
                params.put(ParamKey.IntentExtra, bundle)
                item.startAction(Event(EventType.OnBtnClicked, params))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sortMode = 0
    }

    override fun onPrepareList() {
        mHeaderItems = DateSortOption(SortOption.SortField.FromLastModified).get(
            this.context,
            getItemList()
        )
        getFlexibleAdapter().updateDataSet(mHeaderItems)
    }

    override fun onLoadData() {
        mHeaderItems = SizeSortOption(SortOption.SortField.FromFileName).get(
            this.context,
            getItemList()
        )
        getFlexibleAdapter().updateDataSet(mHeaderItems)
        // Headers are hidden after the update, so the new data set appears without group header
        // rows.
        getFlexibleAdapter().hideAllHeaders()
    }

    override fun onRegisterListeners() {
        mHeaderItems = SizeSortOption(SortOption.SortField.FromFileSize).get(
            this.context,
            getItemList()
        )
        getFlexibleAdapter().updateDataSet(mHeaderItems)
    }
}

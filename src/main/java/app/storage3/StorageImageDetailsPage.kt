/*
 * Shows image files grouped under FileGroupSummary headers in a grid whose span count comes from a
 * resource, and opens the image viewer on tap. onPrepareList, onLoadData and onRegisterListeners
 * each rebuild mHeaderItems from getItemList with a different sort field and replace the adapter's
 * data. Only the last-modified sort leaves headers shown. flexibleLayoutManager is lateinit, so
 * onBindExtra must run before the layout manager is read. A tap sends storage-type analytics, then
 * turns the adapter position into an index inside the tapped group for the viewer.
 */
package app.storage3

import eu.davidea.flexibleadapter.items.IFlexible
import android.os.Bundle
import analytics.AnalyticsEvents
import analytics.FirebaseEvent as AnalyticsLabel
import app.filecleaner.FileInfo
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionItem
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import adapter.DataSetUpdater
import app.list.item.SubItem
import app.list.item.TitledItem
import app.storage4.StorageCategory
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.recycler_view.expandable_group_recycler_view.ExpandableGroupLayoutManager
import imageviewer.ImageViewerFragment
import intents.ActionType
import sorting.DateSortOption
import sorting.FileGroupSummary
import sorting.SortOption.SortField

class StorageImageDetailsPage: BaseStorageImageInfoDetailsFragment() {
    /**
     * Created on first access and reused, so every getFlexibleAdapter call returns the same
     * adapter.
     */
    private val flexibleAdapterLazy: Lazy<DataSetUpdater> = lazy { DataSetUpdater(null, this) }
    private val headerItemsLazy: Lazy<List< *>> = lazy { emptyList<Any>() }
    private lateinit var mHeaderItems: List<IFlexible<*>>
    private lateinit var flexibleLayoutManager: ExpandableGroupLayoutManager

    override fun getTitleStringId(): Int = R.string.storage_info_image_title

    override fun getLayoutResId(): Int = R.layout.fragment_page_storage_info_details

    override fun getFlexibleAdapter(): DataSetUpdater = flexibleAdapterLazy.value

    override fun getFlexibleLayoutManager(): RecyclerView.LayoutManager? = flexibleLayoutManager

    /**
     * Always an empty list, so no item decorations are added.
     */
    override fun getItemDecorations(): List< *>? = headerItemsLazy.value

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun onBindExtra() {
        mHeaderItems = DateSortOption(SortField.FromLastModified).get(context, getItemList())
        // The layout manager gets the same lazily created adapter the page fills later.
        flexibleLayoutManager = ExpandableGroupLayoutManager(context, resources.getInteger(R.integer.thumbnail_preview_span_count))
        flexibleLayoutManager.adapter = getFlexibleAdapter()
    }

    override fun onClickAction(selectedItem: TitledItem?, position: Int) {
        selectedItem ?: return

        StorageTypeEventAnalytics(getStorageViewModel().getCurrentStorageType().value)
                .startAction(Event(EventType.SendAnalytics))

        // A cast failure is thrown if the item is not a SubItem or its header is not a
        // FileGroupSummary; a null header skips the viewer entirely.
        val date = (selectedItem as SubItem).header as FileGroupSummary?
        if (date != null) {
            ImageViewerFragment.setCurrentHeaderItem(date)

            val bundle = Bundle()
            // Global position minus header position minus one gives the index within the group: a
            // tap at position 7 under a header at 3 sends 3.
            bundle.putInt("EXTRA_IMAGE_POSITION", position - getFlexibleAdapter().getGlobalPositionOf(date) - 1)
            val imageType = FileInfo.FileType.Image
            bundle.putInt("EXTRA_IMAGE_TYPE", ImageViewerFragment.IMAGE_TYPE_PICTURE)

            // The bundle travels under IntentExtra in a ParamMap keyed by the header's class.
            ActionType.ShowImageViewerPage.item.run {
                val data = ParamMap(date.javaClass)
                data.put(ParamKey.IntentExtra, bundle)
                startAction(Event(EventType.OnBtnClicked, data))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        sortMode = 2
    }

    override fun onPrepareList() {
        mHeaderItems = DateSortOption(SortField.FromLastModified).get(context, getItemList())
        getFlexibleAdapter().updateDataSet(mHeaderItems)
        getFlexibleAdapter().showAllHeaders()
    }

    override fun onLoadData() {
        mHeaderItems = DateSortOption(SortField.FromFileName).get(context, getItemList())
        getFlexibleAdapter().updateDataSet(mHeaderItems)
        getFlexibleAdapter().hideAllHeaders()
    }

    override fun onRegisterListeners() {
        mHeaderItems = DateSortOption(SortField.FromFileSize).get(context, getItemList())
        getFlexibleAdapter().updateDataSet(mHeaderItems)
        getFlexibleAdapter().hideAllHeaders()
    }

    @AnalyticsLabel(label = "N204_GPush_Battery_B_View")
    class StorageTypeEventAnalytics(val storageType: StorageCategory?): ActionItem() {
        /**
         * Null for a null storage type and for every type other than DownloadImage or Screenshot.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle? = storageType?.run {
            when (this) {
                StorageCategory.DownloadImage -> AnalyticsEvents.INSTANCE.getParam("IS03_Download_Delete")
                StorageCategory.Screenshot -> AnalyticsEvents.INSTANCE.getParam("IS02_Screenshot_Delete")
                else -> null
            }
        }
    }

    companion object {
        @JvmField
        val INITIAL_STATE = 0
    }
}

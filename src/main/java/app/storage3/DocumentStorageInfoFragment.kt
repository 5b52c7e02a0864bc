/*
 * Shows document files as a grouped, sortable list and opens a tapped file in a matching app. Each
 * list hook sorts the base class's getItemList() with SizeSortOption by name, size or
 * last-modified time, keeps the result in mHeaderItems and hands it to the lazily built
 * HeaderAdapter. Headers are hidden only for the name order. Unlike the audio screen, the intent's
 * MIME type is worked out per file, so the app chosen depends on the document's own type. When no
 * app can open the file, a toast is shown and the exception is logged.
 */
package app.storage3

import eu.davidea.flexibleadapter.items.IFlexible
import adapter.HeaderAdapter
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.ActionItem
import app.databinding.StorageInfoDetailsBinding
import app.event.EventType
import app.filecleaner.HasFileInfo
import app.list.item.TitledItem
import app.log.Logger2
import app.toast.ToastUtils
import app.util4.FileUtils
import app.util4.BaseFileUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import java.io.File
import sorting.SizeSortOption
import sorting.SortOption

class DocumentStorageInfoFragment : BaseStorageDocumentInfoDetailsFragment() {
    /**
     * The latest sorted, grouped list. onBindExtra refreshes it without updating the adapter, so
     * what is shown changes only after one of the other hooks runs.
     */
    private lateinit var mHeaderItems: List<IFlexible<*>>
    /**
     * Built on first access from the lazily created items list, with this fragment as the
     * listener.
     */
    private val adapter: HeaderAdapter by lazy { HeaderAdapter(items, this, false) }
    override fun getFlexibleAdapter(): HeaderAdapter = adapter
    /**
     * A JVM getter name is given so it does not collide with getFlexibleAdapter(), which has the
     * same signature.
     */
    @get:JvmName("headerAdapter")
    val flexibleAdapter: HeaderAdapter
        get() = adapter

    /**
     * Created lazily, so context is not needed until the list is first laid out.
     */
    private val layoutManager by lazy { LinearLayoutManager(context) }
    override fun getFlexibleLayoutManager(): RecyclerView.LayoutManager = layoutManager

    /**
     * The renamed getter avoids a JVM signature clash with getItems().
     */
    @get:JvmName("itemsList")
    private val items: List<Any> by lazy { arrayListOf<Any>() }

    override fun getLayoutResId(): Int = R.layout.fragment_page_storage_info_details
    override fun getTitleStringId(): Int = R.string.tab_title_empty

    override fun onLoadData() {
        (binding!! as StorageInfoDetailsBinding).fastScroller.visibility = View.VISIBLE
        // Name order shows one flat list, so headers are hidden.
        mHeaderItems = SizeSortOption(SortOption.SortField.FromFileName).get(context, getItemList())
        flexibleAdapter.updateDataSet(mHeaderItems)
        flexibleAdapter.hideAllHeaders()
    }

    override fun onRegisterListeners() {
        // Size order is grouped, with headers shown.
        mHeaderItems = SizeSortOption(SortOption.SortField.FromFileSize).get(context, getItemList())
        flexibleAdapter.updateDataSet(mHeaderItems)
        flexibleAdapter.showAllHeaders()
    }

    override fun onPrepareList() {
        (binding!! as StorageInfoDetailsBinding).fastScroller.visibility = View.VISIBLE
        // Date order is grouped, with headers shown.
        mHeaderItems = SizeSortOption(SortOption.SortField.FromLastModified).get(context, getItemList())
        flexibleAdapter.updateDataSet(mHeaderItems)
        flexibleAdapter.showAllHeaders()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overrides any sort mode on every creation; saved state is not consulted.
        sortMode = INITIAL_STATE
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun onBindExtra() {
        mHeaderItems = SizeSortOption(SortOption.SortField.FromFileSize).get(context, getItemList())
    }

    fun getItems(): List<Any> = items

    /**
     * Only items that are HasFileInfo react. The analytics event is sent before the path is
     * checked, so it fires even when nothing opens.
     */
    override fun onClickAction(selectedItem: TitledItem?, position: Int) {
        if (selectedItem is HasFileInfo) {
            DocumentPageParameter().startAction(Event(EventType.SendAnalytics))
            selectedItem.fileInfo.path?.let { path ->
                val extFile = File(path)
                val fileUri = BaseFileUtils.getUriForFile(context, extFile)
                val intent = Intent(Intent.ACTION_VIEW)
                // A new task keeps the viewer separate, and the read grant lets it open the URI
                // from getUriForFile.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
                // The MIME type is derived from this particular file, so a viewer for that format
                // is picked rather than any generic handler.
                intent.setDataAndType(fileUri, FileUtils.getMimeType(extFile))
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    ToastUtils.showToast(context, R.string.external_application_execute_exception_message)
                    Logger2.exception(e)
                }
            }
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    class DocumentPageParameter: ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("IS05_Documents_Delete")
        }
    }

    companion object {
        /**
         * The value that onCreate writes to sortMode.
         */
        private const val INITIAL_STATE: Int = 0
    }
}

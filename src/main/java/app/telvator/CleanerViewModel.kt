/*
 * Runs a media metadata scan and bulk removal of location or device fields, exposing the results
 * as LiveData. startScan resets all state and hands each event from the scanner's flow to a
 * ScanEventCollector, along with this view model and a list that lives for that one scan. Filter
 * changes, single-file refreshes and bulk deletes rewrite scannedItems on the main dispatcher.
 * They republish through updateState only once scanDone is true, so before then their changes stay
 * internal. bulkProgress being non-null marks a running bulk delete.
 */
package app.telvator

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.ExifWriter
import app.media.MediaScanner
import app.media.DalteNiaItem
import app.home.LoadingViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Logger2
import app.notify.ChangeTrackingLiveData

class CleanerViewModel(
    private val appContext: Context,
) : LoadingViewModel() {

    /**
     * Internal rather than private, so other code in the module can publish states; it starts as
     * an empty Scanning state, the same one startScan resets to.
     */
    internal val uiStateData = MutableLiveData<ScanState>(ScanState.Scanning(emptyList(), 0, 0))
    val uiState: LiveData<ScanState> = uiStateData

    private val dashboardStatsData = MutableLiveData<DalteNiaDashboardStats?>(null)
    val dashboardStats: LiveData<DalteNiaDashboardStats?> = dashboardStatsData

    private val fileScanner = MediaScanner(appContext)
    private val fileDeleter = ExifWriter(appContext)

    val bulkDeleteResult = ChangeTrackingLiveData()

    private val bulkProgressData = MutableLiveData<DalteNiaBulkProgress?>(null)
    val bulkProgress: LiveData<DalteNiaBulkProgress?> = bulkProgressData

    /**
     * Always replaced with a new list rather than mutated in place, and in this file only assigned
     * on the main dispatcher.
     */
    internal var scannedItems = emptyList<DalteNiaItem>()
    private var scanJob: Job? = null
    /**
     * Gates every call to updateState here, so no Result or empty state is shown while a scan is
     * still running.
     */
    internal var scanDone: Boolean = false
    var currentFilter = MetaCategory.ALL
        private set

    // Index in the list page's items of the item last clicked, -1 when it is no longer listed.
    var dalteNiaSelectedIndex = -1

    val isDashboardReady: Boolean
        get() = dashboardStatsData.value != null

    fun clearBulkDeleteResult() {
        bulkDeleteResult.value = null
    }

    internal fun filterItems(items: List<DalteNiaItem>): List<DalteNiaItem> {
        return when (currentFilter) {
            MetaCategory.LOCATION -> items.filter { it.hasLocation }
            MetaCategory.DEVICE -> items.filter { it.hasDeviceInfo }
            MetaCategory.ALL -> items
        }
    }

    // Without targetPaths, the paths of the scanned items matching the category
    // are taken at call time.
    fun bulkDelete(category: MetaCategory, targetPaths: List<String>? = null) {
        // A non-null progress means a bulk delete is running, so a second call is dropped, not
        // queued.
        if (bulkProgressData.value != null) return
        val paths = targetPaths ?: scannedItems.filter { item ->
            when (category) {
                MetaCategory.LOCATION -> item.hasLocation
                MetaCategory.DEVICE -> item.hasDeviceInfo
                MetaCategory.ALL -> true
            }
        }.map { it.filePath }
        if (paths.isEmpty()) return

        // Set synchronously before launching so the guard above rejects a repeated call at once.
        bulkProgressData.value = DalteNiaBulkProgress(category, done = 0, total = paths.size)

        viewModelScope.launch(Dispatchers.IO) {
            // Invoked from the IO thread, hence postValue rather than setting value directly.
            val onProgress: (Int, Int) -> Unit = { done, total ->
                bulkProgressData.postValue(DalteNiaBulkProgress(category, done, total))
            }
            val deletedPaths = when (category) {
                MetaCategory.LOCATION -> fileDeleter.deleteLocationBulk(paths, onProgress)
                MetaCategory.DEVICE -> fileDeleter.deleteDeviceInfoBulk(paths, onProgress)
                // ALL removes nothing, so its result count is always 0.
                MetaCategory.ALL -> emptyList()
            }
            val deletedSet = deletedPaths.toSet()
            withContext(Dispatchers.Main) {
                // For example, with category LOCATION and 2 of 5 located items deleted, those 2
                // become hasLocation = false and the dashboard's location count drops by 2 once
                // updateState runs.
                scannedItems = scannedItems.map { item ->
                    if (item.filePath in deletedSet) {
                        when (category) {
                            MetaCategory.LOCATION -> item.copy(hasLocation = false)
                            MetaCategory.DEVICE -> item.copy(hasDeviceInfo = false)
                            MetaCategory.ALL -> item
                        }
                    } else {
                        item
                    }
                }
                if (scanDone) updateState()
                // Cleared before the result is published, so an observer reacting to the result
                // can start another bulk delete.
                bulkProgressData.value = null
                bulkDeleteResult.value = category to deletedSet.size
            }
        }
    }

    /**
     * Recomputes the dashboard counts from all items, whatever the filter. With no items the state
     * is EmptyResultState; with items but none matching the current filter it is EmptyStatusState.
     */
    internal fun updateState() {
        val totalCount = scannedItems.size
        val locationCount = scannedItems.count { it.hasLocation }
        val deviceCount = scannedItems.count { it.hasDeviceInfo }
        dashboardStatsData.value = DalteNiaDashboardStats(totalCount, locationCount, deviceCount)
        uiStateData.value = when {
            scannedItems.isEmpty() -> EmptyResultState.INSTANCE
            filterItems(scannedItems).isEmpty() -> EmptyStatusState.INSTANCE
            else -> ScanState.Result(filterItems(scannedItems))
        }
    }

    fun refreshItem(filePath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null result means the file no longer yields an item, so it is removed from the
                // list; otherwise it replaces the entry with the same path.
                val updated = fileScanner.scanSingle(filePath)
                withContext(Dispatchers.Main) {
                    scannedItems = if (updated == null) {
                        scannedItems.filter { it.filePath != filePath }
                    } else {
                        scannedItems.map { if (it.filePath == filePath) updated else it }
                    }
                    if (scanDone) updateState()
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation stops the coroutine instead of being logged as a
                // failure.
                throw e
            } catch (e: Exception) {
                Logger2.exception(e)
            }
        }
    }

    fun setFilter(newFilter: MetaCategory) {
        if (currentFilter == newFilter) return
        currentFilter = newFilter
        if (scanDone) updateState()
    }

    fun startScan() {
        // Cancels the previous scan so its late events cannot mix into the new one; each scan also
        // gets its own foundItems list.
        scanJob?.cancel()
        scanDone = false
        scannedItems = emptyList()
        // The filter is reset to ALL even though setFilter's early return would skip this value.
        currentFilter = MetaCategory.ALL
        dashboardStatsData.value = null
        uiStateData.value = ScanState.Scanning(emptyList(), 0, 0)

        val foundItems = mutableListOf<DalteNiaItem>()

        scanJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                fileScanner.scan().collect(ScanEventCollector(this@CleanerViewModel, foundItems))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A failed scan ends as finished with no items, so the UI moves to the
                // empty-result state instead of staying in Scanning.
                Logger2.exception(e)
                withContext(Dispatchers.Main) {
                    scannedItems = emptyList()
                    scanDone = true
                    updateState()
                }
            }
        }
    }

    override fun release() {
        // Stops any running scan before the base class releases its own resources.
        scanJob?.cancel()
        super.release()
    }
}

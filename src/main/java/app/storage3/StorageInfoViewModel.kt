/*
 * Loads storage usage by file category and shares it, and the navigation state, across the storage
 * screens. initializeStorageInfo computes the five base categories in parallel on the IO
 * dispatcher. It then derives one extra entry per sub-type by filtering the parent's files, and
 * publishes the whole list as Result.Success in the storages flow. moveStorageInfoScreen records
 * the current category and emits a screen request. getCurrentStorage and resetCheckedFileInfo only
 * find anything after a load has finished and a category has been set. Lookups take the first
 * entry whose category matches, and every getter returns an empty list until a load succeeds.
 */
package app.storage3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filecleaner.FileInfo
import app.hash.HashModelSource
import app.home.ConsumableEvent
import app.imagecompare3.LastComparison
import app.storage4.StorageCategory
import app.storage4.StorageInfo
import app.storage3.StorageInfoNavigator.ContainerType
import app.storage3.StorageInfoNavigator.ScreenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import permissions.PermissionCheckItem
import result.Empty
import result.Loading
import result.Result
import safety.issue.IssueStatus

class StorageInfoViewModel(
    private val storageInfoManager: StorageInfoCalculator,
    private val imageComparisonRepository: HashModelSource
) : ViewModel() {
    /**
     * Starts with a request for the INFO_PAGE container, so observers get an initial screen before
     * any navigation.
     */
    internal val screenEvent = MutableLiveData<ConsumableEvent<ScreenRequest>>(ConsumableEvent(ScreenRequest(ContainerType.INFO_PAGE, false)))
    /**
     * Starts as Empty when the storage-stats permission status is Warning or worse, otherwise as
     * Loading. checkGrantedPermission repeats this test to decide whether to rescan.
     */
    internal val storages: MutableStateFlow<Result> = MutableStateFlow(if (PermissionCheckItem.StorageStatsNotAllowed.status.equalMoreSeriousThan(IssueStatus.Warning)) Empty.INSTANCE else Loading.INSTANCE)
    private val currentStorageType = MutableLiveData<StorageCategory>()
    /**
     * Stays null until initializeStorageInfo reads it from the repository.
     */
    internal var lastImageComparisonHistory: LastComparison? = null

    /**
     * This order fixes the order of the base entries in the result. The derived sub-type entries
     * are added after all of them.
     */
    private val storageTypes = arrayOf(
        StorageCategory.Image,
        StorageCategory.Video,
        StorageCategory.Audio,
        StorageCategory.App,
        StorageCategory.Document
    )
    fun getLastImageComparisonHistory(): LastComparison? {
        return lastImageComparisonHistory
    }
    fun getScreenEvent(): LiveData<ConsumableEvent<ScreenRequest>> {
        return screenEvent
    }
    fun getStorages(): StateFlow<Result> {
        return storages
    }
    fun initializeStorageInfo() = viewModelScope.launch(Dispatchers.IO) {
        // A new scan shows Loading at once, even if earlier data was Success.
        storages.value = Loading.INSTANCE
        lastImageComparisonHistory = imageComparisonRepository.selectLastResultHistory()

        // Starts one async calculation per category in viewModelScope, and awaitAll waits for all
        // of them. If any one fails, awaitAll throws and storages stays at Loading.
        val storageInfo = storageTypes.map { storageInfoManager.calcStorageInfoAsync(viewModelScope, it) }.awaitAll().toMutableList()
        // One extra entry per sub-type, holding the parent's files that match it
        val extraInfo = arrayListOf<StorageInfo>()
        // For example, a parent entry with 10 files, 3 of which pass a sub-type's filterCondition,
        // yields an extra entry holding those 3. They are the same FileInfo objects, not copies,
        // so the two entries share checked flags.
        storageInfo.forEach { item ->
            item.storage.subTypeItems()?.forEach { type ->
                val list = arrayListOf<FileInfo>()
                item.list.forEach {
                    if (type.filterCondition(it)) {
                        list.add(it)
                    }
                }
                extraInfo.add(StorageInfo(type, list.toMutableList()))
            }
        }
        // Derived entries go after the base entries, so firstOrNull lookups for a base category
        // always hit the base entry.
        storageInfo.addAll(extraInfo)
        storages.value = Result.Success(storageInfo)
    }
    fun moveStorageInfoScreen(storage: StorageCategory) {
        currentStorageType.value = storage
        // A null request emits no screen event, but the current category has already been updated
        // above.
        val request = StorageInfoNavigator.Companion(null).moveScreen(storage)
        request?.let {
            screenEvent.value = ConsumableEvent(it)
        }
    }

    fun getCurrentStorageType(): LiveData<StorageCategory> {
        return currentStorageType
    }

    /**
     * Returns the files of the first entry that matches the current category. It returns an empty
     * list if no load has succeeded, no category is set yet, or nothing matches.
     */
    fun getCurrentStorage(): List<FileInfo> {
        val value = storages.value
        return if (value is Result.Success) {
            storageInfoList(value).firstOrNull { it.storage == currentStorageType.value }?.list ?: listOf()
        } else {
            listOf()
        }
    }

    /**
     * Clears the checked flag on the current category's files. Because sub-type entries share
     * FileInfo objects with their parent, the same files are also unchecked there.
     */
    fun resetCheckedFileInfo() {
        val fileType = currentStorageType.value
        val value = storages.value
        val containFileInfo = if (value is Result.Success) {
            storageInfoList(value).firstOrNull { it.storage == fileType }
        } else { null }
        containFileInfo?.list?.forEach {
            it.checked = false
        }
    }

    /**
     * Rescans only if the current state is Empty and the permission status has since dropped below
     * Warning.
     */
    fun checkGrantedPermission() {
        val isNotGranted = if (PermissionCheckItem.StorageStatsNotAllowed.status.equalMoreSeriousThan(IssueStatus.Warning)) Empty.INSTANCE else Loading.INSTANCE
        if (storages.value == Empty.INSTANCE && isNotGranted == Loading.INSTANCE) {
            initializeStorageInfo()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun storageInfoList(value: Result.Success): List<StorageInfo> = value.data as List<StorageInfo>

    // Files of the first entry for the given category; empty while loading.
    private fun getFileInfoList(type: StorageCategory): List<FileInfo> {
        val value = storages.value
        return if (value is Result.Success) {
            storageInfoList(value).firstOrNull { it.storage == type }?.list ?: listOf()
        } else {
            listOf()
        }
    }

    fun getImageFileInfoList(): List<FileInfo> = getFileInfoList(StorageCategory.Image)
    fun getVideoFileInfoList(): List<FileInfo> = getFileInfoList(StorageCategory.Video)
    fun getAudioFileInfoList(): List<FileInfo> = getFileInfoList(StorageCategory.Audio)
    fun getDocumentFileInfoList(): List<FileInfo> = getFileInfoList(StorageCategory.Document)
    /**
     * Screenshot, DownloadImage and VoiceRecording resolve only if the scan produced derived
     * entries of those categories; otherwise they return an empty list.
     */
    fun getScreenshotFileInfoList(): List<FileInfo> = getFileInfoList(StorageCategory.Screenshot)
    fun getDownloadImageFileInfoList(): List<FileInfo> = getFileInfoList(StorageCategory.DownloadImage)
    fun getAudioRecordFileFileInfoList(): List<FileInfo> = getFileInfoList(StorageCategory.VoiceRecording)

    /**
     * Removes the file from every entry whose category type equals the file's type, so a parent
     * and a sub-type entry can both lose it. The state then becomes a new Success wrapping a copy
     * of the list. Nothing happens while the state is not Success.
     */
    fun removeItem(fileInfo: FileInfo) {
        val value = storages.value
        if (value is Result.Success) {
            storageInfoList(value).forEach { info ->
                if (info.storage.type == fileInfo.type) {
                    info.list.remove(fileInfo)
                }
            }
            storages.value = Result.Success(storageInfoList(value).toMutableList())
        }
    }
}

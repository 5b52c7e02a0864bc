/*
 * Holds the storage breakdown for the storage info page as a StateFlow, with the page's navigation
 * events and selected storage type as LiveData. The first state is LoadingState or IdleState,
 * chosen by the storage-stats policy level. checkGrantedPermission checks that level again and, on
 * a change from loading to idle, runs initializeStorageInfo. That call fetches the last image
 * comparison history on the IO dispatcher and then computes every storage category. Once
 * moveStorageInfoScreen has picked a type, getCurrentStorage, resetCheckedFileInfo and removeItem
 * work on the loaded entries.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.storage_info

import am.ScreenId
import am.ScreenNavigator
import am.ScreenRoute
import am.StorageInfoManager
import b8.StatusLevel
import cm.StorageItems
import cm.StorageType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.filecleaner.FileInfo
import o8.IdleState
import o8.LoadedState
import o8.LoadingState
import o8.StorageState
import app.home.ConsumableEvent as ContentEvent
import u9.StorageStatsPolicy
import x8.ImageComparisonHistory
import y8.ImageComparisonRepository

class StorageInfoViewModel(
    private val storageInfoManager: StorageInfoManager,
    private val imageComparisonRepository: ImageComparisonRepository
) : ViewModel() {
    /**
     * Starts as LoadingState while the StorageStatsNotAllowed status is Warning or more serious,
     * otherwise as IdleState; checkGrantedPermission repeats this same test to decide whether
     * anything changed.
     */
    private val _storages = MutableStateFlow<StorageState>(
        if (StorageStatsPolicy.StorageStatsNotAllowed.status.equalMoreSeriousThan(StatusLevel.Warning)) LoadingState else IdleState
    )
    val storages: StateFlow<StorageState>
        get() = _storages

    var lastImageComparisonHistory: ImageComparisonHistory? = null
        private set

    /**
     * Starts with a route to ScreenId.INFO_PAGE, so an observer gets that event as soon as it
     * subscribes.
     */
    private val _screenEvent =
        MutableLiveData<ContentEvent<ScreenRoute>>(ContentEvent(ScreenRoute(ScreenId.INFO_PAGE, false)))
    val screenEvent: LiveData<ContentEvent<ScreenRoute>>
        get() = _screenEvent

    private val _currentStorageType = MutableLiveData<StorageType>()
    val currentStorageType: LiveData<StorageType>
        get() = _currentStorageType

    /**
     * Sets the loading order and the order of the top-level entries in the loaded list; sub-type
     * entries are appended after these five.
     */
    private val storageTypes = arrayOf(
        StorageType.Image,
        StorageType.Video,
        StorageType.Audio,
        StorageType.App,
        StorageType.Document
    )

    fun checkGrantedPermission() {
        val curGrantedStage =
            if (StorageStatsPolicy.StorageStatsNotAllowed.status.equalMoreSeriousThan(StatusLevel.Warning)) LoadingState else IdleState
        // Only a change from LoadingState to IdleState starts loading, so calling this after the
        // data has loaded, or when the state began as IdleState, does nothing.
        if (storages.value == LoadingState && curGrantedStage == IdleState) {
            initializeStorageInfo()
        }
    }

    fun initializeStorageInfo(): Job = viewModelScope.launch(Dispatchers.IO) {
        // The history is assigned before the new state is published, so a collector that sees
        // LoadedState can already read it.
        lastImageComparisonHistory = getImageComparisonHistory()
        _storages.value = calculateStorageInfo()
    }

    // Loads every top-level storage type in parallel, then adds one entry per sub-type filtered from its parent's files
    private suspend fun calculateStorageInfo(): StorageState {
        val storageItems = storageTypes.map {
            // Each type is computed concurrently in viewModelScope; awaitAll keeps the
            // storageTypes order and rethrows if any calculation fails, which leaves _storages
            // unchanged. For example, if Image had two sub-types, the final list would hold 7
            // entries.
            storageInfoManager.calcStorageInfoAsync(viewModelScope, it)
        }.awaitAll().toMutableList()
        val subTypeItems = ArrayList<StorageItems>()
        for (items in storageItems) {
            items.storage.subTypeItems()?.forEach { subType ->
                subTypeItems.add(
                    StorageItems(subType, items.list.filter { subType.filterCondition(it) }.toMutableList())
                )
            }
        }
        storageItems.addAll(subTypeItems)
        return LoadedState(storageItems)
    }

    private suspend fun getImageComparisonHistory() = imageComparisonRepository.selectLastResultHistory()

    fun moveStorageInfoScreen(storage: StorageType) {
        // Set before navigating so the destination finds this type through getCurrentStorage; no
        // screen event is posted when ScreenNavigator returns null for the type.
        _currentStorageType.value = storage
        ScreenNavigator.moveScreen(storage)?.let {
            _screenEvent.value = ContentEvent(it)
        }
    }

    fun getCurrentStorage(): List<FileInfo> {
        // Gives the file list of the entry whose storage equals the selected type, or an empty
        // list when nothing is loaded, no type is selected or no entry matches.
        return _storages.value.let {
            if (it is LoadedState) {
                return@let it.data.find { item -> item.storage == currentStorageType.value }?.list
            }
            emptyList()
        } ?: emptyList()
    }

    fun removeItem(fileInfo: FileInfo) {
        var storages = _storages.value
        if (storages is LoadedState) {
            // Builds a new LoadedState with copied lists instead of editing the current one, and
            // removes the first equal file from every entry whose storage type equals
            // fileInfo.type. When nothing is loaded, the existing state is written back unchanged.
            storages = LoadedState(storages.data.map {
                if (it.storage.type == fileInfo.type) {
                    StorageItems(it.storage, it.list.toMutableList().apply { remove(fileInfo) })
                } else {
                    it
                }
            }.toMutableList())
        }
        _storages.value = storages
    }

    fun resetCheckedFileInfo() {
        val currentStorage = currentStorageType.value
        _storages.value.let {
            if (it is LoadedState) {
                // Clears the checked flags in place without publishing a new state, so storages
                // collectors are not notified; only files of the currently selected type are
                // touched.
                it.data.find { item -> item.storage == currentStorage }?.list?.forEach { fileInfo ->
                    fileInfo.checked = false
                }
            }
        }
    }
}

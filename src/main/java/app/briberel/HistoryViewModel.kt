/*
 * Holds the state behind a notification history screen: saved block keywords, one-shot results of
 * keyword saves and deletes, the latest notification per app (optionally filtered by a selected
 * keyword) and a paged history list for one package. Database reads go through one DAO, and every
 * result is published on the main thread through MutableLiveData, with read-only LiveData views
 * exposed. History paging keeps two (receivedTime, id) cursors. requestHistoryRefresh with
 * appendMode false loads a page and sets both cursors. With appendMode true it prepends rows newer
 * than the newest cursor, while loadMoreHistories appends older pages. One shared loading flag
 * lets only one history query run at a time.
 */
package app.briberel

import android.content.Context
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.nordarex.NordaRexHistory
import app.nordarex.NordaRexHistoryWithUnread
import app.nordarex.NordaRexKeyword
import app.log.Logger2
import app.notification.filter.NotificationFilterManager
import com.dorvira.alyac.database.nordarex.database.NordaRexDatabase
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HistoryViewModel(private val context: Context) : ViewModel() {

    /**
     * getInstance is force-unwrapped, so construction throws if it returns null.
     */
    internal val dao = NordaRexDatabase.getInstance(context)!!.nordaRexDao()

    val keywords = dao.observeKeywords().asLiveData()

    /**
     * Null means no pending result; the value stays set until consumeKeywordSaveResult clears it,
     * so the UI should call that after handling it.
     */
    internal val keywordSaveResultData = MutableLiveData<AddResult?>(null)
    val keywordSaveResult: LiveData<AddResult?> get() = keywordSaveResultData

    /**
     * True marks a finished deletion until consumeKeywordDeleted resets it to false.
     */
    private val keywordDeletedData = MutableLiveData<Boolean>(false)
    val keywordDeleted: LiveData<Boolean> get() = keywordDeletedData

    val historyMarker = dao.observeHistoryMarker().asLiveData()
    /**
     * Same source as historyMarker, but distinctUntilChanged drops an emission equal to the
     * previous one.
     */
    val newHistoryMarker = dao.observeHistoryMarker().distinctUntilChanged().asLiveData()

    internal val notificationsData = MutableLiveData<List<NordaRexHistoryWithUnread>>(emptyList())
    val notifications: LiveData<List<NordaRexHistoryWithUnread>> get() = notificationsData

    /**
     * Volatile because deleteKeyword reads it on an IO thread while selectKeyword writes it on the
     * main thread.
     */
    @Volatile
    internal var currentKeyword: String? = null
    private val selectedKeywordData = MutableLiveData<String?>(null)
    val selectedKeyword: LiveData<String?> get() = selectedKeywordData

    fun consumeKeywordSaveResult() {
        keywordSaveResultData.value = null
    }

    fun consumeKeywordDeleted() {
        keywordDeletedData.value = false
    }

    @MainThread
    fun selectKeyword(keyword: String?) {
        // Selecting the current keyword again, including null twice, does nothing and triggers no
        // reload.
        if (currentKeyword == keyword) return
        currentKeyword = keyword
        selectedKeywordData.value = keyword

        // 키워드 변경 시 노티 즉시 재로딩
        notificationJob?.cancel()
        // The previous load is cancelled first, so it stops at its next suspension point and
        // cannot publish results for the old keyword.
        notificationJob = viewModelScope.launch {
            loadNotifications(0L)
        }
    }

    /**
     * Shared by selectKeyword and requestNotificationReload; only the most recently launched load
     * is kept.
     */
    private var notificationJob: Job? = null

    fun requestNotificationReload() {
        // Loads at once while the list is empty; otherwise it debounces. For example, three calls
        // 100 ms apart each cancel the previous one, giving one query 300 ms after the third.
        val delayMillis = if (notificationsData.value.isNullOrEmpty()) 0L else 300L
        notificationJob?.cancel()
        notificationJob = viewModelScope.launch {
            loadNotifications(delayMillis)
        }
    }

    private suspend fun loadNotifications(delayMillis: Long) {
        if (delayMillis > 0L) {
            delay(delayMillis)
        }
        // Read after the delay, so the query uses the selection current at query time.
        val keyword = currentKeyword
        // A null or empty keyword lists the latest history per app. Any other keyword filters
        // through the separator and its LIKE pattern.
        val notifications =
                if (keyword.isNullOrEmpty()) dao.getLatestHistoryPerApp() ?: emptyList()
                else dao.getLatestHistoryPerAppByKeyword("\u001f", likePatternOf(keyword)) ?: emptyList()
        withContext(Dispatchers.Main) {
            notificationsData.value = notifications
        }
    }

    internal val historiesData = MutableLiveData<List<NordaRexHistory>>(emptyList())
    val histories: LiveData<List<NordaRexHistory>> get() = historiesData
    /**
     * Chooses the incremental branch in requestHistoryRefresh, and loadMoreHistories returns at
     * once unless it is true.
     */
    @Volatile
    internal var appendMode = false

    /**
     * Once true, loadMoreHistories returns without querying.
     */
    internal var endOfHistories = false
    /**
     * Guards every history query; a caller that loses compareAndSet returns without querying, and
     * each finally block resets it even after an exception.
     */
    private val loading = AtomicBoolean(false)
    private var historyJob: Job? = null
    /**
     * Cursor of the last (oldest) row of the latest older page; starts at the type maximums before
     * any page has loaded.
     */
    internal var oldestReceivedTime: Long = Long.MAX_VALUE
    internal var oldestId: Int = Int.MAX_VALUE



    /**
     * Cursor of the first row of the latest loaded batch; starts at the type minimums.
     */
    internal var newestReceivedTime: Long = Long.MIN_VALUE
    internal var newestId: Int = Int.MIN_VALUE


    companion object {

        const val PAGE_SIZE = 20

        /**
         * Returns the instance scoped to owner, created through HistoryViewModelFactory with the
         * given context.
         */
        fun of(owner: ViewModelStoreOwner, context: Context): HistoryViewModel {
            val factory = HistoryViewModelFactory(context)
            val viewModelProvider = ViewModelProvider(owner, factory)
            return viewModelProvider.get(HistoryViewModel::class.java)
        }
    }

    /**
     * Saves on IO and publishes the result on main; the returned Job lets callers wait for
     * completion.
     */
    fun addKeyword(keyword: String, checkTitle: Boolean, checkMessage: Boolean): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val result = BlockKeywordSaver.save(context, keyword, checkTitle, checkMessage)
            withContext(Dispatchers.Main) {
                keywordSaveResultData.value = result
            }
        }
    }

    /**
     * The LIKE pattern that finds the keyword as one whole entry of a \u001f-separated keyword
     * list, with LIKE wildcards escaped so it matches literally.
     */
    internal fun likePatternOf(keyword: String): String {
        // Backslashes are escaped first, so the ones added for % and _ are not doubled: "5%"
        // becomes "5\%", whereas escaping backslashes last would give "5\\%".
        val escaped = keyword
            .replace("\\", "\\\\")
            .replace("%", "\\%")
            .replace("_", "\\_")
        // A separator is required on each side, so "cat" matches a "cat" entry but not "category".
        return "%\u001f$escaped\u001f%"
    }

    /**
     * Order: delete the row, strip the keyword from histories, refresh the filter, clear the
     * selection, then signal. Any exception is logged and keywordDeleted stays unset.
     */
    fun deleteKeyword(item: NordaRexKeyword): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                dao.deleteKeyword(item)
                val like = likePatternOf(item.keyword)
                dao.removeKeywordFromHistories(item.keyword, like, "\u001f")
                NotificationFilterManager.refreshBlockKeywords()
                // selectKeyword is main-thread only; clearing the selection also reloads
                // notifications without a filter.
                if (currentKeyword == item.keyword) {
                    withContext(Dispatchers.Main) {
                        selectKeyword(null)
                    }
                }
                withContext(Dispatchers.Main) {
                    keywordDeletedData.value = true
                }
            } catch (e: Exception) {
                Logger2.exception(e)
            }
        }
    }

    fun requestHistoryRefresh(packageName: String) {
        // Append mode debounces by 300 ms; the initial page load starts immediately.
        val delayMillis = if (appendMode) 300L else 0L
        // Outside append mode, a request is ignored while the previous job is still active. In
        // append mode each call cancels the pending one, so bursts collapse to one fetch.
        if (appendMode || (historyJob == null || !historyJob!!.isActive)) {
            historyJob?.cancel()
            historyJob = viewModelScope.launch {
                if (delayMillis > 0L) {
                    delay(delayMillis)
                }
                withContext(Dispatchers.IO) {
                    if (appendMode) {
                        if (!loading.compareAndSet(false, true)) return@withContext
                        try {
                            // The first loaded row becomes the newest cursor before the rows are
                            // published, and the new rows go above the current list.
                            val loaded = dao.getHistoriesAfter(packageName, newestReceivedTime, newestId) ?: emptyList()
                            if (loaded.isNotEmpty()) {
                                newestReceivedTime = loaded.first().receivedTime
                                newestId = loaded.first().id
                                withContext(Dispatchers.Main) {
                                    val current = historiesData.value ?: emptyList()
                                    historiesData.value = loaded + current
                                }
                            }
                        } catch (e: Exception) {
                            Logger2.exception(e)
                        } finally {
                            loading.set(false)
                        }
                    } else {
                        if (!loading.compareAndSet(false, true)) return@withContext
                        try {
                            val loaded = dao.getHistoriesBefore(packageName, oldestReceivedTime, oldestId, PAGE_SIZE) ?: emptyList()
                            withContext(Dispatchers.Main) {
                                val current = historiesData.value ?: emptyList()
                                // distinctBy keeps the first occurrence, so existing rows win. For
                                // example, current ids [5,4] and loaded [4,3] give [5,4,3], then
                                // the list is sorted newest first.
                                val updated = (current + loaded).distinctBy { it.id }
                                    .sortedByDescending { it.receivedTime }
                                historiesData.value = updated
                                // An empty page leaves both cursors where they were; the cursors
                                // come from the loaded page, not the merged list.
                                if (loaded.isNotEmpty()) {
                                    oldestReceivedTime = loaded.last().receivedTime
                                    oldestId = loaded.last().id
                                    newestReceivedTime = loaded.first().receivedTime
                                    newestId = loaded.first().id
                                }
                            }
                        } catch (e: Exception) {
                            Logger2.exception(e)
                        } finally {
                            loading.set(false)
                        }
                    }
                }
            }
        }
    }

    fun loadMoreHistories(packageName: String) : Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (endOfHistories) return@launch
            if (!appendMode) return@launch
            if (!loading.compareAndSet(false, true)) return@launch
            try {
                val list = dao.getHistoriesBefore(packageName, oldestReceivedTime, oldestId, PAGE_SIZE) ?: emptyList()
                if (list.isNotEmpty()) {
                    // With PAGE_SIZE 20, 12 rows end paging. Exactly 20 rows allow another call,
                    // and an empty result then sets the flag.
                    endOfHistories = list.size < PAGE_SIZE
                    oldestReceivedTime = list.last().receivedTime
                    oldestId = list.last().id
                    withContext(Dispatchers.Main) {
                        val current = historiesData.value ?: emptyList()
                        // Older rows are appended below without deduplication.
                        historiesData.value = current + list
                    }
                } else {
                    endOfHistories = true
                }
            } catch (e: Exception) {
                Logger2.exception(e)
            } finally {
                loading.set(false)
            }
        }
    }

    fun markAllRead(packageName: String) {
        // Runs in a standalone scope, so clearing the ViewModel does not cancel the update.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                dao.markAllRead(packageName)
            } catch (e: Exception) {
                Logger2.exception(e)
            }
        }
    }

    /**
     * Delegates to NordaRexPurger on IO; the Job lets callers wait for it.
     */
    fun purgeOldHistories(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            NordaRexPurger.purge(context)
        }
    }
}

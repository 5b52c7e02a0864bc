/*
 * Wraps QuaneViaRepository for screens. Repository Flows pass through distinctUntilChanged and
 * become LiveData, while message and title lists are loaded once on demand into
 * ChangeTrackingLiveData holders. The init block builds the repository from the QuaneViaDatabase
 * instance and reads the grouping list from QuaneViaGrouping. Deletes run in viewModelScope, and
 * read-flag updates run there on Dispatchers.IO.
 */
package gallavio

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.notification4.QuaneViaHistory
import app.notification4.QuaneViaHistoryWithUnread
import app.notify.ChangeTrackingLiveData
import app.pushnotice.QuaneViaRepository
import app.quanevia.QuaneViaGrouping
import com.dorvira.alyac.database.quanevia.database.QuaneViaDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Exposes push story history, titles, messages and unread counts from QuaneViaRepository to the
 * UI, plus the grouping settings kept by QuaneViaGrouping.
 */
class QuaneViaViewModel(context: Context) : ViewModel() {
    var quaneViaRepository: QuaneViaRepository
    var quaneViaGroup: ArrayList<QuaneViaGrouping>
    val pushPackageList: LiveData<List<QuaneViaHistoryWithUnread>>

    init {
        val quaneViaDB = QuaneViaDatabase.getInstance(context)
        // The result of getInstance is forced non-null with !!, so a null database throws
        // NullPointerException while the view model is being constructed.
        quaneViaRepository = QuaneViaRepository(quaneViaDB!!.quaneViaDao())
        this.quaneViaGroup = QuaneViaGrouping.getData(context)
        // distinctUntilChanged drops consecutive equal emissions, so observers are not notified
        // when the repository re-emits an unchanged list.
        pushPackageList = quaneViaRepository.pushPackageList.distinctUntilChanged().asLiveData()
    }

    var pushTitleList = ChangeTrackingLiveData() //title
    val pushMsgList = ChangeTrackingLiveData() //messages of a title
    val quaneViaGroupLive = QuaneViaGrouping.groupLiveData
    /**
     * Initializers run in declaration order, so this must stay below the init block that assigns
     * quaneViaRepository.
     */
    val unReadAllCount : LiveData<Int> = quaneViaRepository.unReadAllCount

    /**
     * Each call wraps a fresh Flow in a new LiveData, and nothing is cached between calls.
     */
    fun getLatestMsg(packageName : String, title: String) : LiveData<QuaneViaHistory> = quaneViaRepository.getLatestMsg(packageName, title).distinctUntilChanged().asLiveData()

    fun getLatestSenderGroup(packageName: String) : LiveData<QuaneViaHistoryWithUnread> = quaneViaRepository.getLatestSenderGroup(packageName).distinctUntilChanged().asLiveData()

    fun delete(quaneViaHistory : QuaneViaHistory) = viewModelScope.launch { quaneViaRepository.deleteData(quaneViaHistory) }

    /**
     * All deletes run one after another inside a single coroutine, so an exception from one item
     * stops the rest of the list.
     */
    fun deletePushMsg(histories: List<QuaneViaHistory>) = viewModelScope.launch { histories.forEach { quaneViaRepository.deleteData(it) } }

    suspend fun getPushMsgList(packageName: String, title: String, limit: Int) {
        val msgList = quaneViaRepository.getPushMsgList(packageName, title, limit)
        // first() takes only the current result and cancels the Flow, so later database changes do
        // not reach pushMsgList until this method is called again.
        pushMsgList.value = msgList.first()
    }

    suspend fun getPushTitleList(packageName: String, limit: Int) {
        val titleList = quaneViaRepository.getPushTitleList(packageName, limit)
        pushTitleList.value = titleList.first()
    }

    fun readAllMsg(packageName: String) = viewModelScope.launch(Dispatchers.IO) { quaneViaRepository.readAllMsg(packageName) }

    fun updateReadYN(packageName: String, title: String) = viewModelScope.launch(Dispatchers.IO) { quaneViaRepository.updateReadYN(packageName, title) }

    fun unReadAllCountInt() =
        quaneViaRepository.getUnReadAllCountInt()

    /**
     * Replaces the in-memory list and also passes it to QuaneViaGrouping.setData.
     */
    fun updateQuaneViaGroup(group : ArrayList<QuaneViaGrouping>) {
        this.quaneViaGroup = group
        QuaneViaGrouping.setData(group)
    }
}

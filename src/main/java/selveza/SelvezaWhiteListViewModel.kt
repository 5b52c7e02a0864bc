/*
 * Holds the exclusion list state: a lazily started LiveData that first syncs the repository and
 * then mirrors the repository's stored list, plus a view-mode value and a shared loading flag.
 * onModifyExclusion flips one item's flag, saves it, reports removals to analytics and posts the
 * change to page fragments.
 */
package selveza

import analytics.AnalyticsEvents
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.home.LoadingViewModel
import app.talvizo.WhiteAppRepository
import app.whitelist.WhiteListItem
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelvezaWhiteListViewModel(private val selvezaRepository: WhiteAppRepository) :
    LoadingViewModel() {
    enum class ExclusionMode { ALL, EXCLUSION }

    private val viewModeData = MutableLiveData(ExclusionMode.ALL)

    private val whiteAppListData: LiveData<List<WhiteListItem>> =
        liveData(Dispatchers.Main) {
            loading(true)
            sync().join()

            val liveDataList = selvezaRepository.getWhiteAppLiveDataList()
            emitSource(liveDataList!!)
            loading(false)
        }

    val viewMode: LiveData<ExclusionMode>
        get() = viewModeData

    fun changeExclusionMode(mode: ExclusionMode) {
        viewModeData.value = mode
    }

    val whiteAppList: LiveData<List<WhiteListItem>>
        get() = whiteAppListData

    private fun loading(isLoading: Boolean): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            _isLoading.value = isLoading
        }
    }

    private fun sync(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            selvezaRepository.syncWhiteAppList()
        }
    }

    private fun sendFirebaseEvent(label: String, bundle: Bundle) {
        SelvezaPageAction(label, bundle).startAction(Event(EventType.OnBtnClicked))
    }

    fun onModifyExclusion(selvezaWhiteApp: WhiteListItem): Job {
        return viewModelScope.launch {
            _isLoading.value = true
            // The item is mutated in place, so the caller's object already carries the new state
            // before it is saved.
            selvezaWhiteApp.isWhiteList = !selvezaWhiteApp.isWhiteList
            selvezaRepository.insertSelvezaApp(listOf(selvezaWhiteApp))

            // After the toggle, false means the app was just removed from the exclusion list; only
            // that case is reported to analytics.
            if (!selvezaWhiteApp.isWhiteList) {
                sendFirebaseEvent("MF06_Selveza", AnalyticsEvents.INSTANCE.getParam("Sm_ReleaseExclusion_Clicked"))
            }
            ParamMap().apply {
                put(ParamKey.SelvezaWhitePackageName, selvezaWhiteApp.packageName)
                put(ParamKey.SelvezaWhiteIsAdded, selvezaWhiteApp.isWhiteList)
            }.apply {
                EventBuses.postTo(EventType.SelvezaWhiteAppChanged, this, EventTarget.toPageFragments)
            }
            _isLoading.value = false
        }
    }
}

/*
 * Holds three background results for the security page as LiveData. The storage-use percent and
 * the installed package count are computed on the IO dispatcher and then stored on the main
 * thread. The internet scan runs as a PrivacyAppScanTask that reports back through onTaskFinished.
 * Only one scan task is tracked at a time.
 */
package app.security2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.management.task.InstalledAppManager
import app.privacy.browser.PrivacyAppScanTask
import app.privacy.browser.TaskFinishListener
import app.util4.StorageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecurityViewModel : ViewModel(), TaskFinishListener{

    data class InternetTaskResult(val name: String, val count: Int)

    private val internetTaskResult = MutableLiveData<InternetTaskResult>()
    fun getInternetTaskResult(): LiveData<InternetTaskResult> = internetTaskResult
    private val storageTaskResult = MutableLiveData<Int>()
    fun getStorageTaskResult(): LiveData<Int> = storageTaskResult
    private val appCountTaskResult = MutableLiveData<Int>()
    fun getAppCountTaskResult(): LiveData<Int> = appCountTaskResult

    private var pendingInternetTask: PrivacyAppScanTask? = null

    /**
     * Cancels the tracked scan but keeps the reference; the next processInternet still cancels and
     * replaces it.
     */
    fun cancelInternet(){
        pendingInternetTask?.cancel(true)
    }

    fun processStorageInfo(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val usingStorage = StorageUtils.getUsingPercent(context)
            // LiveData.value may only be set on the main thread, so the result switches back to
            // Main before it is stored.
            withContext(Dispatchers.Main) {
                storageTaskResult.value = usingStorage
            }
        }
    }

    fun processAppManagement(context: Context){
        CoroutineScope(Dispatchers.IO).launch {
            val count = InstalledAppManager.INSTANCE.getInstalledPackageCount()
            withContext(Dispatchers.Main){
                appCountTaskResult.value = count
            }
        }
    }

    /**
     * This sets value directly, so the task has to call it on the main thread.
     */
    override fun onTaskFinished(name: String, count: Int) {
        internetTaskResult.value = InternetTaskResult(name, count)
    }

    fun processInternet(context: Context) {
        // A previous task is cancelled and dropped here, so it does not report through
        // onTaskFinished.
        if (pendingInternetTask != null) {
            pendingInternetTask?.cancel(true)
            pendingInternetTask = null
        }
        val task = PrivacyAppScanTask(context, this)
        pendingInternetTask = task
        task.execute()
    }

}

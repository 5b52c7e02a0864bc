/*
 * Builds the sorted list of installed apps for the push story list. runTask skips apps that
 * QuaneViaManager excludes, wraps the rest as QuaneViaAppItem and sorts them. onStarted tells the
 * listener that a refresh began, and onFinished hands the same list to the listener on the main
 * dispatcher.
 */
package app.quanevia

import android.content.Context
import app.event.ParamMap
import app.gallavio.QuaneViaManager.INSTANCE as QuaneViaManager
import app.zenlarex.QuaneViaAppManager.INSTANCE as QuaneViaAppManager
import app.task3.AbstractCoroutineTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppListRefreshTask(
    val context: Context,
    var mRefreshListener: RefreshCallback?,
) : AbstractCoroutineTask() {
    /**
     * Filled by runTask and passed whole to onRefreshFinished, so the task and the listener share
     * this one list.
     */
    private val quaneViaItems: MutableList<QuaneViaAppItem> = mutableListOf()

    override suspend fun runTask(param: ParamMap?) {
        val installedAppInfoList = QuaneViaAppManager.getInstalledAppInfoList()
        for (appInfo in installedAppInfoList) {
            if (!QuaneViaManager.isExcludeApp(appInfo.packageName)) {
                val appItem = QuaneViaAppItem(context, appInfo)
                quaneViaItems.add(appItem)
            }
        }

        // Targets come first because false sorts before true, and within each group the newest
        // install comes first. For example, targets A (installed 5) and C (installed 7) and
        // non-target B (installed 9) sort as C, A, B.
        quaneViaItems.sortWith(
            compareBy<QuaneViaAppItem> { !QuaneViaAppManager.isQuaneViaTarget(it.id) }
                .thenByDescending { it.firstInstallTime }
        )
    }

    override fun onStarted() {
        super.onStarted()

        mRefreshListener?.onRefreshStart()
    }

    override fun onFinished() {
        super.onFinished()
        CoroutineScope(Dispatchers.Main).launch {
            mRefreshListener?.onRefreshFinished(quaneViaItems)
        }
    }
}

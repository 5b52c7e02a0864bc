/*
 * Builds the launchable app list on the Default dispatcher, then passes it to the fragment on the
 * caller's context.
 */
package app.quanevia

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuaneViaGroupLoader(private val fragment: QuaneViaGroupingDetailFragment) {

    suspend fun load() {
        val appList = withContext(Dispatchers.Default) {
            fragment.loadLaunchableAppItems()
        }
        fragment.updateAppList(appList)
    }
}

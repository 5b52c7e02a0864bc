/*
 * Each time the view lifecycle reaches STARTED, reloads the white-app set and rebuilds and
 * attaches the list adapter, then refreshes the UI.
 */
package selveza

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import adapter.DataSetUpdater
import app.quavotor.SelvezaManager

internal class HistoryCollector constructor(private val fragment : SelvezaHistoryFragment){
    suspend fun collect(){
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // A null set from the manager becomes an empty set.
            fragment.whiteAppPackages = SelvezaManager.INSTANCE.getWhiteAppSet() ?: emptySet()
            fragment.adapter = DataSetUpdater(fragment.convertHistoryItem(fragment.displayedItems), this)
            fragment.mRecyclerView.adapter = fragment.adapter
            fragment.refreshUI()
        }
    }
}

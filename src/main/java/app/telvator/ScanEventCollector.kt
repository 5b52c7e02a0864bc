/*
 * Collects scan events into a shared list and updates the cleaner view model on the main thread:
 * on progress it pushes filtered snapshots with counts, and when the scan is done it pushes the
 * full list.
 */
package app.telvator

import app.media.DalteNiaItem
import app.media.ScanEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ScanEventCollector(val sink: CleanerViewModel, val collected: MutableList<DalteNiaItem>) : FlowCollector<ScanEvent> {
    override suspend fun emit(value: ScanEvent) {
        when (value) {
            is ScanEvent.Found -> collected.add(value.item)
            is ScanEvent.Progress -> {
                // The copy keeps later Found events from changing the list handed to the view
                // model.
                val snapshot = collected.toList()
                withContext(Dispatchers.Main) {
                    sink.scannedItems = snapshot
                    sink.uiStateData.value = ScanState.Scanning(sink.filterItems(snapshot), value.processed, value.total)
                }
            }
            ScanEvent.Done -> {
                val final = collected.toList()
                withContext(Dispatchers.Main) {
                    sink.scannedItems = final
                    // This flag is set before updateState is called.
                    sink.scanDone = true
                    sink.updateState()
                }
            }
        }
    }
}

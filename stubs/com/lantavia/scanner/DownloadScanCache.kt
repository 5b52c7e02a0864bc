// Stand-in for the vendor AV SDK's download-scan cache (com.lantavia.scanner), which Maven Central doesn't serve: the scan state and size of each downloaded file, kept in memory.
package com.lantavia.scanner

import android.content.Context
import java.io.File

/** Wait before a file that changed while it was scanned is scanned again, in milliseconds. */
internal const val rescanTime: Long = 5000L

private class CacheElement(val state: CacheElementState, val size: Long)

private val downloadCache = HashMap<String, CacheElement>()

/**
 * Records a download event or a scan state for the file and returns the state the caller acts on:
 * NEW_EVENT_DIFFERENT_SIZE when the file changed size while it was being scanned.
 */
fun handleCacheOperation(
    context: Context,
    path: String,
    operation: CacheOperation,
    state: CacheElementState
): CacheElementState = synchronized(downloadCache) {
    val size = File(path).length()
    val current = downloadCache[path]
    val changedDuringScan = current != null && current.size != size &&
        (current.state == CacheElementState.SCAN_IN_PROGRESS || current.state == CacheElementState.NEW_EVENT_DIFFERENT_SIZE)
    when {
        operation == CacheOperation.ADD_ELEMENT && changedDuringScan -> {
            downloadCache[path] = CacheElement(CacheElementState.NEW_EVENT_DIFFERENT_SIZE, size)
            CacheElementState.NEW_EVENT_DIFFERENT_SIZE
        }
        operation == CacheOperation.UPDATE_ELEMENT_STATE && state == CacheElementState.SCAN_FINISHED &&
            (changedDuringScan || current?.state == CacheElementState.NEW_EVENT_DIFFERENT_SIZE) -> {
            // The next scan starts from the size seen now.
            downloadCache[path] = CacheElement(CacheElementState.SCAN_IN_PROGRESS, size)
            CacheElementState.NEW_EVENT_DIFFERENT_SIZE
        }
        else -> {
            downloadCache[path] = CacheElement(state, size)
            state
        }
    }
}

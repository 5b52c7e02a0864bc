/*
 * Rescans storage files on the IO dispatcher and rebuilds the fragment's image list only when the
 * files' name-and-timestamp signature differs from the one kept in pendingDeletePath, then prunes
 * the selection.
 */
package app.files2

import app.files2.VallaVikStorageFragment.VallaVikItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jalrilix.VallaVikController

class ImageListRefresher(private val fragment: VallaVikStorageFragment) {

    class ImageScanner(private val fragment: VallaVikStorageFragment) {
        suspend fun scan(): Pair<String, List<VallaVikItem>>? {
            val files = VallaVikController.INSTANCE.getVallaVikFiles()
            // Joins each file's name and last-modified time, so an added, removed, renamed or
            // modified file changes it, e.g. a.jpg:100|b.jpg:200.
            val signature = files.joinToString("|") { file -> file.name + ":" + file.lastModified() }

            // Nothing changed on disk since the last load and images are already shown
            if (signature == fragment.pendingDeletePath && fragment.imageList.isNotEmpty()) {
                return null
            }

            // Detections are keyed by file name, and a null map or missing entry gives the item an
            // empty value.
            val detectionMap = VallaVikController.INSTANCE.getHiddenStorageDetections(
                files.map { file -> file.name }
            )
            return signature to files.map { file ->
                VallaVikItem(file, detectionMap?.get(file.name).orEmpty())
            }
        }
    }

    suspend fun refresh() {
        val result = withContext(Dispatchers.IO) {
            ImageScanner(fragment).scan()
        }
        if (result != null) {
            val (sig, items) = result
            fragment.pendingDeletePath = sig
            fragment.imageList.apply {
                clear()
                addAll(items)
            }
            fragment.selectedPaths.retainAll(
                fragment.imageList.map { item -> item.file.absolutePath }.toSet()
            )
        }
        // Runs even when the scan returned null, so every refresh marks the fragment ready and
        // reapplies filters.
        fragment.isReady = true
        fragment.applyFilters()
    }
}

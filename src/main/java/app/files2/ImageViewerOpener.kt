/*
 * Opens a detail screen for a stored image. Detection counts are looked up by the file's name on
 * the IO dispatcher. A detail fragment carrying the path and those counts is then added to the
 * parent fragment's container and pushed onto the back stack.
 */
package app.files2

import app.guide.VallaVikDetailFragment
import com.igaworks.ssp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import jalrilix.VallaVikController
import java.io.File

suspend fun ImageViewerFragment.openImageViewer(path : String) {
    val storageCheckResult = withContext(Dispatchers.IO) {
        StorageCheck(path).invoke()
    }
    requireParentFragment().childFragmentManager
        .beginTransaction()
        .add(
            R.id.container,
            VallaVikDetailFragment.newInstance(
                VallaVikDetailFragment.EntrySource.STORAGE_IMAGE_VIEWER,
                imagePath = path,
                detectionCounts = storageCheckResult
            )
        )
        .addToBackStack(null)
        .commitAllowingStateLoss()
}


private class StorageCheck(private val path : String) : suspend () -> Map<String, Int> {
    override suspend fun invoke() : Map<String, Int> {
        val fileName = File(path).let { file ->
            file.name
        }
        // A null lookup result becomes an empty map, so the detail screen always receives a map.
        return VallaVikController.INSTANCE.getHiddenStorageDetection(fileName).orEmpty()
    }
}

/*
 * Deletes the image shown by a VallaVikDetailFragment once the user confirms the dialog. The
 * fragment's entrySource picks one of two paths. For RESULT_PAGE, it reports the image, deletes
 * the gallery item by URI and, only on success, shows a toast, removes the matching entry from the
 * parent's ScanViewModel and the scan result, and closes the detail. For STORAGE_IMAGE_VIEWER, it
 * reports the counts, deletes the file on the IO dispatcher, then shows the toast and closes. In
 * both paths the report is sent before the deletion runs.
 */
package app.guide

import app.detection.DetectedImage
import app.dialog.action.BaseRequestDialog
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vallavik.AnalyticsReporter
import vallavik.ScanViewModel
import vallavik.SensitiveDetectionReporter
import jalrilix.VallaVikController
import java.io.File
import app.guide.VallaVikDetailFragment.EntrySource

internal class DeleteConfirmListener(
    private val fragment: VallaVikDetailFragment,
) : BaseRequestDialog() {

    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        when (fragment.entrySource) {
            EntrySource.RESULT_PAGE -> {
                // A result-page entry needs a URI; without one nothing is reported, deleted or
                // closed.
                val uri = fragment.imageUri ?: return
                // Scoped to the parent fragment, so this is the same ScanViewModel instance the
                // parent holds, not a new one for this detail.
                val vm = ViewModelProvider(fragment.requireParentFragment())[ScanViewModel::class.java]
                // When the URI is not in the current list, a DetectedImage is built from the
                // fragment's counts, so the report always gets exactly one item.
                val targetImage = vm.detectedImages.value.orEmpty().firstOrNull { it.originalUri == uri }
                    ?: DetectedImage(uri, fragment.detectionCounts)
                SensitiveDetectionReporter.INSTANCE.reportDeleteConfirmed(listOf(targetImage))
                // If deletion returns false, this returns early: no toast, no list change, and the
                // detail stays open.
                if (!VallaVikController.INSTANCE.deleteGalleryMedia(uri)) return
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.privacy_image_delete_toast, 1),
                    Toast.LENGTH_SHORT,
                ).show()
                // The URI is looked up again after deletion; a fallback image built above is never
                // in the list, so in that case nothing is removed.
                vm.detectedImages.value.orEmpty().find { it.originalUri == uri }
                    ?.let { detectedImage ->
                        vm.removeDetectedImage(detectedImage)
                        VallaVikController.INSTANCE.removeDetectedImageFromScanResult(detectedImage)
                    }
                fragment.closeDetail()
            }

            EntrySource.STORAGE_IMAGE_VIEWER -> {
                val path = fragment.imagePath ?: return
                val targetFile = File(path)
                AnalyticsReporter.INSTANCE.reportMainDeleted(fragment.detectionCounts)
                // Runs in the view's lifecycle scope; if the view is destroyed while the IO work
                // runs, the coroutine is cancelled and the toast and close are skipped.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        VallaVikController.INSTANCE.deleteHiddenStorageImage(targetFile)
                    }
                    fragment.showDeleteToast(1)
                    fragment.closeDetail()
                }
            }
        }
    }
}
